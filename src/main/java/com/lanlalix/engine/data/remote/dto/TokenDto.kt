/*
 * Token response from validateOtp and refreshToken, which toToken maps to the domain Token.
 */
package com.lanlalix.engine.data.remote.dto

data class TokenDto(
    val merchantId: String,
    val refreshToken: String,
    val token: String
)
