package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow

/**
 * Receives Bluetooth adapter state changes as a BluetoothAdapterStatus.
 */
interface BluetoothAdapterEventObserver {
    /**
     * Should be called when the bluetooth adapter state changes
     *
     * @param status new bluetooth adapter status
     */
    fun onStateChanged(status: BluetoothAdapterStatus)
}
