/*
 * Immutable snapshot of the registration form, holding each input's text and, for the three owner
 * fields only, an error message that is null by default.
 */
package com.lanlalix.engine.presentation.register

data class RegisterFormState(
    val ownerName: String = "",
    val ownerNameError: String? = null,
    val ownerEmail: String = "",
    val ownerEmailError: String? = null,
    val ownerPhone: String = "",
    val ownerPhoneError: String? = null,
    val businessName: String = "",
    val phone: String = "",
    val address: String = "",
    val address2: String = "",
    val city: String = "",
    val state: String = "",
    val zip: String = ""
)
