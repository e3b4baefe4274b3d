/*
 * Removes an account through the shared AccountManager.
 */
package com.lanlalix.engine.domain.use_case.account_manager

import android.accounts.Account

import com.lanlalix.engine.OspoonApplication

class DeleteAccount {

    /**
     * This is not an operator, so callers must write invoke() explicitly.
     */
    fun invoke(account: Account) {
        OspoonApplication.accountManager.removeAccountExplicitly(account)
    }

}
