/*
 * Looks up an installed package's versionName through PackageManager with no extra flags; a
 * missing package or any other exception returns null.
 */
package com.lanlalix.engine.domain.use_case.package_manager

import android.content.pm.PackageManager

import javax.inject.Inject

class GetPackageVersion @Inject constructor(
    private val pm: PackageManager
) {

    operator fun invoke(packageName: String): String? {
        return try {
            pm.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }
}
