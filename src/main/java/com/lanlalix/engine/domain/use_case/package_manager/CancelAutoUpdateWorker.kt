/*
 * Cancels all WorkManager work tagged with the auto-update tag, which is read from a string
 * resource; any exception is printed and swallowed, never reaching the caller.
 */
package com.lanlalix.engine.domain.use_case.package_manager

import androidx.work.WorkManager

import com.lanlalix.engine.R
import com.lanlalix.engine.presentation.util.Strings

import javax.inject.Inject

class CancelAutoUpdateWorker @Inject constructor(
    private val workManager: WorkManager
) {

    operator fun invoke() {
        try {
            workManager.cancelAllWorkByTag(Strings.get(R.string.auto_update_worker_tag))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
