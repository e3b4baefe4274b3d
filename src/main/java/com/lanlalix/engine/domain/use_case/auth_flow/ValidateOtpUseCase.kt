/*
 * Wraps one-time code validation in a cold flow that emits Loading, then Success with the Token
 * mapped by toToken from the repository response, or a single Error whose localized message
 * depends on the failure. Exceptions other than HttpException and IOException are not caught and
 * reach the collector.
 */
package com.lanlalix.engine.domain.use_case.auth_flow

import android.util.Log
import com.lanlalix.engine.R
import com.lanlalix.engine.common.Resource
import com.lanlalix.engine.data.remote.ValidatePayload
import com.lanlalix.engine.data.remote.dto.toToken
import com.lanlalix.engine.domain.model.Token
import com.lanlalix.engine.domain.repository.TokenRepository
import com.lanlalix.engine.presentation.util.Strings
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class ValidateOtpUseCase @Inject constructor(
    private val repository: TokenRepository
) {

    operator fun invoke(otpPayload: ValidatePayload): Flow<Resource<Token>> {
        return flow {
            try {
                emit(Resource.Loading())
                val token = repository.validateOtp(otpPayload).toToken()
                emit(Resource.Success(token))
            } catch (e: HttpException) {
                // Every 4xx, such as 401 or 422, is reported as a wrong code with no further
                // distinction, and every 5xx is reported as an internal error.
                when (e.code()) {
                    in 400..499 -> {
                        emit(Resource.Error(Strings.get(R.string.wrong_otp_code)))
                    }

                    in 500..599 -> {
                        emit(Resource.Error(Strings.get(R.string.internal_error)))
                    }

                    else -> {
                        Log.e("AUTH-FLOW:VALIDATE", e.stackTraceToString())
                        emit(Resource.Error(Strings.get(R.string.unexpected_error)))
                    }
                }
            } catch (e: IOException) {
                // Unlike the send use case, this IO failure is emitted without being logged.
                emit(Resource.Error(Strings.get(R.string.no_connection_error)))
            }
        }
    }

}
