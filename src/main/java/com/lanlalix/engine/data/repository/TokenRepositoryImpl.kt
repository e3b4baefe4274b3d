/*
 * Implements TokenRepository as a pass-through to OspoonAuthApi: each method forwards its payload
 * unchanged and returns the raw TokenDto, so mapping to Token and error handling are left to
 * callers.
 */
package com.lanlalix.engine.data.repository

import com.lanlalix.engine.data.remote.OspoonAuthApi
import com.lanlalix.engine.data.remote.OtpPayload
import com.lanlalix.engine.data.remote.RefreshTokenPayload
import com.lanlalix.engine.data.remote.ValidatePayload
import com.lanlalix.engine.data.remote.dto.TokenDto
import com.lanlalix.engine.domain.repository.TokenRepository
import javax.inject.Inject

class TokenRepositoryImpl @Inject constructor(
    private val api: OspoonAuthApi
): TokenRepository {

    /**
     * Returns nothing: success means only that the call finished without throwing.
     */
    override suspend fun sendToken(sendOtpPayload: OtpPayload) {
        api.sendOtp(sendOtpPayload)
    }

    override suspend fun validateOtp(validateOtpPayload: ValidatePayload): TokenDto {
        return api.validateOtp(validateOtpPayload)
    }

    override suspend fun refreshToken(refreshTokenPayload: RefreshTokenPayload): TokenDto {
        return api.refreshToken(refreshTokenPayload)
    }

}
