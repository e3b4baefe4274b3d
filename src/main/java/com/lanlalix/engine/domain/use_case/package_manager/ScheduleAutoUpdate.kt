/*
 * Schedules the daily update check through WorkManager. Each call enqueues a fresh request, so
 * calling it twice gives two periodic jobs rather than replacing the first.
 */
package com.lanlalix.engine.domain.use_case.package_manager

import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.lanlalix.engine.R
import com.lanlalix.engine.presentation.util.Strings
import com.lanlalix.engine.workers.CheckUpdates
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ScheduleAutoUpdate @Inject constructor(
    private val workManager: WorkManager,
) {
    operator fun invoke() {
        Log.i("ScheduleAutoUpdate", "Start")
        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .build()
        // Runs CheckUpdates once a day while the battery is not low. A failed run retries
        // linearly: after 10 s, then 20 s, 30 s and so on.
        val request = PeriodicWorkRequestBuilder<CheckUpdates>(
            1,
            TimeUnit.DAYS
        )
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
            .addTag(Strings.get(R.string.auto_update_worker_tag))
            .build()

        workManager.enqueue(request)
    }
}
