/*
 * Exposes one mobile core device through the bridge connection API by handing the work to a lazily
 * created OpenConnectionBridge. open creates that delegate when none exists, and the state,
 * disconnect reason and close calls read it under one ReentrantLock, falling back to Disconnected
 * or UNDEFINED when there is none. The class registers itself as the delegate's observer only
 * while it has observers of its own, and passes each event on to them. When an event reports that
 * the connection ended, the delegate is dropped so the next open builds a fresh one, while the
 * device reported on OPEN is kept for descriptors and paired handles.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.connection

import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionDisconnectReasonBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionObserverBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionStateBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.ObjectRequest
import com.galvemex.mobileapps.communicationchannelmobilecore.OpenOptionsBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.OpenResultBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.PairedDeviceHandleBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery.DeviceDescriptorBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.ConnectionState
import com.galvemex.mobilecore.Device
import com.galvemex.mobilecore.MobileCoreController
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.removeMcDevice
import com.galvemex.mobilesdk.services.common.AsyncResult

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class ConnectionBridge(private val device: Device) :
    com.galvemex.mobileapps.communicationchannelmobilecore.ConnectionBridge(), OpenConnectionObserver {

    // region properties
    override fun getLogger(): BridgeLogger = Logger.connection.common

    /**
     * Device reported by an OPEN event, preferred over the constructor device because it carries
     * the complete descriptor; only OPEN events write it.
     */
    private var deviceWithDescriptor: Device? = null
    /**
     * Null before the first open and again after an event reports that the connection ended.
     */
    private var openConnectionBridge: OpenConnectionBridge? = null
    /**
     * Guards the three fields around it, which both callers and onConnectingStateChanged read and
     * write.
     */
    private val lock = ReentrantLock()
    /**
     * While this list is non-empty, this object is meant to be registered with the delegate.
     */
    private val observers = mutableListOf<ConnectionObserverBridge>()
    // endregion

    override fun open(options: OpenOptionsBridge, objectRequests: ArrayList<ObjectRequest>): OpenResultBridge {
        // A delegate made after an earlier one ended starts with no observer, so this object
        // registers with it here when observers already exist.
        val connection = lock.withLock {
            if (openConnectionBridge == null) {
                openConnectionBridge = OpenConnectionBridge(device)
            }
            openConnectionBridge?.let {
                if (observers.isNotEmpty()) {
                    Logger.connection.log(BridgeLogLevel.DEBUG, "Observers exist, monitoring for changes")
                    it.registerObserver(this)
                }
            }
            // Non-null here because it was assigned above within the same lock hold.
            openConnectionBridge!!
        }

        return lock.withLock {
            // Uses the connection taken in the first block, so an ending event between the two
            // blocks cannot leave it missing.
            connection.open(options, objectRequests)
        }
    }

    override fun getConnectionState(): ConnectionStateBridge {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Connection state requested for ${Device(device)}")
        // Reported when there is no delegate, before the first open or after the connection ended.
        var connectionState = ConnectionStateBridge(ConnectionState.Disconnected)

        lock.withLock {
            openConnectionBridge?.let {
                connectionState = it.getConnectionState()
            }
        }

        return connectionState
    }

    override fun getDeviceDescriptor(): DeviceDescriptorBridge {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Device descriptor requested for ${Device(device)}")

        return lock.withLock {
            // After an OPEN event, the descriptor is built from the device that event reported.
            val completeDeviceDescriptor = deviceWithDescriptor?.let {
                Logger.connection.log(BridgeLogLevel.DEBUG, "Return complete descriptor for ${Device(device)}")
                DeviceDescriptorBridge(it)
            }

            if (completeDeviceDescriptor != null) {
                // withLock is inline, so this return leaves the whole function and the lock is
                // still released.
                return completeDeviceDescriptor
            }

            Logger.connection.log(BridgeLogLevel.DEBUG, "Return partial descriptor for ${Device(device)}")

            // Without an OPEN device, fall back to the constructor device, which yields only a
            // partial descriptor.
            DeviceDescriptorBridge(device)
        }
    }

    override fun getPairedDeviceHandle(): PairedDeviceHandleBridge? {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Paired device handle requested for ${Device(device)}")
        val deviceSerializer = MobileCoreController.sharedInstance.deviceSerializer

        var handle: PairedDeviceHandleBridge? = null

        lock.withLock {
            // The device from the OPEN event is preferred so the handle holds its full descriptor.
            val deviceToSerialize: Device = deviceWithDescriptor ?: device
            try {
                val serializedValue = deviceSerializer.serialize(deviceToSerialize)
                handle = PairedDeviceHandleBridge(serializedValue.data.toByteArray())
            } catch (e: Exception) {
                // Serialization errors are logged and swallowed, and the method then returns null.
                Logger.connection.log(BridgeLogLevel.ERROR, "Serialized handle is invalid")
            }
        }

        return handle
    }

    override fun getDisconnectReason(): ConnectionDisconnectReasonBridge {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Disconnect reason called for ${Device(device)}")
        // Stays UNDEFINED when there is no delegate.
        var reason = ConnectionDisconnectReasonBridge.UNDEFINED

        lock.withLock {
            this.openConnectionBridge?.let {
                reason = it.getDisconnectReason()
            }
        }

        return reason
    }

    override fun startUnpairing() {
        Logger.connection.log(BridgeLogLevel.DEBUG, "StartUnpairing called  for ${Device(device)}")

        // Runs asynchronously through the pairing service, and the result is only logged, so the
        // caller learns nothing of success or failure from this call.
        GalvemexMobile.shared.getPairingService().removeMcDevice(device, true) { result ->
            when (result) {
                is AsyncResult.Failure -> Logger.connection.log(BridgeLogLevel.DEBUG, "Removing ${Device(device)} from SDK failed: ${(result.error as SMError).description}")
                is AsyncResult.Success -> Logger.connection.log(BridgeLogLevel.DEBUG, "Removed ${Device(device)} from SDK.")
            }
        }
    }

    override fun close() {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Request to close the connection for ${Device(device)}")
        lock.withLock {
            // Does nothing without a delegate; the delegate is cleared later, when an event
            // reports that the connection ended, not here.
            openConnectionBridge?.close()
        }
    }

    override fun registerObserver(observer: ConnectionObserverBridge?) {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Request to add an observer for ${Device(device)}")

        if (observer == null) {
            Logger.connection.log(BridgeLogLevel.ERROR, "No observer provided - ignoring!")
            return
        }

        // An observer added twice is kept once, so it gets each event only once.
        if (observers.contains(observer)) {
            Logger.connection.log(BridgeLogLevel.DEBUG, "Observer is already registered")
            return
        }

        lock.withLock {
            openConnectionBridge?.let {
                // Only the first observer registers this object with the delegate; with no
                // delegate yet, open does that later.
                if (observers.isEmpty()) {
                    Logger.connection.log(BridgeLogLevel.DEBUG, "Observers now exist, monitoring for changes")
                    it.registerObserver(this)
                }
            }

            observers.add(observer)
        }
    }

    override fun unregisterObserver(observer: ConnectionObserverBridge?) {
        Logger.connection.log(BridgeLogLevel.DEBUG, "Request to remove an observer for ${Device(device)}")

        if (observer == null) {
            Logger.connection.log(BridgeLogLevel.ERROR, "No observer provided - ignoring!")
            return
        }

        // remove returns false when the observer was not in the list.
        val removed = lock.withLock {
            observers.remove(observer)
        }

        if (!removed) {
            Logger.connection.log(BridgeLogLevel.DEBUG, "Observer is not registered")
            return
        }

        lock.withLock {
            openConnectionBridge?.let {
                // Once the last observer leaves, this object stops listening to the delegate; open
                // registers it again if observers come back.
                if (observers.isEmpty()) {
                    Logger.connection.log(BridgeLogLevel.DEBUG, "No observers left, not monitoring changes")
                    it.unregisterObserver(this)
                }
            }
        }
    }

    // region Events

    override fun onConnectingStateChanged(connectionState: ConnectionStateBridge, device: Device?, connectionEnded: Boolean) {
        Logger.connection.log(BridgeLogLevel.DEBUG, "onConnectingStateChanged called for ${device?.let { Device(it) }}: ${connectionState.name}")

        // keep reference to last status and device for serialization etc.
        if (connectionState == ConnectionStateBridge.OPEN) {
            // Only an OPEN event stores the device, and other states leave the stored device
            // untouched.
            lock.withLock {
                deviceWithDescriptor = device
            }
        }

        // propagate event to registered observers
        for (observer in lock.withLock { observers.toList() }) {
            // Observers are called from a copy taken under the lock, so they run without holding
            // it and may register or unregister during the loop.
            observer.onConnectionStateChanged(connectionState)
        }

        // release open connection
        if (connectionEnded) {
            // Dropping the ended delegate makes the next open create a new one, which then gets
            // observers registered again.
            lock.withLock {
                openConnectionBridge = null
            }
        }
    }
    // endregion
}
