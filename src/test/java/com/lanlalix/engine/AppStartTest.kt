/*
 * Robolectric tests that the start screen follows account presence. Without an account the login
 * form shows; with one, the manager screen names the signed-in account.
 */
package com.lanlalix.engine

import android.accounts.Account
import android.accounts.AccountManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lanlalix.engine.presentation.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The rule is empty because ActivityScenario launches the activity; the rule still finds that
     * activity's compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun withoutAccountTheLoginScreenShows() {
        startHost()
        ActivityScenario.launch(MainActivity::class.java).use {
            // The match needs an editable node with this text, so a plain label with the same
            // words wouldn't satisfy it.
            compose.onNode(hasSetTextAction() and hasText("Enter your e-mail")).assertIsDisplayed()
            compose.onNodeWithText("Sign in").assertIsDisplayed()
        }
    }

    @Test
    fun withAccountTheManagerScreenShows() {
        val accountManager = AccountManager.get(ApplicationProvider.getApplicationContext())
        // The account is added before launch because the start destination is chosen from the
        // accounts only once, when the root composable first composes.
        accountManager.addAccountExplicitly(Account("owner@shop.example", "com.lanlalix.engine"), "token", null)
        startHost()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Logged in as owner@shop.example").assertIsDisplayed()
        }
    }
}
