/*
 * Authenticator for the app's own account type. Adding an account returns an intent to
 * MainActivity rather than creating the account directly. An auth token is just the password
 * stored on the account, read back locally with no network call. Every other operation returns
 * null.
 */
package com.lanlalix.engine

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanlalix.engine.presentation.MainActivity

/**
 * Accounts of type com.lanlalix.engine are made by signing in in MainActivity; the token is kept as
 * the account's password.
 */
class OspoonAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle {
        // The account manager starts this intent itself, and the extra passes the caller's
        // response object on to MainActivity.
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        return Bundle().apply { putParcelable(AccountManager.KEY_INTENT, intent) }
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account,
        authTokenType: String?,
        options: Bundle?
    ): Bundle = Bundle().apply {
        putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
        putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
        // authTokenType and options are ignored, so every token type gets the same stored
        // password. An account with no password yields a null token.
        putString(AccountManager.KEY_AUTHTOKEN, AccountManager.get(context).getPassword(account))
    }

    /**
     * This method and the four below are unsupported: they return null and never touch response.
     */
    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle? = null

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = null

    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<out String>?
    ): Bundle? = null
}
