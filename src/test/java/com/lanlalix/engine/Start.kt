package com.lanlalix.engine

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lanlalix.engine.presentation.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start, run by tools/start.sh and left out of the test run: the host creates the
 * application, plays its part for the manifest's startup provider and launches MainActivity, as a
 * device's launcher does; then it prints what the screen shows after each command read from
 * standard input:
 *   type <field label>=<text>   done <field label>   click <text> [#n]   back   quit
 * and, where the device would show its own screens: allow or deny (the open permission dialogs),
 * install or cancel (the system installer, with the APK the app handed it).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var installer: Intent? = null

    @Test
    fun start() {
        startHost()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            show(scenario)
            val input = System.`in`.bufferedReader()
            while (true) {
                val line = input.readLine()?.trim() ?: break
                val command = line.substringBefore(' ')
                val argument = line.substringAfter(' ', "")
                try {
                    when (command) {
                        "type" -> compose.onNode(hasSetTextAction() and hasText(argument.substringBefore('=')))
                            .performTextReplacement(argument.substringAfter('='))
                        "done" -> {
                            compose.onNode(hasSetTextAction() and hasText(argument)).performClick()
                            compose.pressKeyboardAction(scenario)
                        }
                        "click" -> {
                            val nth = Regex(" #(\\d+)$").find(argument)
                            val text = if (nth == null) argument else argument.removeSuffix(nth.value)
                            val node = compose.onAllNodes(hasClickAction() and hasText(text))[(nth?.groupValues?.get(1)?.toInt() ?: 1) - 1]
                            runCatching { node.performScrollTo() }
                            node.performClick()
                        }
                        "back" -> scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
                        "allow", "deny" -> scenario.onActivity { answerPermissions(it, command == "allow") }
                        "install" -> installer?.let { println("system installer: installed ${installFrom(it)}") }
                        "cancel" -> installer?.let { returnToApp(scenario) }
                        "quit" -> break
                        else -> println("commands: type <field label>=<text>, done <field label>, click <text> [#n], back, allow, deny, install, cancel, quit")
                    }
                    if (command == "install" || command == "cancel") installer = null
                } catch (e: Throwable) {
                    println("could not $line: ${e.message?.lineSequence()?.first()}")
                }
                show(scenario)
            }
        }
    }

    /**
     * Waits until the screen stops changing (calls to the servers run off the main thread), then
     * prints its texts, and a PNG of it where native graphics run.
     */
    private fun show(scenario: ActivityScenario<MainActivity>) {
        var texts = emptyList<String>()
        var stable = 0
        while (stable < 5) {
            compose.waitForIdle()
            val now = compose.screenTexts()
            stable = if (now == texts) stable + 1 else 0
            texts = now
            Thread.sleep(100)
        }
        println("---- screen ----")
        texts.forEach { println("  $it") }
        scenario.onActivity {
            if (openRequests(it).isNotEmpty()) println("  [permission dialog: allow or deny]")
        }
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.let {
            if (it.type == "application/vnd.android.package-archive") installer = it else println("  [the app started $it]")
        }
        installer?.let { println("  [system installer with ${it.data}: install or cancel]") }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            scenario.onActivity {
                val view = it.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File("target/screen.png").outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            }
            println("  (picture: target/screen.png)")
        }
    }
}
