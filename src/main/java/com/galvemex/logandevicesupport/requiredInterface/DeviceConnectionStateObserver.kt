/*
 * Callback pair through which a listener learns that a device connected or disconnected.
 */
package com.galvemex.logandevicesupport.requiredInterface

import com.galvemex.logandevicesupport.device.LDSDevice

interface DeviceConnectionStateObserver {

    fun onConnected(device: LDSDevice)

    fun onDisconnected(device: LDSDevice)

}
