/*
 * Maps an adapter's enabled flag to a status: true gives ACTIVATED and false gives INACTIVE.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow

class BluetoothAdapterStatusParser {
    companion object {
        /**
         * Never returns UNKNOWN or ACTIVATING.
         */
        fun toBluetoothAdapterStatus(enabledState: Boolean): BluetoothAdapterStatus {
            return if (enabledState) {
                return BluetoothAdapterStatus.ACTIVATED
            } else {
                return BluetoothAdapterStatus.INACTIVE
            }
        }
    }
}
