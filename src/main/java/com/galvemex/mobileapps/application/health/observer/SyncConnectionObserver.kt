/*
 * Turns each left/right connection report from the hearing devices into a call of a plain
 * callback, so a sync can start as soon as either device is connected.
 */
package com.galvemex.mobileapps.application.health.observer

import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.HiConnectionObserver

/**
 * Connection observer of the health sync: runs [onConnected] each time the hearing devices report
 * CONNECTED, which includes the notification on registration when they are already connected.
 * The caller unregisters it after the first run when one sync is wanted.
 */
class SyncConnectionObserver(private val onConnected: () -> Unit) : HiConnectionObserver() {
    override fun onConnectionStateChanged(
        leftConnectionState: ConnectionState?,
        rightConnectionState: ConnectionState?,
        connectCanExecute: Boolean
    ) {
        // One connected side is enough. For example, left CONNECTED with right null still fires
        // the callback. Each later CONNECTED report fires it again.
        if (leftConnectionState == ConnectionState.CONNECTED || rightConnectionState == ConnectionState.CONNECTED) {
            onConnected()
        }
    }
}
