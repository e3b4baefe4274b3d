package com.lanlalix.engine

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.lifecycle.Lifecycle
import androidx.startup.AppInitializer
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import java.time.Duration
import java.util.Properties
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Plays the host's part that Robolectric leaves out: a device creates the manifest's providers
 * (the startup provider starts ProcessLifecycleOwner) before any activity.
 */
fun startHost() {
    // AppInitializer and WorkManager are process-wide singletons, and WorkManager's database
    // outlives a test: each test's new application starts them anew, as a new device would.
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
    app.deleteDatabase("androidx.work.workdb")
    val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
    app.packageManager.getPackageInfo(app.packageName, flags).providers!!.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

private val app get() = ApplicationProvider.getApplicationContext<Application>()

/**
 * Installs a package with a launcher activity, as the system does, and tells the apps.
 */
fun installPackage(packageName: String, versionName: String) {
    val packageManager = shadowOf(app.packageManager)
    packageManager.installPackage(PackageInfo().also {
        it.packageName = packageName
        it.versionName = versionName
        it.applicationInfo = ApplicationInfo().also { info -> info.packageName = packageName }
    })
    val launcher = ComponentName(packageName, "$packageName.MainActivity")
    packageManager.addActivityIfNotPresent(launcher)
    packageManager.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", packageName, null)))
}

/**
 * The APK that the app last handed the system installer, if it did: an ACTION_VIEW intent.
 */
fun nextInstallerIntent(): Intent? =
    shadowOf(app).nextStartedActivity?.takeIf { it.type == "application/vnd.android.package-archive" }

/**
 * Plays the system installer when the user confirms: reads the package name and version from the
 * (placeholder) APK behind the intent's content URI and installs that package.
 */
fun installFrom(installer: Intent): String {
    val apk = Properties().apply { app.contentResolver.openInputStream(installer.data!!)!!.use { load(it) } }
    installPackage(apk.getProperty("package"), apk.getProperty("versionName"))
    return apk.getProperty("package")
}

/**
 * The request codes of the permission dialogs (and other requests) that the activity has open.
 */
fun openRequests(activity: ComponentActivity): List<Int> {
    val state = Bundle().also { activity.activityResultRegistry.onSaveInstanceState(it) }
    val codes = state.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS")!!
    val keys = state.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS")!!
    return state.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS")!!.map { codes[keys.indexOf(it)] }
}

/**
 * Answers the permission dialog that the activity last opened, as the user and the system do: the
 * answer comes back through the activity, which may then ask again.
 */
fun answerPermissions(activity: ComponentActivity, granted: Boolean) {
    val names = shadowOf(activity).lastRequestedPermission.requestedPermissions
    if (granted) shadowOf(app).grantPermissions(*names)
    val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result })
    shadowOf(activity).receiveResult(activity.packageManager.buildRequestPermissionsIntent(names), Activity.RESULT_OK, answer)
}

/**
 * Leaves the app (for the system installer, say) and comes back to it, as the user does.
 */
fun returnToApp(scenario: ActivityScenario<*>) {
    scenario.moveToState(Lifecycle.State.CREATED)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    scenario.moveToState(Lifecycle.State.RESUMED)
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

/**
 * Waits, letting the main thread run, until condition holds.
 */
fun await(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
