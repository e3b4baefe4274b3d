package com.lanlalix.engine.domain.use_case.package_manager

import android.content.Context
import android.content.pm.PackageManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class OpenPackage @Inject constructor(
    private val pm: PackageManager,
    @ApplicationContext private val context: Context,
) {
    operator fun invoke(packageName: String) {
        // Resolves the launcher entry point the package declares, started from the application
        // context. A package without one, or no longer installed, is not opened.
        val intent = pm.getLaunchIntentForPackage(packageName)
        intent?.let { context.startActivity(it) }
    }
}
