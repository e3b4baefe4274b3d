/*
 * OTP form snapshot: entered code, its error text and a busy flag.
 */
package com.lanlalix.engine.presentation.otp

data class OtpFormState(
    val otpCode: String = "",
    val otpCodeError: String? = null,
    val isLoading: Boolean = false
)
