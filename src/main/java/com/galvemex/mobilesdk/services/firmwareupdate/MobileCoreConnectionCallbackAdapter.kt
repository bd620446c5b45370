/*
 * Gives each of the six ConnectionManager.ConnectionObserver callbacks an empty body. A subclass
 * then overrides only the connection events it needs and silently ignores the others.
 */
package com.galvemex.mobilesdk.services.firmwareupdate

import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.ConnectionManager
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DisconnectReason
import com.galvemex.mobilecore.OpenOptions

/**
 * It is abstract even though it declares no abstract members. It must therefore be subclassed
 * before it can be used as an observer.
 */
internal abstract class MobileCoreConnectionCallbackAdapter : ConnectionManager.ConnectionObserver {

    override fun onConnected(device: Device, clientHandle: Int) {}

    override fun onConnecting(device: Device, clientHandle: Int) {}

    override fun onConnectionFailed(
        device: Device,
        clientHandle: Int,
        reason: ConnectionFailureReason
    ) {}

    override fun onDisconnected(device: Device, clientHandle: Int, reason: DisconnectReason) {}

    override fun onDisconnecting(device: Device, clientHandle: Int) {}

    override fun onOpenOptionsChanged(
        device: Device,
        clientHandle: Int,
        openOptions: OpenOptions
    ) {}
}
