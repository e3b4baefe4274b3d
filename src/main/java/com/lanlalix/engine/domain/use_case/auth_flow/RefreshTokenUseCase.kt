/*
 * Wraps a token refresh in a cold Flow that emits Loading, then either Success with the mapped
 * Token or an Error message.
 */
package com.lanlalix.engine.domain.use_case.auth_flow

import com.lanlalix.engine.R
import com.lanlalix.engine.common.Resource
import com.lanlalix.engine.data.remote.RefreshTokenPayload
import com.lanlalix.engine.data.remote.dto.toToken
import com.lanlalix.engine.domain.model.Token
import com.lanlalix.engine.domain.repository.TokenRepository
import com.lanlalix.engine.presentation.util.Strings

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class RefreshTokenUseCase @Inject constructor(
    private val repository: TokenRepository
) {

    /**
     * Nothing runs until the flow is collected, and each collection sends a new refresh request.
     */
    operator fun invoke(tokenPayload: RefreshTokenPayload): Flow<Resource<Token>> = flow {
        try {
            emit(Resource.Loading())
            val token = repository.refreshToken(tokenPayload).toToken()
            emit(Resource.Success(token))
        } catch (e: HttpException) {
            // Handles non-2xx HTTP responses, falling back to a generic localized message when the
            // exception carries none.
            emit(Resource.Error(e.localizedMessage ?: Strings.get(R.string.unexpected_error)))
        } catch (e: IOException) {
            // Handles network or I/O failures; other exception types propagate to the collector.
            emit(Resource.Error(Strings.get(R.string.no_connection_error)))
        }
    }

}
