/*
 * Background worker that fetches the latest published versions, compares them with installed
 * package versions, and posts one notification when any is newer. doWork collects the
 * GetLastVersions flow and passes each Success payload to notifyIfUpdateIsAvailable. That method
 * ensures the notification channel exists, builds a notification that opens MainActivity, and
 * checks the KD, REGISTER and ORDER_ALERT groups in that order. Any exception while collecting
 * makes the run fail, and so does a flow that ends without a Success emission.
 */
package com.lanlalix.engine.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.lanlalix.engine.R
import com.lanlalix.engine.common.PackagesNames
import com.lanlalix.engine.common.Resource
import com.lanlalix.engine.common.Version
import com.lanlalix.engine.domain.model.PackagesVersions
import com.lanlalix.engine.domain.use_case.package_manager.GetLastVersions
import com.lanlalix.engine.domain.use_case.package_manager.GetPackageVersion
import com.lanlalix.engine.domain.use_case.package_manager.IsPackageInstalled
import com.lanlalix.engine.presentation.MainActivity
import com.lanlalix.engine.presentation.util.Strings

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class CheckUpdates @AssistedInject constructor(
    private val getLastVersions: GetLastVersions,
    private val isPackageInstalled: IsPackageInstalled,
    private val getPackageVersion: GetPackageVersion,
    @Assisted appContext: Context, @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * A fixed id means each new update notification replaces the previous one instead of stacking.
     */
    private val notificationId = 1337

    override suspend fun doWork(): Result {
        // Only a processed Success emission sets this; other Resource states leave it false.
        var success = false
        try {
            getLastVersions.invoke().collect { result ->
                when (result) {
                    is Resource.Success -> {
                        // Should data be null, this throws and the catch below turns it into
                        // failure.
                        notifyIfUpdateIsAvailable(result.data!!)
                        success = true
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures from the flow itself and from the null assertions on result data or
            // on a local version name.
            return Result.failure()
        }
        return if (success) Result.success() else Result.failure()
    }

    private fun notifyIfUpdateIsAvailable(packagesVersions: PackagesVersions) {
        // On Android 8 and later a notification posted to a channel that does not exist is not
        // shown, so the channel is created first; creating it again on later runs is harmless.
        createNotificationChannel()

        val notificationManager = NotificationManagerCompat.from(applicationContext)

        val notification = buildNotification()

        // At most one notification per run: the first group with a newer remote version posts it,
        // and the remaining groups are not checked.
        if (packageHasUpdate(
                PackagesNames.KD,
                packagesVersions.kd.version
            )
        ) {
            notificationManager.notify(notificationId, notification)
            return
        }
        if (packageHasUpdate(
                PackagesNames.REGISTER,
                packagesVersions.register.version
            )
        ) {
            notificationManager.notify(notificationId, notification)
            return
        }
        if (packageHasUpdate(
                PackagesNames.ORDER_ALERT,
                packagesVersions.orderAlert.version
            )
        ) {
            notificationManager.notify(notificationId, notification)
            return
        }
    }

    private fun buildNotification(): Notification {
        val intent = Intent(applicationContext, MainActivity::class.java)

        // NEW_TASK is required to start an activity from a non-Activity context; CLEAR_TASK leaves
        // MainActivity alone in its task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // FLAG_IMMUTABLE is mandatory for PendingIntents on apps targeting Android 12 and later.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // The channel id must match the one registered in createNotificationChannel, or the
        // notification is not shown on Android 8 and later.
        return NotificationCompat.Builder(
            applicationContext,
            Strings.get(R.string.update_available_chanel_id)
        )
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(Strings.get(R.string.update_available))
            .setContentText(Strings.get(R.string.update_available_long))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = Strings.get(R.string.update_available_chanel_name)
            val descriptionText = Strings.get(R.string.update_available_chanel_description)
            val mChannel = NotificationChannel(
                Strings.get(R.string.update_available_chanel_id), name,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            mChannel.description = descriptionText

            val notificationManager = applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Returns true as soon as any installed package in the list has a local version that
     * Version.isNewerThan ranks below remoteVersionName. Names that are not installed are skipped,
     * so an empty list, or one with nothing installed, returns false.
     */
    private fun packageHasUpdate(packagesNames: List<String>, remoteVersionName: String): Boolean {
        for (packageName in packagesNames) {
            if (isPackageInstalled(packageName)) {
                // Assumes an installed package always reports a version name; a null here throws,
                // and doWork turns that into a failure.
                val localVersionName = getPackageVersion(packageName)!!
                val localVersion = Version(localVersionName)
                val remoteVersion = Version(remoteVersionName)

                if (remoteVersion.isNewerThan(localVersion)) {
                    return true
                }
            } else {
                continue
            }
        }

        return false
    }
}
