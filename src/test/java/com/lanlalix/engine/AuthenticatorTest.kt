/*
 * Drives the authenticator the way the account system would: it resolves the service from the
 * manifest, binds it and calls it over its binder interface. It checks that adding an account
 * yields the sign-in intent and that a token request returns the stored password.
 */
package com.lanlalix.engine

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.Application
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.lanlalix.engine.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthenticatorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theBoundAuthenticatorSignsInAndGivesTheStoredToken() {
        // As the system does: find the manifest's authenticator service and bind it.
        val bind = Intent("android.accounts.AccountAuthenticator").setPackage(app.packageName)
        // single() fails the test unless exactly one service in the package answers the
        // authenticator action.
        val service = app.packageManager.queryIntentServices(bind, PackageManager.GET_META_DATA).single().serviceInfo
        assertEquals(R.xml.authenticator, service.metaData.getInt("android.accounts.AccountAuthenticator"))
        @Suppress("UNCHECKED_CAST")
        val binder = Robolectric.buildService(Class.forName(service.name) as Class<Service>, bind).create().get().onBind(bind)
        // AbstractAccountAuthenticator's binder methods check that the caller holds this
        // permission, so without it the calls below would throw.
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        val authenticator = IAccountAuthenticator.Stub.asInterface(binder)
        val results = mutableListOf<Bundle>()
        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) {
                results += value
            }

            override fun onRequestContinued() {}

            // Any error the authenticator reports fails the test at once.
            override fun onError(errorCode: Int, errorMessage: String?) = error("$errorCode $errorMessage")
        }

        authenticator.addAccount(response, "com.lanlalix.engine", null, null, Bundle())
        // At this point addAccount's bundle is the only result collected.
        @Suppress("DEPRECATION")
        val signIn = results.single().getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        assertEquals(MainActivity::class.java.name, signIn.component!!.className)

        val account = Account("owner@shop.example", "com.lanlalix.engine")
        // getAuthToken should read back the password set here as the token.
        AccountManager.get(app).addAccountExplicitly(account, "stored-token", null)
        authenticator.getAuthToken(response, account, "full", Bundle())
        // last() is used because the list still starts with the addAccount bundle.
        assertEquals("stored-token", results.last().getString(AccountManager.KEY_AUTHTOKEN))
    }
}
