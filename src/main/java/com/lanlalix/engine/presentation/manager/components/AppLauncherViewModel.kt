/*
 * Tracks whether any of several candidate package names is installed and whether a newer remote
 * version exists, exposing both as Compose state. onCreated must run first because it sets the
 * lateinit package list. It then checks the install state and registers a process resume observer,
 * so the check repeats each time the app returns to the foreground. installApp downloads the APK
 * into the app's external files directory and passes it to the installer with an observer
 * registered on the process lifecycle. Loading is cleared on cancel, on install or on a failed
 * download.
 */
package com.lanlalix.engine.presentation.manager.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import com.lanlalix.engine.R
import com.lanlalix.engine.common.Version
import com.lanlalix.engine.domain.model.PackageVersion
import com.lanlalix.engine.domain.use_case.download_manager.DownloadFileLocal
import com.lanlalix.engine.domain.use_case.package_manager.GetPackageVersion
import com.lanlalix.engine.domain.use_case.package_manager.InstallPackage
import com.lanlalix.engine.domain.use_case.package_manager.InstallPackageObserver
import com.lanlalix.engine.domain.use_case.package_manager.IsPackageInstalled
import com.lanlalix.engine.domain.use_case.package_manager.OpenPackage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppLauncherViewModel @Inject constructor(
    private val downloadFile: DownloadFileLocal,
    private val isPackageInstalled: IsPackageInstalled,
    private val openPackage: OpenPackage,
    private val installPackage: InstallPackage,
    private val getPackageVersion: GetPackageVersion,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * These are backed by mutableStateOf, so composables that read them through the getters
     * recompose when they change.
     */
    private var _isLoading by mutableStateOf(false)
    private var _isInstalled by mutableStateOf(false)
    private var _updateAvailable by mutableStateOf(false)

    /**
     * Reassigned on each installApp call; its callbacks read this property, so they remove
     * whichever observer is current when they run.
     */
    private lateinit var installObserver: InstallPackageObserver
    private val onResumeObserver = ResumeObserver {
        checkIfPackageIsInstalled()
    }

    private lateinit var packageNames: List<String>
    private var packageVersion: PackageVersion? = null
    /**
     * The first candidate found installed, used by openApp; it is null when none match.
     */
    private var packageNameInstalled: String? = null

    fun isLoading() = _isLoading
    fun isInstalled() = _isInstalled
    fun getUpdateAvailable() = _updateAvailable

    fun onCreated(packageNames: List<String>, packageVersion: PackageVersion?) {
        this.packageNames = packageNames
        this.packageVersion = packageVersion

        checkIfPackageIsInstalled()
        ProcessLifecycleOwner.get().lifecycle.addObserver(onResumeObserver)
    }

    /*
     * Checks the package names in order and stops at the first one that is installed.
     */
    private fun checkIfPackageIsInstalled() {
        // Earlier names win: with ["a", "b"] both installed, "a" is chosen and its version is
        // compared.
        packageNames.forEach { packageName ->
            _isInstalled = isPackageInstalled(packageName)
            if (_isInstalled) {
                packageNameInstalled = packageName
                // Assumes an installed package reports a version name; a null would throw here.
                val currentVersionName = getPackageVersion(packageName)!!
                _updateAvailable = isRemoteVersionNewer(currentVersionName)
                return
            }
        }
        // Reached only when no name matched, since a match returns early; clearing the name makes
        // openApp do nothing.
        if (!_isInstalled) {
            packageNameInstalled = null
        }
    }

    private fun isRemoteVersionNewer(currentVersionName: String): Boolean {
        // Without remote metadata, no update is ever reported.
        if (this.packageVersion == null) return false
        val currentVersion = Version(currentVersionName)
        val remoteVersion = Version(this.packageVersion!!.version)
        return remoteVersion.isNewerThan(currentVersion)
    }

    fun openApp() {
        packageNameInstalled?.let {
            openPackage(it)
        }
    }

    fun installApp(appName: String) {
        // No remote metadata means no download URL, so the method shows a no-connection toast and
        // leaves the loading state unchanged.
        if (this.packageVersion == null) {
            Toast.makeText(context, R.string.no_connection_error, Toast.LENGTH_SHORT).show()
            return
        }
        val url = this.packageVersion!!.url
        // For example, "My App" becomes "my_app.apk".
        val packageFileName = appName.lowercase().replace(" ", "_") + ".apk"

        installObserver = InstallPackageObserver(
            onCancel = {
                if (_isLoading) {
                    // Removes the observer only while loading is set; loading is cleared either
                    // way.
                    ProcessLifecycleOwner.get().lifecycle.removeObserver(installObserver)
                }
                _isLoading = false
            },
            onInstall = {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(installObserver)
                _isInstalled = true
                _isLoading = false
            }
        )
        // Registered on the process lifecycle before the download starts.
        ProcessLifecycleOwner.get().lifecycle.addObserver(installObserver)

        // The download runs in a coroutine, so this method returns at once, and loading is turned
        // on inside it.
        GlobalScope.launch {
            _isLoading = true

            val packageDirectory = context.getExternalFilesDir(null)?.path
            val filePath = "$packageDirectory/$packageFileName"
            val success = downloadFile(url, filePath)
            if (success) {
                // Points to the same directory and name that were used to build filePath for the
                // download.
                val file = File(packageDirectory, packageFileName)
                installPackage(file, installObserver)
            } else {
                _isLoading = false
                // Lifecycle observers must be removed on the main thread, hence the dispatcher
                // switch.
                withContext(Dispatchers.Main) {
                    ProcessLifecycleOwner.get().lifecycle.removeObserver(installObserver)
                }
            }
        }
    }

    override fun onCleared() {
        // Only the resume observer is removed here; the install observer is removed by its own
        // callbacks or after a failed download.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(onResumeObserver)
    }

    class ResumeObserver(private val onResume: () -> Unit) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // All other lifecycle events are ignored.
            if (event === Lifecycle.Event.ON_RESUME) {
                onResume()
            }
        }
    }
}
