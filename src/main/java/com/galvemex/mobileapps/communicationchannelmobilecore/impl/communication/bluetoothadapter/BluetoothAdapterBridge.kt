/*
 * Exposes the device Bluetooth adapter to the communication layer. It reports the current on/off
 * state, checks whether the app can toggle it, switches it on or off, and fans out state-change
 * events to registered observers. It subscribes to the underlying BluetoothAdapterService only
 * while at least one observer is registered. The first observer added triggers that subscription
 * and the last one removed cancels it. The service must be assigned before observers are added or
 * removed.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.bluetoothadapter

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.galvemex.mobileapps.communicationchannelmobilecore.BluetoothAdapterObserverBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.BluetoothAdapterStateBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogLevel
import com.galvemex.mobileapps.communicationchannelmobilecore.BridgeLogger
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.logging.Logger
import com.galvemex.mobilecore.BluetoothAdapterService
import com.galvemex.mobileapps.communicationchannelmobilecore.BluetoothAdapterBridge as CommunicationChannelMobileCoreBluetoothAdapterBridge

class BluetoothAdapterBridge(
    private val context: Context,
) : CommunicationChannelMobileCoreBluetoothAdapterBridge(),
    BluetoothAdapterService.Observer {
    private var backingService: BluetoothAdapterService? = null
    /**
     * The setter keeps the subscription in step with the observer list. Clearing it unsubscribes
     * from the current service if observers exist. Assigning a new service subscribes to that one
     * if observers exist, so observers already registered keep receiving events.
     */
    internal var service: BluetoothAdapterService?
        get() = this.backingService
        set(value) {
            if (value == null) {
                if (observers.isNotEmpty()) {
                    service?.unregisterObserver(this)
                }
            } else {
                if (observers.isNotEmpty()) {
                    value.registerObserver(this)
                }
            }
            this.backingService = value
        }

    /**
     * Holds observers in registration order, with no duplicates, as enforced by registerObserver.
     */
    private var observers: ArrayList<BluetoothAdapterObserverBridge> = ArrayList()

    override fun getLogger(): BridgeLogger =
        Logger.bluetoothAdapter.common as BridgeLogger

    override fun getCurrentState(): BluetoothAdapterStateBridge {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val currentState = bluetoothManager.adapter.isEnabled

        return if (currentState) {
            BluetoothAdapterStateBridge.ENABLED
        } else {
            BluetoothAdapterStateBridge.DISABLED
        }
    }

    /**
     * The result is true only when a default adapter exists and, on API 31 or later,
     * BLUETOOTH_CONNECT has been granted. For example, on an API 30 device with an adapter the
     * result is true whatever the permission state.
     */
    override fun isStateChangePossible(): Boolean {
        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (API 31) on
        val canOpenConnections =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                true
            } else {
                val hasAskedPermissionBefore = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
                hasAskedPermissionBefore == PackageManager.PERMISSION_GRANTED
            }

        val hasBluetoothAdapter = BluetoothAdapter.getDefaultAdapter() != null

        return hasBluetoothAdapter && canOpenConnections
    }

    /**
     * With no default adapter the safe call makes this do nothing, and the same holds for disable.
     */
    override fun enable() {
        BluetoothAdapter.getDefaultAdapter()?.enable()
    }

    override fun disable() {
        BluetoothAdapter.getDefaultAdapter()?.disable()
    }

    override fun registerObserver(bluetoothAdapterObserver: BluetoothAdapterObserverBridge?) {
        // This throws IllegalArgumentException if no service is assigned, even for a null
        // observer. Duplicates are detected with equals, and only the empty-to-one transition
        // subscribes to the service.
        require(this.service != null)
        if (bluetoothAdapterObserver == null) {
            Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
            return
        }
        if (bluetoothAdapterObserver in this.observers) {
            Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "Observer is already registered")
            return
        }

        if (this.observers.isEmpty()) {
            Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "Observers now exist, monitoring for changes")
            this.service?.registerObserver(this)
        }

        this.observers.add(bluetoothAdapterObserver)
        Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "Observer registered")
    }

    override fun unregisterObserver(bluetoothAdapterObserver: BluetoothAdapterObserverBridge?) {
        require(this.service != null)
        if (bluetoothAdapterObserver == null) {
            Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "Null observer, nothing to do")
            return
        }
        if (bluetoothAdapterObserver !in this.observers) {
            Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "Observer not registered")
            return
        }

        this.observers.remove(bluetoothAdapterObserver)
        Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "Observer was removed")

        // Removing the last observer stops monitoring, and a later registration will subscribe
        // again.
        if (this.observers.isEmpty()) {
            Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "No observers left, not monitoring changes")
            this.service?.unregisterObserver(this)
        }
    }

    /**
     * Called when the bluetooth adapter state changes.
     *
     * @param enabled true if Bluetooth is enabled, otherwise false.
     */
    override fun onBluetoothAdapterStateChanged(enabled: Boolean) {
        // The previous state is not tracked; it is assumed to be the opposite of the new one. For
        // example, enabled=true is reported as DISABLED to ENABLED.
        val oldState: BluetoothAdapterStateBridge =
            if (enabled) BluetoothAdapterStateBridge.DISABLED
            else BluetoothAdapterStateBridge.ENABLED

        val currentState: BluetoothAdapterStateBridge =
            if (enabled) {
                BluetoothAdapterStateBridge.ENABLED
            } else {
                BluetoothAdapterStateBridge.DISABLED
            }

        Logger.bluetoothAdapter.log(BridgeLogLevel.DEBUG, "State changed from $oldState to $currentState")
        // Observers are notified in the order they were registered.
        this.observers.forEach { observer ->
            observer.stateChanged(oldState, currentState)
        }
    }
}
