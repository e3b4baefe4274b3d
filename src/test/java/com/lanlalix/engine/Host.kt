package com.lanlalix.engine

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onRoot
import androidx.startup.InitializationProvider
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
