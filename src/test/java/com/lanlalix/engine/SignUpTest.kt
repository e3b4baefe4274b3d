/*
 * Drives MainActivity under Robolectric from the login screen's sign-up link into an embedded
 * WebView, then checks the page it loads, the WebView's settings, a Compose progress bar and both
 * ways back. Each test calls openSignUp first: it clicks the link and finds the WebView by walking
 * the view tree, so progress and the back checks act on that same view. Loading progress reaches
 * the bar only through onProgressChanged, and progressBar finds the bar's node by its fraction.
 */
package com.lanlalix.engine

import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import com.lanlalix.engine.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Returns the last WebView met in a depth-first walk; the `!!` fails the test with a
     * NullPointerException if the hierarchy holds none.
     */
    private fun openSignUp(scenario: ActivityScenario<MainActivity>): WebView {
        compose.onNodeWithText("No account? Sign up").performClick()
        // Lets the click's recomposition add the WebView before the tree is walked.
        compose.waitForIdle()
        var webView: WebView? = null
        fun find(view: View) {
            if (view is WebView) webView = view
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        // onActivity runs the walk on the main thread, where the view tree may be read.
        scenario.onActivity { find(it.window.decorView) }
        return webView!!
    }

    /**
     * Reports percent through the chrome client the screen set on the WebView, as a real page load
     * would.
     */
    private fun progress(scenario: ActivityScenario<MainActivity>, webView: WebView, percent: Int) =
        scenario.onActivity { shadowOf(webView).webChromeClient.onProgressChanged(webView, percent) }

    /**
     * Matches the exact fraction in the range 0..1, so 40 percent must appear as 0.4f.
     */
    private fun progressBar(fraction: Float) =
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(fraction, 0f..1f)))

    @Test
    fun signUpLoadsTheRegistrationPageWithProgressAndBackReturns() {
        startHost()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val webView = openSignUp(scenario)
            assertEquals("www.shop.example/redirect?dest=pos-register", shadowOf(webView).lastLoadedUrl)
            assertTrue(webView.settings.javaScriptEnabled)
            assertEquals(WebSettings.LOAD_NO_CACHE, webView.settings.cacheMode)

            // The bar's semantics bounds reach 10dp beyond it above and below.
            progress(scenario, webView, 40)
            val loading = progressBar(0.4f).fetchSemanticsNode().size.height
            progress(scenario, webView, 100)
            val loaded = progressBar(1f).fetchSemanticsNode().size.height
            // The bar's height at 40 percent minus its height at 100 percent must equal 5dp in
            // pixels; the fixed 10dp margins cancel, so only the bar itself differs.
            assertEquals(with(compose.density) { 5.dp.roundToPx() }, loading - loaded)

            // The on-screen back button must return to the login screen, recognised by its e-mail
            // prompt.
            compose.onNodeWithText("Назад").performClick()
            compose.awaitText("Enter your e-mail")
        }
    }

    @Test
    fun systemBackGoesBackInTheWebHistoryFirst() {
        startHost()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val webView = openSignUp(scenario)
            // With history available, system back goes back in the page exactly once; with none,
            // the same press leaves the sign-up screen.
            shadowOf(webView).setCanGoBack(true)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            assertEquals(1, shadowOf(webView).goBackInvocations)
            shadowOf(webView).setCanGoBack(false)
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.awaitText("Enter your e-mail")
        }
    }
}
