/*
 * Gives every ConnectionObserver callback an empty body, so subclasses override only the events
 * they need and ignore the rest.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.ConnectionManager
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DisconnectReason
import com.galvemex.mobilecore.OpenOptions

/**
 * Adapter implementation for ConnectionObserver with empty callback methods.
 */
internal abstract class MobileCoreConnectionCallbackAdapter : ConnectionManager.ConnectionObserver {
    /**
     * With this empty default, a subclass that overrides only onConnected gets no signal when a
     * connection attempt fails.
     */
    override fun onConnectionFailed(
        device: Device,
        clientHandle: Int,
        reason: ConnectionFailureReason,
    ) {
    }

    override fun onConnecting(
        device: Device,
        clientHandle: Int,
    ) {
    }

    override fun onConnected(
        device: Device,
        clientHandle: Int,
    ) {
    }

    /**
     * Disconnect reasons are likewise dropped unless a subclass overrides this method.
     */
    override fun onDisconnected(
        device: Device,
        clientHandle: Int,
        reason: DisconnectReason,
    ) {
    }

    override fun onDisconnecting(
        device: Device,
        clientHandle: Int,
    ) {
    }

    override fun onOpenOptionsChanged(
        device: Device,
        clientHandle: Int,
        openOptions: OpenOptions,
    ) {
    }
}
