/*
 * Copies a TokenDto field by field into the domain Token type.
 */
@file:JvmName("TokenDtoKt")

package com.lanlalix.engine.data.remote.dto

import com.lanlalix.engine.domain.model.Token

fun TokenDto.toToken() = Token(
    merchantId = this.merchantId,
    refreshToken = this.refreshToken,
    token = this.token
)
