/*
 * Drives sign-in in MainActivity against a stub auth server: the e-mail step asks for a code, the
 * code step signs in, and each kind of error shows under its field with no spinner left running.
 * launch sets auth.base.url and runs startHost before starting the activity; stop closes the
 * server and clears the property. The server's log lines, read with next, give the code it sent
 * and the token it issued, which the sign-in test matches against AccountManager and WorkManager.
 */
package com.lanlalix.engine

import android.accounts.AccountManager
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.google.gson.Gson
import com.lanlalix.engine.data.remote.dto.TokenDto
import com.lanlalix.engine.presentation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val auth = StubServer("auth_server.py")

    @After
    fun stop() {
        auth.close()
        System.clearProperty("auth.base.url")
    }

    /**
     * The address is set before startHost and the launch, so the activity's requests go to the
     * given server.
     */
    private fun launch(authUrl: String = auth.url): ActivityScenario<MainActivity> {
        System.setProperty("auth.base.url", authUrl)
        startHost()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * An exact match, unlike RegisterFormTest's field: the e-mail and code fields' labels are
     * given in full.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    private fun askForCode(email: String) {
        field("Enter your e-mail").performTextReplacement(email)
        compose.onNodeWithText("Sign in").performClick()
    }

    /**
     * The error text must show and no indeterminate progress indicator may remain, so loading
     * ended with the error.
     */
    private fun assertErrorShows(text: String) {
        compose.awaitText(text)
        compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertCountEquals(0)
    }

    @Test
    fun anEmailAndDoneAskForACode() {
        launch().use { scenario ->
            field("Enter your e-mail").performClick()
            field("Enter your e-mail").performTextReplacement("owner@shop.example")
            compose.pressKeyboardAction(scenario)
            compose.awaitText("Enter the code sent to your e-mail")
            // The code the server logged is six digits.
            assertTrue(auth.next("code for owner@shop.example: ").matches(Regex("\\d{6}")))
        }
    }

    @Test
    fun theCodeSignsInAndSchedulesTheUpdateCheck() {
        launch().use { scenario ->
            askForCode("owner@shop.example")
            // The code is read from the server's log before the code screen is awaited; it is
            // typed into that field below.
            val code = auth.next("code for owner@shop.example: ")
            compose.awaitText("Enter the code sent to your e-mail")
            field("Enter the code sent to your e-mail").performTextReplacement(code)
            compose.onNodeWithText("Confirm").performClick()
            compose.awaitText("Logged in as owner@shop.example")

            // The token the server issued is the one stored: the token as the account's password,
            // and the merchant id and refresh token as user data.
            val issued = Gson().fromJson(auth.next("issued "), TokenDto::class.java)
            val accountManager = AccountManager.get(ApplicationProvider.getApplicationContext())
            val account = accountManager.getAccountsByType("com.lanlalix.engine").single()
            assertEquals("owner@shop.example", account.name)
            assertEquals(issued.token, accountManager.getPassword(account))
            assertEquals(issued.merchantId, accountManager.getUserData(account, "merchantId"))
            assertEquals(issued.refreshToken, accountManager.getUserData(account, "refreshToken"))
            val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
                .getWorkInfosByTag("auto_update_worker").get()
            // Signing in scheduled exactly one work item with this tag.
            assertEquals(1, work.size)

            // The back stack was cleared: back leaves the app.
            scenario.onActivity {
                it.onBackPressedDispatcher.onBackPressed()
                assertTrue(it.isFinishing)
            }
        }
    }

    @Test
    fun loginErrorsShowUnderTheField() {
        launch().use {
            // A blank e-mail, an incomplete one and one the server does not know each show their
            // own error.
            askForCode(" ")
            assertErrorShows("This field is required")
            askForCode("owner@")
            assertErrorShows("Invalid e-mail address")
            askForCode("nobody@shop.example")
            assertErrorShows("Account not found: nobody@shop.example")
        }
    }

    @Test
    fun otpErrorsShowUnderTheFieldAndBackReturns() {
        launch().use {
            askForCode("owner@shop.example")
            compose.awaitText("Enter the code sent to your e-mail")
            // Confirm with no code shows the required error; a code the server does not accept
            // shows Wrong code.
            compose.onNodeWithText("Confirm").performClick()
            assertErrorShows("This field is required")
            field("Enter the code sent to your e-mail").performTextReplacement("000000x")
            compose.onNodeWithText("Confirm").performClick()
            assertErrorShows("Wrong code")
            compose.onNodeWithText("Back").performClick()
            compose.awaitText("Enter your e-mail")
        }
    }

    @Test
    fun serverErrorAndNoConnectionShowUnderTheField() {
        // The server stops whether or not the checks pass; a second launch then uses an address
        // with nothing listening.
        val server = failingServer()
        try {
            launch(server.url).use {
                askForCode("owner@shop.example")
                assertErrorShows("Internal server error")
            }
        } finally {
            server.stop(0)
        }
        launch(closedUrl()).use {
            askForCode("owner@shop.example")
            assertErrorShows("No connection")
        }
    }
}
