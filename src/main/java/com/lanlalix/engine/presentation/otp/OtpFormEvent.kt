/*
 * Form inputs: an edited code, or a confirm carrying an optional email.
 */
package com.lanlalix.engine.presentation.otp

sealed class OtpFormEvent {
    data class OtpCodeChanged(val otpCode: String): OtpFormEvent()
    data class Confirm(val email: String?): OtpFormEvent()
}
