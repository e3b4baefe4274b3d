/*
 * Request body for refreshToken, pairing a merchant id with a refresh token.
 */
package com.lanlalix.engine.data.remote

class RefreshTokenPayload(
    val merchantId: String,
    val refreshToken: String
)
