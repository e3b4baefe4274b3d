/*
 * Keeps the registration form as one immutable RegisterFormState in Compose snapshot state and
 * changes it through RegisterFormEvent. Each text-change event copies in one new value without
 * validating it. Confirm validates the owner name, email and phone with the injected validators.
 * If any check fails, the messages are written into the state for the UI to show. If all pass, a
 * one-shot Success is sent that the UI collects from validationEvents.
 */
package com.lanlalix.engine.presentation.register

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanlalix.engine.domain.use_case.validation.ValidateEmail
import com.lanlalix.engine.domain.use_case.validation.ValidatePhone
import com.lanlalix.engine.domain.use_case.validation.ValidateRequired
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RegisterViewModel @Inject constructor(
    private val validateRequired: ValidateRequired,
    private val validateEmail: ValidateEmail,
    private val validatePhone: ValidatePhone
): ViewModel() {

    /**
     * Reassigning this with a copy, rather than mutating a field in place, is what lets Compose
     * readers of state notice each change.
     */
    private var _state by mutableStateOf(RegisterFormState())
    val state: RegisterFormState
        get() = _state

    /**
     * Created with default capacity, so it is a rendezvous channel where each send waits for a
     * collector, and receiveAsFlow gives each event to only one collector.
     */
    private val validationEventChannel = Channel<ValidationEvent>()
    val validationEvents: Flow<ValidationEvent> = validationEventChannel.receiveAsFlow()


    fun onEvent(event: RegisterFormEvent) {
        when (event) {
            is RegisterFormEvent.OwnerNameChanged -> {
                _state = _state.copy(ownerName = event.ownerName)
            }
            is RegisterFormEvent.OwnerEmailChanged -> {
                _state = _state.copy(ownerEmail = event.ownerEmail)
            }
            is RegisterFormEvent.OwnerPhoneChanged -> {
                _state = _state.copy(ownerPhone = event.ownerPhone)
            }
            is RegisterFormEvent.BusinessNameChanged -> {
                _state = _state.copy(businessName = event.businessName)
            }
            is RegisterFormEvent.PhoneChanged -> {
                _state = _state.copy(phone = event.phone)
            }
            is RegisterFormEvent.AddressChanged -> {
                _state = _state.copy(address = event.address)
            }
            is RegisterFormEvent.Address2Changed -> {
                _state = _state.copy(address2 = event.address2)
            }
            is RegisterFormEvent.CityChanged -> {
                _state = _state.copy(city = event.city)
            }
            is RegisterFormEvent.StateChanged -> {
                _state = _state.copy(state = event.state)
            }
            is RegisterFormEvent.ZipChanged -> {
                _state = _state.copy(zip = event.zip)
            }
            is RegisterFormEvent.Confirm -> {
                confirmRegister()
            }
        }
    }


    private fun confirmRegister() {
        // All three validators run before any result is checked, so every failing field gets its
        // message in the same pass instead of stopping at the first failure.
        val ownerNameResult = validateRequired(state.ownerName)
        val ownerEmailResult = validateEmail(state.ownerEmail)
        val ownerPhoneResult = validatePhone(state.ownerPhone)

        val hasError = listOf(
            ownerNameResult,
            ownerEmailResult,
            ownerPhoneResult
        ).any { !it.successful }

        if (hasError) {
            // All three error fields are rewritten together from this pass's results, not only the
            // ones that failed.
            _state = _state.copy(
                ownerNameError = ownerNameResult.errorMessage,
                ownerEmailError = ownerEmailResult.errorMessage,
                ownerPhoneError = ownerPhoneResult.errorMessage
            )
            return
        }

        // Because send suspends until the UI collects, it runs in viewModelScope, which cancels
        // the pending send if the ViewModel is cleared first.
        viewModelScope.launch {
            validationEventChannel.send(ValidationEvent.Success)
        }
    }


    sealed class ValidationEvent {
        object Success: ValidationEvent()
    }
}
