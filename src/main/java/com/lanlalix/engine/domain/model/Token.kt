/*
 * Carries a merchantId together with its token and refreshToken strings.
 */
package com.lanlalix.engine.domain.model

data class Token(
    val merchantId: String,
    val refreshToken: String,
    val token: String
)
