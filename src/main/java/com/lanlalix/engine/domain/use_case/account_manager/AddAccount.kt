/*
 * Registers an Android account with a password and an optional userdata Bundle through the
 * application's shared AccountManager.
 */
package com.lanlalix.engine.domain.use_case.account_manager

import android.accounts.Account
import android.os.Bundle

import com.lanlalix.engine.OspoonApplication

class AddAccount {

    operator fun invoke(account: Account, password: String, userdata: Bundle? = null) {
        OspoonApplication.accountManager.addAccountExplicitly(account, password, userdata)
    }

}
