/*
 * Lists the Bluetooth adapter states the workflow distinguishes, from unknown to activated.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.bluetoothadapterworkflow

enum class BluetoothAdapterStatus {
    UNKNOWN, INACTIVE, ACTIVATING, ACTIVATED
}
