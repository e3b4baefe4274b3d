/*
 * Retrofit interface for the auth service: one call sends an OTP, and validating that OTP or
 * refreshing a token each returns a TokenDto.
 */
package com.lanlalix.engine.data.remote

import com.lanlalix.engine.data.remote.dto.TokenDto
import retrofit2.http.Body
import retrofit2.http.POST

interface OspoonAuthApi {

    @POST("/otp")
    suspend fun sendOtp(@Body sendOtpPayload: OtpPayload)

    @POST("/validate-otp")
    suspend fun validateOtp(@Body validateOtpPayload: ValidatePayload): TokenDto

    @POST("/refresh-token")
    suspend fun refreshToken(@Body refreshTokenPayload: RefreshTokenPayload): TokenDto

}
