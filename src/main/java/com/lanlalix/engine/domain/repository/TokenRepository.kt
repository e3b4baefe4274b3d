/*
 * Contract for the OTP flow: request a code, validate it and refresh tokens, where the last two
 * return a TokenDto.
 */
package com.lanlalix.engine.domain.repository

import com.lanlalix.engine.data.remote.OtpPayload
import com.lanlalix.engine.data.remote.RefreshTokenPayload
import com.lanlalix.engine.data.remote.ValidatePayload
import com.lanlalix.engine.data.remote.dto.TokenDto

interface TokenRepository {

    /**
     * Success is signalled only by returning without throwing.
     */
    suspend fun sendToken(sendOtpPayload: OtpPayload)

    suspend fun validateOtp(validateOtpPayload: ValidatePayload): TokenDto

    suspend fun refreshToken(refreshTokenPayload: RefreshTokenPayload): TokenDto

}
