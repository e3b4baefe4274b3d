/*
 * User actions the login form sends to the view model's onEvent.
 */
package com.lanlalix.engine.presentation.login

sealed class LoginFormEvent {
    data class EmailChanged(
        val email: String,
    ) : LoginFormEvent()

    object Login : LoginFormEvent()
}
