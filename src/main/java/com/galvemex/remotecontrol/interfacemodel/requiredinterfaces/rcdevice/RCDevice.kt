package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice

import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.types.descriptor.DeviceDescriptor

// Provides access to the RC connected device.
interface RCDevice: SamAccess, FileAccess {

    // Get the information about the connected device.
    val deviceDescriptor: DeviceDescriptor

    // Determines if the RCDevice is connected to a given client.
    fun isConnected(clientHandle: Int): Boolean
}
