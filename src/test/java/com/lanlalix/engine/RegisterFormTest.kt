/*
 * Composes each register form layout, and the top bar, inside MainActivity by replacing its
 * content with setContent, then types into fields found by label and reads the results back from a
 * RegisterViewModel built with the three validators. show must run startHost before the launch,
 * and close shuts the scenario show stored. fill types the owner fields and a zip code and then
 * presses the zip field's IME action, which the tests use to send the form.
 */
package com.lanlalix.engine

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.lanlalix.engine.domain.use_case.validation.ValidateEmail
import com.lanlalix.engine.domain.use_case.validation.ValidatePhone
import com.lanlalix.engine.domain.use_case.validation.ValidateRequired
import com.lanlalix.engine.presentation.MainActivity
import com.lanlalix.engine.presentation.register.RegisterViewModel
import com.lanlalix.engine.presentation.register.components.RegisterFormCompactView
import com.lanlalix.engine.presentation.register.components.RegisterFormExpandedView
import com.lanlalix.engine.presentation.register.components.RegisterFormMediumView
import com.lanlalix.engine.presentation.register.components.TopBar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The register form parts, which no screen places, composed as a caller would.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterFormTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A new view model for each test, as JUnit makes a new instance per test; the tests read its
     * state and validation events.
     */
    private val viewModel = RegisterViewModel(ValidateRequired(), ValidateEmail(), ValidatePhone())

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() {
        scenario?.close()
    }

    private fun show(content: @Composable () -> Unit) {
        startHost()
        // onActivity returns the scenario, so it is kept here for close.
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { it.setContent(content = content) }
    }

    /**
     * hasSetTextAction keeps to editable fields, and the substring match still finds a label that
     * has more text around it.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label, substring = true))

    private fun fill(name: String, email: String, phone: String) {
        field("Owner name").performTextReplacement(name)
        field("Owner e-mail").performTextReplacement(email)
        field("Owner phone").performTextReplacement(phone)
        field("Zip code").performTextReplacement("12345")
        field("Zip code").performImeAction()
    }

    @Test
    fun theCompactFormBindsItsFieldsAndZipsSendConfirms() {
        show { RegisterFormCompactView(viewModel) }
        field("Business name").performTextReplacement("Corner Shop")
        fill("Ana", "ana@shop.example", "+1 555 010 2000")
        assertEquals("Corner Shop", viewModel.state.businessName)
        assertEquals("12345", viewModel.state.zip)
        // Sending a valid form emits Success; the timeout stops the test after 5 seconds if no
        // event comes.
        val event = runBlocking { withTimeout(5_000) { viewModel.validationEvents.first() } }
        assertEquals(RegisterViewModel.ValidationEvent.Success, event)
    }

    @Test
    fun eachOwnerFieldShowsItsError() {
        show { RegisterFormMediumView(viewModel) }
        // A blank name, an e-mail with nothing after @ and a phone without digits give one of each
        // error.
        fill(" ", "ana@", "phone")
        compose.onAllNodesWithText("This field is required").assertCountEquals(1)
        compose.onAllNodesWithText("Invalid e-mail address").assertCountEquals(1)
        compose.onAllNodesWithText("Invalid phone number").assertCountEquals(1)
    }

    @Test
    fun theExpandedFormsZipSendValidates() {
        show { RegisterFormExpandedView(viewModel) }
        // Sending with nothing typed shows This field is required three times.
        field("Zip code").performImeAction()
        compose.onAllNodesWithText("This field is required").assertCountEquals(3)
    }

    @Test
    fun theTopBarShowsItsTitleAndCallsBack() {
        val clicks = mutableListOf<String>()
        show { TopBar(onBackClick = { clicks += "back" }, onConfirmClick = { clicks += "confirm" }) }
        compose.onNodeWithText("Create your account").assertExists()
        // The back button is the first clickable node and confirm the second, so the callbacks
        // fire in that order.
        compose.onAllNodes(hasClickAction()).apply {
            get(0).performClick()
            get(1).performClick()
        }
        assertEquals(listOf("back", "confirm"), clicks)
    }
}
