/*
 * Reports whether a package is installed. Looking up its info with no flags succeeds if it is; a
 * NameNotFoundException yields false.
 */
package com.lanlalix.engine.domain.use_case.package_manager

import android.content.pm.PackageManager
import javax.inject.Inject

class IsPackageInstalled @Inject constructor(
    private val pm: PackageManager,
) {
    operator fun invoke(packageName: String): Boolean {
        return try {
            pm.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
