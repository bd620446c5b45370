/*
 * Implements ConnectionManager by posting listener callbacks to DeviceEmulator's main-looper
 * Handler. It does no transport work of its own. connect reports CONNECTING and then CONNECTED,
 * send hands the bytes back as received data, rebootHd reports DISCONNECTED, and disconnect
 * reports DISCONNECTING and then DISCONNECTED. Only one listener is held, and addListener replaces
 * it.
 */
package com.galvemex.remotesupport.manager.liveswitch.emulator

import com.galvemex.remotesupport.common.dto.ConnectionStatus
import com.galvemex.remotesupport.common.utils.Manager
import com.galvemex.remotesupport.manager.connection.ConnectionManager
import com.galvemex.remotesupport.manager.connection.ConnectionManagerListener

internal class ConnectionManagerEmulator : ConnectionManager {

    companion object {
        private val TAG = "ConnectionManagerEmulator"
    }

    /**
     * Read when each posted task runs, not when it is posted, so a listener set after connect
     * still gets the later events, and a null listener drops them.
     */
    private var listener: ConnectionManagerListener? = null
    private val handler = DeviceEmulator.getHandler()

    override fun connect(deviceHandle: Int, serializedPairedDeviceHandle: String?) {
        Manager.Log.i(TAG, "connect() deviceHandle: $deviceHandle")
        // CONNECTING is posted rather than sent inline, so it always arrives after connect
        // returns, even when connect is called on the main thread.
        handler.post {
            Manager.Log.i(TAG, "didChangeConnectionStatus() deviceHandle: $deviceHandle, state: CONNECTING")
            listener?.didChangeConnectionStatus(ConnectionStatus(deviceHandle, ConnectionStatus.State.CONNECTING, null))
            // Nested delay: CONNECTED lands about 1000 ms after CONNECTING is delivered.
            handler.postDelayed({
                Manager.Log.i(TAG, "didChangeConnectionStatus() deviceHandle: $deviceHandle, state: CONNECTED")
                listener?.didChangeConnectionStatus(ConnectionStatus(deviceHandle, ConnectionStatus.State.CONNECTED, null))
            }, 1000L)
        }
    }

    override fun send(deviceHandle: Int, data: ByteArray?) {
        // A null data throws here, before anything is posted.
        Manager.Log.i(TAG, "send() deviceHandle: $deviceHandle, size: ${data!!.size}")
        handler.post {
            Manager.Log.i(TAG, "didReceiveConnectionData() deviceHandle: $deviceHandle, size: ${data.size}")
            // The caller's own array is passed back, so changes made to it before the post runs
            // appear in the received data.
            listener?.didReceiveConnectionData(deviceHandle, data)
        }
    }

    override fun rebootHd(deviceHandle: Int) {
        Manager.Log.i(TAG, "rebootHd() deviceHandle: $deviceHandle")
        // Only DISCONNECTED is sent, about 2500 ms later, with no DISCONNECTING step.
        handler.postDelayed({
            Manager.Log.i(TAG, "didChangeConnectionStatus() deviceHandle: $deviceHandle, state: DISCONNECTED")
            listener?.didChangeConnectionStatus(ConnectionStatus(deviceHandle, ConnectionStatus.State.DISCONNECTED, null))
        }, 2500)
    }

    override fun disconnect(deviceHandle: Int) {
        // DISCONNECTING arrives after about 1000 ms and DISCONNECTED after about 2000 ms.
        handler.postDelayed({
            listener?.didChangeConnectionStatus(ConnectionStatus(deviceHandle, ConnectionStatus.State.DISCONNECTING, null))
            handler.postDelayed({
                listener?.didChangeConnectionStatus(ConnectionStatus(deviceHandle, ConnectionStatus.State.DISCONNECTED, null))
            }, 1000L)
        }, 1000L)
    }

    override fun addListener(listener: ConnectionManagerListener?) {
        this.listener = listener
    }
}
