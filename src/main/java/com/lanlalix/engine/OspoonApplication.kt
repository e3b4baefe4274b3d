/*
 * Application entry point: once Hilt has injected the worker factory, the application hands that
 * factory to WorkManager. It also publishes itself, the account manager and the download manager
 * as static fields for code that has no context.
 */
package com.lanlalix.engine

import android.accounts.AccountManager
import android.app.Application
import android.app.DownloadManager
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class OspoonApplication : Hilt_OspoonApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * WorkManager creates its workers, CheckUpdates among them, through Hilt's factory.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // This call must come first because it performs the injection. The companion fields stay
        // unset until after it, and reading them earlier throws.
        super.onCreate()
        instance = this
        accountManager = AccountManager.get(this)
        downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
    }

    companion object {
        lateinit var instance: OspoonApplication
        lateinit var accountManager: AccountManager
        lateinit var downloadManager: DownloadManager
    }
}
