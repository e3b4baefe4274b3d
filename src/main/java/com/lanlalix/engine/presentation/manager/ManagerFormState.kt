/*
 * UI state for the account manager screen: the current account, the loading flag and the package
 * versions.
 */
package com.lanlalix.engine.presentation.manager

import android.accounts.Account
import com.lanlalix.engine.domain.model.PackagesVersions

data class ManagerFormState(
    val account: Account? = null,
    val isLoading: Boolean = false,
    val packagesVersions: PackagesVersions? = null,
)
