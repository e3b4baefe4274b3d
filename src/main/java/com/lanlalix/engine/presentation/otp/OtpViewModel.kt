/*
 * Drives the OTP confirmation screen: onEvent stores typed codes in a Compose state holder and, on
 * confirm, checks the code and then collects the OTP validation flow in viewModelScope. Success
 * stores an account, schedules auto update and emits one Success event through a channel, and
 * errors become the code's error text.
 */
package com.lanlalix.engine.presentation.otp

import android.accounts.Account
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanlalix.engine.common.Resource
import com.lanlalix.engine.data.remote.ValidatePayload
import com.lanlalix.engine.domain.use_case.account_manager.AddAccount
import com.lanlalix.engine.domain.use_case.auth_flow.ValidateOtpUseCase
import com.lanlalix.engine.domain.use_case.package_manager.ScheduleAutoUpdate
import com.lanlalix.engine.domain.use_case.validation.ValidateRequired
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OtpViewModel @Inject constructor(
    private val validateRequired: ValidateRequired,
    private val addAccount: AddAccount,
    private val validateOtpUseCase: ValidateOtpUseCase,
    private val scheduleAutoUpdate: ScheduleAutoUpdate
) : ViewModel() {

    /* State */

    private val _state = mutableStateOf(OtpFormState())

    /**
     * Each setter replaces the whole state with a copy, so Compose readers see a new value and the
     * other fields are kept.
     */
    private var otpCode: String
        get() = _state.value.otpCode
        set(value) {
            _state.value = _state.value.copy(otpCode = value)
        }

    private var otpCodeError: String?
        get() = _state.value.otpCodeError
        set(value) {
            _state.value = _state.value.copy(otpCodeError = value)
        }

    private var isLoading: Boolean
        get() = _state.value.isLoading
        set(value) {
            _state.value = _state.value.copy(isLoading = value)
        }

    /* Function */

    val state: OtpFormState
        get() = _state.value

    /**
     * A confirm without an email is ignored, with no error shown.
     */
    fun onEvent(event: OtpFormEvent) {
        when(event) {
            is OtpFormEvent.OtpCodeChanged -> otpCode = event.otpCode
            is OtpFormEvent.Confirm -> event.email?.let { confirmOtp(it) }
        }
    }

    /* Use Case */

    private fun confirmOtp(email: String) {
        val otpCodeResult = validateRequired(state.otpCode)

        // On failure the error is shown and no request is made; on success an earlier error is
        // left as it was.
        if(!otpCodeResult.successful) {
            otpCodeError = otpCodeResult.errorMessage
            return
        }

        val payload = ValidatePayload(email, otpCode)

        // Each confirm launches its own collection job, which is cancelled when the view model is
        // cleared.
        validateOtpUseCase(payload).onEach {
            if(it is Resource.Loading) {
                isLoading = true
            } else if(it is Resource.Success) {
                val account = Account(email, "com.lanlalix.engine")
                val userData = Bundle()
                userData.putString("merchantId", it.data?.merchantId)
                userData.putString("refreshToken", it.data?.refreshToken)
                // If data is null, the token falls back to an empty string and both bundle entries
                // become null.
                addAccount(account, it.data?.token ?: "", userData)
                // Schedule auto update task
                scheduleAutoUpdate()
                isLoading = false
                // The default channel has no buffer, so send waits for a collector; launching
                // keeps that wait out of this flow's collection.
                viewModelScope.launch {
                    validationEventChannel.send(ValidationEvent.Success)
                }
            } else if(it is Resource.Error) {
                isLoading = false
                otpCodeError = it.message
            }
        }.launchIn(viewModelScope)
    }

    /* Event Channels */

    private val validationEventChannel = Channel<ValidationEvent>()

    /**
     * Each event is received once, so with several collectors only one of them gets it.
     */
    val validationEvents: Flow<ValidationEvent> = validationEventChannel.receiveAsFlow()

    sealed class ValidationEvent {
        object Success: ValidationEvent()
    }
}
