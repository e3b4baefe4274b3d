/*
 * Lists the accounts of one type from the shared AccountManager.
 */
package com.lanlalix.engine.domain.use_case.account_manager

import android.accounts.Account

import com.lanlalix.engine.OspoonApplication

class GetAccountsByType {

    /**
     * Returns an empty array, not null, when no account has this type.
     */
    fun invoke(type: String): Array<Account> =
        OspoonApplication.accountManager.getAccountsByType(type)

}
