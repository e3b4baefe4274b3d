/*
 * Drives the account manager screen. It starts from the first account of the app's type and the
 * cached package versions, and refreshes the versions when asked. logout deletes the current
 * account and reads the list again. If others remain, the first becomes current. Otherwise the
 * auto-update worker is cancelled and LogoutEvent.Success is sent through a channel, which the
 * screen collects from getLogoutEvents. Each state write replaces the ManagerFormState with a copy
 * so Compose redraws.
 */
package com.lanlalix.engine.presentation.manager

import android.accounts.Account
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanlalix.engine.common.Resource
import com.lanlalix.engine.domain.model.PackagesVersions
import com.lanlalix.engine.domain.use_case.account_manager.DeleteAccount
import com.lanlalix.engine.domain.use_case.account_manager.GetAccountsByType
import com.lanlalix.engine.domain.use_case.package_manager.CancelAutoUpdateWorker
import com.lanlalix.engine.domain.use_case.package_manager.GetLastVersions
import com.lanlalix.engine.domain.use_case.package_manager.GetLastVersionsCached
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ManagerViewModel @Inject constructor(
    private val getAccountsByType: GetAccountsByType,
    private val deleteAccount: DeleteAccount,
    private val getLastVersions: GetLastVersions,
    private val getLastVersionsCached: GetLastVersionsCached,
    private val cancelAutoUpdateWorker: CancelAutoUpdateWorker
) : ViewModel() {

    /**
     * Read once at construction; only logout reads the list again.
     */
    private var accounts = getAccountsByType.invoke("com.lanlalix.engine")
    /**
     * Built synchronously from the lookups above; the account is null when no account of this type
     * exists.
     */
    private var _state by mutableStateOf(
        ManagerFormState(
            account = accounts.firstOrNull(),
            packagesVersions = getLastVersionsCached.invoke(),
        )
    )

    val state
        get() = _state

    private var account: Account?
        get() = _state.account
        set(value) {
            _state = _state.copy(account = value)
        }
    private var isLoading: Boolean
        get() = _state.isLoading
        set(value) {
            _state = _state.copy(isLoading = value)
        }
    private var packagesVersions: PackagesVersions?
        get() = _state.packagesVersions
        set(value) {
            _state = _state.copy(packagesVersions = value)
        }

    /**
     * A rendezvous channel, so the send in logout is launched rather than called inline.
     */
    private val logoutEventChannel = Channel<LogoutEvent>()
    private val logoutEvents = logoutEventChannel.receiveAsFlow()

    fun getLogoutEvents(): Flow<LogoutEvent> = logoutEvents

    /**
     * Example: with accounts [A, B] and A current, deleting A leaves [B], so B becomes current and
     * no event is sent.
     */
    fun logout() {
        isLoading = true
        // With no current account nothing is deleted, but the list is still read again.
        account?.let { deleteAccount.invoke(it) }
        val accountsUpdated = getAccountsByType.invoke("com.lanlalix.engine")
        accounts = accountsUpdated

        if (accountsUpdated.isNotEmpty()) {
            account = accountsUpdated[0]
            isLoading = false
            return
        }

        // Reached only when no account of this type remains after the deletion.
        cancelAutoUpdateWorker.invoke()
        account = null
        isLoading = false
        viewModelScope.launch {
            logoutEventChannel.send(LogoutEvent.Success)
        }
    }

    fun checkLastVersions() {
        // Each call starts a new collection in viewModelScope. On Error, only loading is cleared,
        // so the previous versions stay shown.
        getLastVersions.invoke().onEach { resource ->
            when(resource) {
                is Resource.Error -> {
                    isLoading = false
                }
                is Resource.Loading -> {
                    isLoading = true
                }
                is Resource.Success -> {
                    packagesVersions = resource.data
                    isLoading = false
                }
            }
        }.launchIn(viewModelScope)
    }


    sealed class LogoutEvent {
        object Success : LogoutEvent()
    }
}
