/*
 * Keeps a cached copy of the Bluetooth adapter's enabled state and passes changes on to registered
 * listener lambdas. Construction registers a state observer with the async service and then asks
 * for the current state. State changes and enable-adapter results are posted to the main thread,
 * stored in enabledState and sent to every listener. The isEnabled query result only updates the
 * cached value and calls no listener.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.services

import com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterIsEnabledObserver
import com.galvemex.mobileapps.hdpairingservices.PairingError
import com.galvemex.mobileapps.requiredinterface.BluetoothAdapterWorkflowServiceAsync
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class BluetoothAdapterService(
    private val bluetoothAdapterWorkflowServiceAsync: BluetoothAdapterWorkflowServiceAsync
) {
    /**
     * Stays null until the first result arrives, and becomes null again if the query reports null.
     */
    var enabledState: Boolean? = null
        private set
    private val bluetoothAdapterObserver = BluetoothAdapterObserver(this)
    private val observers = mutableListOf<(Boolean) -> Unit>()

    private class BluetoothAdapterObserver(
        private val bluetoothAdapterService: BluetoothAdapterService
    ) : com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterObserver() {
        override fun stateChanged(enabledState: Boolean) {
            // Both the write and the listener loop run on the main thread, not on the callback's
            // thread.
            ThreadHelper.postOnMainThread {
                bluetoothAdapterService.enabledState = enabledState
                bluetoothAdapterService.observers.forEach { it(enabledState) }
            }
        }

        // Errors are ignored, so enabledState keeps its last value.
        override fun onError(pairingError: PairingError) {}
    }

    init {
        bluetoothAdapterWorkflowServiceAsync.registerObserverAsync(bluetoothAdapterObserver)
        isEnabledAsync()
    }

    @Suppress("unused")
    protected fun finalize() {
        // Runs only if the garbage collector finalizes this object. Until then the service keeps
        // the observer registered.
        bluetoothAdapterWorkflowServiceAsync.unregisterObserverAsync(bluetoothAdapterObserver)
    }

    private class BluetoothAdapterEnableAdapterObserver(
        private val bluetoothAdapterService: BluetoothAdapterService
    ) : com.galvemex.mobileapps.hdpairingservices.BluetoothAdapterEnableAdapterObserver() {
        override fun onEnableAdapterResult(enabled: Boolean) {
            ThreadHelper.postOnMainThread {
                bluetoothAdapterService.enabledState = enabled
                bluetoothAdapterService.observers.forEach { it(enabled) }
            }
        }
    }

    fun registerObserver(observer: (Boolean) -> Unit) {
        observers.add(observer)
    }

    /**
     * Removal goes by equality, and for lambdas that means the same instance, so callers must pass
     * the exact lambda they registered.
     */
    fun unregisterObserver(observer: (Boolean) -> Unit) {
        observers.remove(observer)
    }

    fun isEnabledAsync() {
        val stateObserver = object : BluetoothAdapterIsEnabledObserver() {
            // The value may be null and is stored as it is.
            override fun onIsEnabledResult(isEnabled: Boolean?) {
                ThreadHelper.postOnMainThread {
                    enabledState = isEnabled
                }
            }
        }
        bluetoothAdapterWorkflowServiceAsync.isEnabledAsync(stateObserver)
    }

    fun enableAdapterAsync() {
        // Each request gets a new observer. Its result notifies listeners just as a state change
        // does.
        val observer = BluetoothAdapterEnableAdapterObserver(this)
        bluetoothAdapterWorkflowServiceAsync.enableAdapterAsync(
            observer
        )
    }
}
