/*
 * Request body for validateOtp: the OTP receiver and the code to check.
 */
package com.lanlalix.engine.data.remote

class ValidatePayload(
    val receiver: String,
    val otp: String
)
