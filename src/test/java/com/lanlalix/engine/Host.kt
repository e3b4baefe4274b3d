package com.lanlalix.engine

import android.view.inputmethod.EditorInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import org.robolectric.Robolectric

/**
 * Plays the host's part that Robolectric leaves out: a device creates the manifest's startup
 * provider, which starts ProcessLifecycleOwner, before any activity.
 */
fun startHost() {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lanlalix.engine.androidx-startup")
}

/**
 * The texts on the screen, in drawing order: labels, field contents and button titles.
 */
fun ComposeTestRule.screenTexts(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) texts += it.text }
        node.children.forEach { walk(it) }
    }
    walk(onRoot(useUnmergedTree = true).fetchSemanticsNode())
    return texts
}

/**
 * Waits, letting the main thread run, until a text containing text shows.
 */
fun ComposeTestRule.awaitText(text: String) {
    val end = System.currentTimeMillis() + 10_000
    while (onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isEmpty()) {
        check(System.currentTimeMillis() < end) { "'$text' never showed; the screen shows ${screenTexts()}" }
        Thread.sleep(20)
        waitForIdle()
    }
}

/**
 * Presses the soft keyboard's action key on the focused field, as the keyboard does: it opens an
 * input connection and performs the action that the field asked the keyboard to show.
 */
fun ComposeTestRule.pressKeyboardAction(scenario: ActivityScenario<*>) {
    waitForIdle()
    scenario.onActivity { activity ->
        val view = activity.window.decorView.findFocus()
        val info = EditorInfo()
        val connection = view.onCreateInputConnection(info)
        connection.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
    }
    waitForIdle()
}
