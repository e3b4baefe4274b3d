/*
 * Immutable state of a login form, holding its email, optional email error and loading flag.
 */
package com.lanlalix.engine.presentation.login

data class LoginFormState(
    val email: String = "",
    val emailError: String? = null,
    val isLoading: Boolean = false
)
