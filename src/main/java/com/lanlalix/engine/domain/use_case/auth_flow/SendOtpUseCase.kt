/*
 * Turns a request to send a one-time code into a cold flow that emits Loading, then Success once
 * the repository call returns, or a single Error with a localized message chosen by the failure
 * type. The send runs again on each collection. Exceptions other than HttpException and
 * IOException are not caught and reach the collector.
 */
package com.lanlalix.engine.domain.use_case.auth_flow

import android.util.Log
import com.lanlalix.engine.R
import com.lanlalix.engine.common.VoidResource
import com.lanlalix.engine.data.remote.OtpPayload
import com.lanlalix.engine.domain.repository.TokenRepository
import com.lanlalix.engine.presentation.util.Strings
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class SendOtpUseCase @Inject constructor(
    private val repository: TokenRepository
) {

    operator fun invoke(otpPayload: OtpPayload): Flow<VoidResource> {
        return flow {
            try {
                emit(VoidResource.Loading())
                repository.sendToken(otpPayload)
                emit(VoidResource.Success())
            } catch (e: HttpException) {
                // The HTTP status picks the message. A 404 falls in 400..499 and reports the
                // account error followed by otpPayload.receiver, while a 503 reports the internal
                // error.
                when (e.code()) {
                    in 400..499 -> {
                        emit(
                            VoidResource.Error(
                                Strings.get(R.string.account_not_found_error) + " " + otpPayload.receiver
                            )
                        )
                    }

                    in 500..599 -> {
                        emit(VoidResource.Error(Strings.get(R.string.internal_error)))
                    }

                    else -> {
                        // Only codes outside 400..599, such as 302, are logged with a stack trace
                        // before the generic error is emitted.
                        Log.e("AUTH-FLOW:SEND-OTP", e.stackTraceToString())
                        emit(VoidResource.Error(Strings.get(R.string.unexpected_error)))
                    }
                }
            } catch (e: IOException) {
                // The log is written only when the exception carries a message, but the
                // no-connection error is emitted either way.
                e.localizedMessage?.let { Log.e("IOException", it) }
                emit(VoidResource.Error(Strings.get(R.string.no_connection_error)))
            }
        }
    }

}
