/*
 * Runs the update-check worker through a test WorkManager built from the application's own
 * configuration, so the worker comes from Hilt's factory. Each test installs package versions,
 * runs a check either once directly or through the scheduled periodic work, and counts the
 * notifications posted. The package server's address goes through a system property, set before
 * startHost and cleared after each test.
 */
package com.lanlalix.engine

import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.lanlalix.engine.domain.use_case.package_manager.ScheduleAutoUpdate
import com.lanlalix.engine.presentation.MainActivity
import com.lanlalix.engine.workers.CheckUpdates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * CheckUpdates as WorkManager runs it: created through the application's Hilt worker factory,
 * driven by work-testing's test driver.
 */
@RunWith(RobolectricTestRunner::class)
class CheckUpdatesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val packages = StubServer("packages_server.py")
    /**
     * This is a getter, so each read returns the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @After
    fun stop() {
        packages.close()
        System.clearProperty("packages.base.url")
    }

    private fun workManager(packagesUrl: String = packages.url): WorkManager {
        // The property is set before startHost, so anything that reads it during startup sees this
        // test's server.
        System.setProperty("packages.base.url", packagesUrl)
        startHost()
        val configuration = (app as Configuration.Provider).workManagerConfiguration
        // PRESERVE_EXECUTORS keeps real background executors, so work runs asynchronously and the
        // tests must poll for its outcome.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, configuration, WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS)
        return WorkManager.getInstance(app)
    }

    private fun WorkManager.checkOnce(): WorkInfo.State {
        val request = OneTimeWorkRequestBuilder<CheckUpdates>().build()
        // Waits until the enqueue is stored, then polls until the work reaches a finished state
        // and returns that state.
        enqueue(request).result.get()
        var state = WorkInfo.State.ENQUEUED
        await { getWorkInfoById(request.id).get()!!.state.also { state = it }.isFinished }
        return state
    }

    @Test
    fun theDailyCheckNotifiesOfANewerVersion() {
        installPackage("com.lanlalix.kd", "1.3.9")
        val workManager = workManager()
        ScheduleAutoUpdate(workManager)()
        val work = workManager.getWorkInfosByTag("auto_update_worker").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.apply {
            // The periodic work would otherwise wait for its constraints and its period; the test
            // driver marks both as met so that it runs now.
            setAllConstraintsMet(work.id)
            setPeriodDelayMet(work.id)
        }
        await { notifications.isNotEmpty() }
        val notification = notifications.single()
        assertEquals("Update available", shadowOf(notification).contentTitle)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun aNewerRegisterOrOrderAlertNotifies() {
        installPackage("com.lanlalix.register", "3.0.1")
        val workManager = workManager()
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.checkOnce())
        assertEquals(1, notifications.size)

        // Clears the first run's notification, so the next count sees only what the second run
        // posts.
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        installPackage("com.lanlalix.register", "3.0.2")
        // nothingNewerPostsNothing expects no notification with register at 3.0.2, so here the one
        // expected notification is tied to order alert at 2.0.9.
        installPackage("com.lanlalix.orderalert", "2.0.9")
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.checkOnce())
        assertEquals(1, notifications.size)
    }

    @Test
    fun nothingNewerPostsNothing() {
        installPackage("com.lanlalix.kd", "1.4.0")
        installPackage("com.lanlalix.register", "3.0.2")
        installPackage("com.lanlalix.orderalert", "2.1.0")
        assertEquals(WorkInfo.State.SUCCEEDED, workManager().checkOnce())
        assertEquals(0, notifications.size)
    }

    @Test
    fun aFailedFetchFailsTheWork() {
        // With closedUrl() as the server address, the check is expected to end FAILED rather than
        // SUCCEEDED with no notification.
        assertEquals(WorkInfo.State.FAILED, workManager(closedUrl()).checkOnce())
    }
}
