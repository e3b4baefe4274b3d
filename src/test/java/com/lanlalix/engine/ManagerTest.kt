package com.lanlalix.engine

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanlalix.engine.domain.model.PackagesVersions
import com.lanlalix.engine.presentation.MainActivity
import com.lanlalix.engine.domain.use_case.package_manager.ScheduleAutoUpdate
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1600dp")
class ManagerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val packages = StubServer("packages_server.py")
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val accountManager = AccountManager.get(app)
    private val cache = File(app.cacheDir, "version.json")

    @After
    fun stop() {
        packages.close()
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
        launch(packages.url, "owner@shop.example").use {
            compose.awaitText("Update")
            compose.onNodeWithText("Open").assertIsEnabled()
            compose.onNodeWithText("Install").assertIsEnabled()
            assertEquals("3.0.2", PackagesVersions.fromJson(cache.readText()).register.version)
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
        launch(closedUrl(), "owner@shop.example").use {
            compose.awaitText("Update")
            compose.onNodeWithText("Check updates").performClick()
            compose.waitForIdle()
            compose.awaitText("Update")
        }
        cache.delete()
        launch(closedUrl()).use {
            // Not installed and no versions known: nothing to install.
            compose.awaitText("Kitchen display app")
            compose.onAllNodes(isEnabled() and hasText("Install")).assertCountEquals(0)
        }
    }

    @Test
    fun installAsksPermissionsDownloadsAndTurnsToOpen() {
        launch(packages.url, "owner@shop.example").use { scenario ->
            compose.awaitText("Install")
            kitchenDisplayAction().performClick()
            compose.waitForIdle()
            scenario.onActivity { answerPermissions(it, granted = false) }
            val installer = awaitInstaller()
            assertTrue(File(app.getExternalFilesDir(null), "kitchen_display_app.apk").readText().contains("package=com.lanlalix.kd"))
            assertEquals("com.lanlalix.kd", installFrom(installer))
            compose.awaitText("Open")
        }
    }

    @Test
    fun returningWithoutInstallStopsTheSpinner() {
        grantPermissions()
        launch(packages.url, "owner@shop.example").use { scenario ->
            compose.awaitText("Install")
            kitchenDisplayAction().performClick()
            awaitInstaller()
            returnToApp(scenario)
            compose.waitForIdle()
            kitchenDisplayAction().assertIsEnabled()
        }
    }

    @Test
    fun openStartsTheAppsLaunchIntent() {
        installPackage("com.lanlalix.orderalert", "2.1.0")
        launch(packages.url, "owner@shop.example").use {
            compose.awaitText("Open")
            compose.onNodeWithText("Open").performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals("com.lanlalix.orderalert", started.component?.packageName)
            assertEquals(Intent.ACTION_MAIN, started.action)
        }
    }

    @Test
    fun logoutOfTheLastAccountCancelsUpdatesAndShowsLogin() {
        launch(packages.url, "owner@shop.example").use { scenario ->
            val workManager = WorkManager.getInstance(app)
            ScheduleAutoUpdate(workManager)()
            compose.awaitText("Logout")
            compose.onNodeWithText("Logout").performClick()
            compose.awaitText("Enter your e-mail")
            assertEquals(0, accountManager.getAccountsByType("com.lanlalix.engine").size)
            assertEquals(listOf(WorkInfo.State.CANCELLED), workManager.getWorkInfosByTag("auto_update_worker").get().map { it.state })
            scenario.onActivity {
                it.onBackPressedDispatcher.onBackPressed()
                assertTrue(it.isFinishing)
            }
        }
    }

    @Test
    fun logoutWithAnotherAccountShowsIt() {
        launch(packages.url, "owner@shop.example", "cashier@shop.example").use {
            compose.awaitText("Logged in as owner@shop.example")
            compose.onNodeWithText("Logout").performClick()
            compose.awaitText("Logged in as cashier@shop.example")
        }
    }

    /** The third card's button: Register, Order Alert, Kitchen display. */
    private fun kitchenDisplayAction() = compose.onAllNodes(hasText("Install") or hasText("Open"))[2]

    private fun grantPermissions() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.REQUEST_INSTALL_PACKAGES,
    )

    private fun awaitInstaller(): Intent {
        var installer: Intent? = null
        await { nextInstallerIntent().also { installer = it } != null }
        return installer!!
    }
}
