/*
 * Bound service that creates one OspoonAuthenticator on creation and hands its binder to each
 * client that binds.
 */
package com.lanlalix.engine.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.lanlalix.engine.OspoonAuthenticator

class Authentication : Service() {
    private var ospoonAuthenticator: OspoonAuthenticator? = null
    private val lock = Any()

    override fun onCreate() {
        super.onCreate()

        // The null check keeps a repeated onCreate from replacing an existing authenticator.
        synchronized(lock) {
            if (ospoonAuthenticator == null) {
                ospoonAuthenticator = OspoonAuthenticator(this)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return ospoonAuthenticator?.iBinder
    }
}
