/*
 * Defines the closed set of registration form events: one per editable text field, each carrying
 * that field's new string value, plus one confirm action.
 */
package com.lanlalix.engine.presentation.register

sealed class RegisterFormEvent {
    data class OwnerNameChanged(val ownerName: String): RegisterFormEvent()
    data class OwnerEmailChanged(val ownerEmail: String): RegisterFormEvent()
    data class OwnerPhoneChanged(val ownerPhone: String): RegisterFormEvent()
    data class BusinessNameChanged(val businessName: String): RegisterFormEvent()
    data class PhoneChanged(val phone: String): RegisterFormEvent()
    data class AddressChanged(val address: String): RegisterFormEvent()
    data class Address2Changed(val address2: String): RegisterFormEvent()
    data class CityChanged(val city: String): RegisterFormEvent()
    data class StateChanged(val state: String): RegisterFormEvent()
    data class ZipChanged(val zip: String): RegisterFormEvent()
    /**
     * A singleton object because confirming carries no data, so one instance serves every confirm
     * and is matched without a type check.
     */
    object Confirm: RegisterFormEvent()
}
