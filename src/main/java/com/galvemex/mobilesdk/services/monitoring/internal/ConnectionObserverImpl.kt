/*
 * Turns connection manager callbacks into two callbacks keyed by device serial number. Each
 * callback body is posted to the handler, so the shared serial-to-handle map and the callbacks are
 * only touched on that handler's thread. On a failed connection, or a disconnect that was not
 * terminated locally, the stored request handle is released and its entry removed before the
 * disconnect callback runs.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import android.os.Handler

import com.galvemex.mobilecore.ConnectionFailureReason
import com.galvemex.mobilecore.ConnectionManager
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.DisconnectReason
import com.galvemex.mobilecore.OpenOptions
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger

/**
 * connectionClientHandle belongs to the owner, which stores request handles by serial number; this
 * class only reads and removes entries.
 */
internal class ConnectionObserverImpl(
    private val handler: Handler,
    private val logger: Logger,
    private val connectionClientHandle: MutableMap<String, Int>,
    val onDeviceConnected: (String) -> Unit,
    val onDeviceDisconnected: (String, String) -> Unit
) : ConnectionManager.ConnectionObserver {
    companion object {
        /**
         * A delay of zero releases the connection at once.
         */
        private const val RELEASE_CONNECTION_DELAY_MS = 0L
    }

    override fun onConnected(device: Device, clientHandle: Int) {
        handler.post {
            val serialNumber = device.serialNumber()
            logger.debug(TAG, "onConnected() $serialNumber")
            onDeviceConnected(serialNumber)
        }
    }

    override fun onDisconnected(device: Device, clientHandle: Int, reason: DisconnectReason) {
        handler.post {
            val serialNumber = device.serialNumber()
            logger.debug(TAG, "onDisconnected() $serialNumber")
            // For a LocalTerminated disconnect the handle is neither released nor removed here, so
            // its map entry stays.
            if (reason != DisconnectReason.LocalTerminated) {
                connectionClientHandle[serialNumber]?.let { requestHandle ->
                    device.releaseConnection(requestHandle, RELEASE_CONNECTION_DELAY_MS)
                    connectionClientHandle.remove(serialNumber)
                }
            }
            // A normal disconnect reports an empty reason; only onConnectionFailed passes a reason
            // string.
            onDeviceDisconnected(serialNumber, "")
        }
    }

    override fun onConnecting(device: Device, clientHandle: Int) {
        handler.post { logger.debug(TAG, "onConnecting() ${device.serialNumber()}") }
    }

    override fun onDisconnecting(device: Device, clientHandle: Int) {
        handler.post { logger.debug(TAG, "onDisconnecting() ${device.serialNumber()}") }
    }

    override fun onConnectionFailed(device: Device, clientHandle: Int, reason: ConnectionFailureReason) {
        handler.post {
            val serialNumber = device.serialNumber()
            logger.debug(TAG, "onConnectionFailed() $serialNumber $reason")
            // Releases and removes the handle whatever the failure reason; if the serial has no
            // entry, only the callback runs.
            connectionClientHandle[serialNumber]?.let { requestHandle ->
                device.releaseConnection(requestHandle, RELEASE_CONNECTION_DELAY_MS)
                connectionClientHandle.remove(serialNumber)
            }
            onDeviceDisconnected(serialNumber, reason.toString())
        }
    }

    /**
     * Changes to open options are ignored.
     */
    override fun onOpenOptionsChanged(device: Device, clientHandle: Int, openOptions: OpenOptions) =
        Unit
}
