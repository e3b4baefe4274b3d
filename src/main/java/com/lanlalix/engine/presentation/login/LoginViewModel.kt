/*
 * Holds the login form's Compose state and, on a Login event, validates the typed email and asks
 * for an OTP to be sent to it. Every write to email, error or loading replaces the whole
 * LoginFormState with a copy, so the observed state changes on each write. Progress from the OTP
 * request flow drives the loading flag and the error text. On success, the address is sent through
 * a channel as a ValidationEvent, which the screen collects from getValidationEvents.
 */
package com.lanlalix.engine.presentation.login

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanlalix.engine.common.VoidResource
import com.lanlalix.engine.data.remote.OtpPayload
import com.lanlalix.engine.domain.use_case.auth_flow.SendOtpUseCase
import com.lanlalix.engine.domain.use_case.validation.ValidateEmail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val validateEmail: ValidateEmail,
    private val sendOtpUseCase: SendOtpUseCase
) : ViewModel() {

    /**
     * The UI reads this backing state. Compose only notices reassignment, so the property setters
     * below replace it instead of changing it in place.
     */
    private var _state by mutableStateOf(LoginFormState())

    val state
        get() = _state

    private var email: String
        get() = _state.email
        private set(value) {
            _state = _state.copy(email = value)
        }
    private var emailError: String?
        get() = _state.emailError
        set(value) {
            _state = _state.copy(emailError = value)
        }
    private var isLoading: Boolean
        get() = _state.isLoading
        set(value) {
            _state = _state.copy(isLoading = value)
        }

    /**
     * With no capacity given, this is a rendezvous channel: send suspends until a collector
     * receives, which is why sends run in their own coroutine.
     */
    private val validationEventChannel = Channel<ValidationEvent>()
    /**
     * receiveAsFlow hands each event to a single collector and does not replay it to later ones.
     */
    private val validationEvents = validationEventChannel.receiveAsFlow()

    fun getValidationEvents(): Flow<ValidationEvent> {
        return validationEvents
    }

    fun onEvent(event: LoginFormEvent) {
        when (event) {
            is LoginFormEvent.EmailChanged -> email = event.email
            LoginFormEvent.Login -> login()
        }
    }

    private fun login() {
        // The address the OTP is sent to, kept should the field change while it is sent.
        val email = email
        // When the address is invalid, its message is shown and no OTP request is made.
        val emailResult = validateEmail.invoke(email)

        if (!emailResult.successful) {
            emailError = emailResult.errorMessage
            return
        }

        // Each call starts a new collection in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        sendOtpUseCase.invoke(
            OtpPayload(
                OtpPayload.OtpReceiverType.email,
                email
            )
        ).onEach { resource ->
            when(resource) {
                is VoidResource.Error -> {
                    isLoading = false
                    emailError = resource.message
                }
                is VoidResource.Loading -> {
                    isLoading = true
                }
                is VoidResource.Success -> {
                    isLoading = false
                    // The launch keeps the suspending send from holding up the flow's onEach
                    // handler.
                    viewModelScope.launch {
                        validationEventChannel.send(ValidationEvent.Success(email))
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    sealed class ValidationEvent {
        data class Success(val email: String) : ValidationEvent()
    }
}
