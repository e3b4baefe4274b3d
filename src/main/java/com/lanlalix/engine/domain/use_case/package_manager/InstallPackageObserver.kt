/*
 * Tells a finished package install from an abandoned one by acting as both a broadcast receiver
 * and a lifecycle observer. A package-added broadcast fires onInstall, and a resume before any
 * such broadcast fires onCancel.
 */
package com.lanlalix.engine.domain.use_case.package_manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class InstallPackageObserver(
    private val onCancel: () -> Unit = {},
    private val onInstall: () -> Unit,
) : BroadcastReceiver(), LifecycleEventObserver {
    // This flag is only ever set to true, so once an install is seen, later resumes never call
    // onCancel.
    private var installed = false
    override fun onReceive(context: Context, intent: Intent) {
        intent.action?.let { Log.i("package-installer", it) }
        if(intent.action == Intent.ACTION_PACKAGE_ADDED){
            installed = true
            onInstall()
        }
    }

    // Returning to the screen without a completed install counts as a cancel.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if(event == Lifecycle.Event.ON_RESUME)
            if(!installed){
                onCancel()
            }
    }

}
