/*
 * Drives MainActivity's package screen end to end under Robolectric, with the app's real views and
 * use cases. Each test first installs packages into the shadow package manager, writes or deletes
 * the version cache and adds accounts, then calls launch, which sets the packages server address,
 * runs startHost and starts the activity. The checks read the Compose tree, the cache file, the
 * intents the app started, its permission requests, WorkManager's work and AccountManager's
 * accounts. stop closes the per-test server and clears the address, so no test starts with the
 * last one's URL.
 */
package com.lanlalix.engine

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanlalix.engine.domain.model.PackagesVersions
import com.lanlalix.engine.presentation.MainActivity
import com.lanlalix.engine.domain.use_case.package_manager.ScheduleAutoUpdate
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tall 480 by 1600 dp screen; kitchenDisplayAction takes the third Install or Open button, so
 * all three cards must be on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1600dp")
class ManagerTest {
    /**
     * An empty rule: the activity comes from ActivityScenario or Robolectric.buildActivity in each
     * test, and the rule only finds and drives the Compose content that activity sets.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each test instance gets its own server; its url is launch's default address, and next is
     * handed the request line the app is expected to send.
     */
    private val packages = StubServer("packages_server.py")
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val accountManager = AccountManager.get(app)
    /**
     * The app's version cache: versionsAreFetchedCachedAndChooseEachCardsAction reads it after a
     * fetch, and cachedVersionsShowAtOnceAndStayWhenTheServerIsDown writes it before launch and
     * deletes it between launches.
     */
    private val cache = File(app.cacheDir, "version.json")

    @After
    fun stop() {
        packages.close()
        // System properties belong to the JVM, not to Robolectric's per-test application, so a URL
        // left here would reach the next test.
        System.clearProperty("packages.base.url")
    }

    private fun launch(packagesUrl: String = packages.url, vararg accounts: String): ActivityScenario<MainActivity> {
        accounts.forEach { accountManager.addAccountExplicitly(Account(it, "com.lanlalix.engine"), "token", null) }
        System.setProperty("packages.base.url", packagesUrl)
        startHost()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    @Test
    fun versionsAreFetchedCachedAndChooseEachCardsAction() {
        installPackage("com.lanlalix.register", "3.0.0")
        installPackage("com.lanlalix.orderalert", "2.1.0")
        // Register installed at 3.0.0 and Order Alert at 2.1.0; the kitchen display app is not
        // installed, so one card can offer Install.
        launch(packages.url, "owner@shop.example").use {
            compose.awaitText("Update")
            compose.onNodeWithText("Open").assertIsEnabled()
            compose.onNodeWithText("Install").assertIsEnabled()
            // The fetched register version, 3.0.2, is newer than the installed 3.0.0, which is
            // what lets Update show.
            assertEquals("3.0.2", PackagesVersions.fromJson(cache.readText()).register.version)
            // The first request is the one made on launch; Check updates must send a second, not
            // only reread the cache.
            packages.next("GET /version.json")
            compose.onNodeWithText("Check updates").performClick()
            packages.next("GET /version.json")
        }
    }

    @Test
    fun cachedVersionsShowAtOnceAndStayWhenTheServerIsDown() {
        installPackage("com.lanlalix.register", "3.0.0")
        cache.writeText("""{"kd": {"lastUpdate": 1, "url": "http://127.0.0.1:9/kd.apk", "version": "1.0"},
            "orderAlert": {"lastUpdate": 1, "url": "http://127.0.0.1:9/o.apk", "version": "1.0"},
            "register": {"lastUpdate": 1, "url": "http://127.0.0.1:9/r.apk", "version": "3.0.1"}}""")
        // Counts the requests the failing server takes, over both launches.
        val requests = AtomicInteger()
        val server = failingServer(requests)
        // The first launch: the cache is shown while the fetch fails, and Check updates fails too,
        // yet Update is still on screen.
        launch(server.url, "owner@shop.example").use {
            compose.awaitText("Update")
            compose.onNodeWithText("Check updates").performClick()
            compose.waitForIdle()
            compose.awaitText("Update")
        }
        // Removing the cache makes the second launch depend on the fetch alone, which fails
        // against the same server.
        cache.delete()
        launch(server.url).use {
            // Not installed and no versions known: nothing to install.
            compose.awaitText("Kitchen display app")
            compose.onAllNodes(isEnabled() and hasText("Install")).assertCountEquals(0)
            // Without a cache the screen fetches once, after the Check updates above, and a failed
            // fetch is not repeated on its own.
            await { requests.get() > 1 }
            // About 25 rounds of 20 ms with the main thread idled: a repeated fetch in that time
            // would push the count past 2.
            repeat(25) { Thread.sleep(20); compose.waitForIdle() }
            assertEquals(2, requests.get())
        }
        // Stopped after both launches, since they share it.
        server.stop(0)
    }

    @Test
    fun installAsksPermissionsDownloadsAndTurnsToOpen() {
        launch(packages.url, "owner@shop.example").use { scenario ->
            compose.awaitText("Install")
            kitchenDisplayAction().performClick()
            compose.waitForIdle()
            // One dialog at a time, as the platform shows them: each answer brings the next.
            val asked = mutableListOf<String>()
            scenario.onActivity { activity ->
                repeat(3) {
                    // Read before answering: answerPermissions delivers the result through the
                    // activity, which may then open the next request and replace
                    // lastRequestedPermission.
                    asked += shadowOf(activity).lastRequestedPermission.requestedPermissions
                    answerPermissions(activity, granted = false)
                }
            }
            // The requests come in the order of the permissions array.
            assertEquals(permissions.toList(), asked)
            val installer = awaitInstaller()
            // The downloaded APK in the external files directory holds the package=com.lanlalix.kd
            // line that installFrom loads as properties.
            assertTrue(File(app.getExternalFilesDir(null), "kitchen_display_app.apk").readText().contains("package=com.lanlalix.kd"))
            // installFrom installs the package and sends ACTION_PACKAGE_ADDED; the card then turns
            // to Open.
            assertEquals("com.lanlalix.kd", installFrom(installer))
            compose.awaitText("Open")
        }
    }

    @Test
    fun returningWithoutInstallStopsTheSpinner() {
        // Granted beforehand, so Install goes straight to the download and no dialog stops it.
        grantPermissions()
        launch(packages.url, "owner@shop.example").use { scenario ->
            compose.awaitText("Install")
            kitchenDisplayAction().performClick()
            awaitInstaller()
            // Leaving for the installer and coming back without installing must make the kitchen
            // display button enabled again.
            returnToApp(scenario)
            compose.waitForIdle()
            kitchenDisplayAction().assertIsEnabled()
        }
    }

    @Test
    fun openStartsTheAppsLaunchIntent() {
        // Order Alert is installed with a launcher activity by installPackage; the kitchen display
        // app below is installed without one.
        installPackage("com.lanlalix.orderalert", "2.1.0")
        // Installed without a launcher activity: Open starts nothing.
        shadowOf(app.packageManager).installPackage(PackageInfo().also {
            it.packageName = "com.lanlalix.kd"
            it.versionName = "1.4.0"
            it.applicationInfo = ApplicationInfo().also { info -> info.packageName = "com.lanlalix.kd" }
        })
        launch(packages.url, "owner@shop.example").use {
            compose.awaitText("Open")
            kitchenDisplayAction().performClick()
            compose.waitForIdle()
            // Reading nextStartedActivity also removes it, so the check below sees only what the
            // second click started.
            assertNull(shadowOf(app).nextStartedActivity)
            // The first Open is Order Alert's, since the kitchen display card comes after it.
            compose.onAllNodesWithText("Open")[0].performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals("com.lanlalix.orderalert", started.component?.packageName)
            assertEquals(Intent.ACTION_MAIN, started.action)
        }
    }

    @Test
    fun logoutOfTheLastAccountCancelsUpdatesAndShowsLogin() {
        // The observer count is taken before launch, so the check after logout shows the cards
        // took back every observer they added.
        val processLifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val observers = processLifecycle.observerCount
        launch(packages.url, "owner@shop.example").use { scenario ->
            val workManager = WorkManager.getInstance(app)
            // Schedules the update work with the tag checked below, so logout has one work item to
            // cancel: the expected list is a single CANCELLED state.
            ScheduleAutoUpdate(workManager)()
            compose.awaitText("Logout")
            compose.onNodeWithText("Logout").performClick()
            compose.awaitText("Enter your e-mail")
            // Logout removed the only account, so the login screen shows.
            assertEquals(0, accountManager.getAccountsByType("com.lanlalix.engine").size)
            assertEquals(listOf(WorkInfo.State.CANCELLED), workManager.getWorkInfosByTag("auto_update_worker").get().map { it.state })
            // The cards are gone, and so are their watches on the app's resumes.
            await { processLifecycle.observerCount == observers }
            scenario.onActivity {
                // Back on the login screen finishes the activity, so no earlier screen was left
                // beneath it.
                it.onBackPressedDispatcher.onBackPressed()
                assertTrue(it.isFinishing)
            }
        }
    }

    @Test
    fun logoutWithAnotherAccountShowsIt() {
        // Two accounts in this order: owner shows first, and after owner logs out cashier shows.
        launch(packages.url, "owner@shop.example", "cashier@shop.example").use {
            compose.awaitText("Logged in as owner@shop.example")
            compose.onNodeWithText("Logout").performClick()
            compose.awaitText("Logged in as cashier@shop.example")
        }
    }

    @Test
    fun restoredAfterItsAccountWasRemovedItShowsNoneAndLogsOut() {
        // Set up as launch does, but the activity is built with Robolectric.buildActivity so its
        // saved state can be taken and handed to a new instance.
        accountManager.addAccountExplicitly(Account("owner@shop.example", "com.lanlalix.engine"), "token", null)
        System.setProperty("packages.base.url", packages.url)
        startHost()
        val before = Robolectric.buildActivity(MainActivity::class.java).setup()
        compose.awaitText("Logged in as owner@shop.example")
        // The saved state is taken while the account still exists, so the restored activity starts
        // with it.
        val saved = Bundle().also { before.saveInstanceState(it) }
        before.pause().stop().destroy()
        // Removed in the system's settings while the app's process was gone.
        accountManager.removeAccountExplicitly(Account("owner@shop.example", "com.lanlalix.engine"))
        // Restored with state naming an account that no longer exists: the cards still show, and
        // Logout leads to the login screen.
        val after = Robolectric.buildActivity(MainActivity::class.java).setup(saved)
        compose.awaitText("Kitchen display app")
        compose.onNodeWithText("Logout").performClick()
        compose.awaitText("Enter your e-mail")
        after.pause().stop().destroy()
        // As ActivityScenario does on close: the main thread finishes the teardown.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The third card's button: Register, Order Alert, Kitchen display. */
    private fun kitchenDisplayAction() = compose.onAllNodes(hasText("Install") or hasText("Open"))[2]

    /**
     * Their order is the order the install test expects the dialogs in.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.REQUEST_INSTALL_PACKAGES,
    )

    private fun grantPermissions() = shadowOf(app).grantPermissions(*permissions)

    /**
     * nextInstallerIntent takes the intent from the started-activity queue, so the one found is
     * kept here; a second call would not see it again.
     */
    private fun awaitInstaller(): Intent {
        var installer: Intent? = null
        await { nextInstallerIntent().also { installer = it } != null }
        return installer!!
    }
}
