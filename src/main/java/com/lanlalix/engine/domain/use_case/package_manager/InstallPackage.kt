/*
 * Installs an APK file through the system installer and registers the caller's receiver for
 * package additions.
 */
package com.lanlalix.engine.domain.use_case.package_manager

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import javax.inject.Inject

class InstallPackage @Inject constructor(
    private val context: Context
) {
    /**
     * Hands the APK to the system installer; the observer hears PACKAGE_ADDED once it is installed.
     */
    operator fun invoke(file: File, observer: InstallPackageObserver) {
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED)
        filter.addDataScheme("package")
        // The receiver is registered before the installer starts, so an addition soon after
        // install can't be missed. The filter names no package, so any app being added triggers
        // the observer.
        ContextCompat.registerReceiver(context, observer, filter, ContextCompat.RECEIVER_EXPORTED)

        // The authority must match the app's FileProvider entry, and the file must lie within that
        // provider's configured paths, or this call throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
