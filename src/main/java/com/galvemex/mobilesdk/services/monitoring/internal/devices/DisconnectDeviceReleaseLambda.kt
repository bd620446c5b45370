package com.galvemex.mobilesdk.services.monitoring.internal.devices

import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.serial

internal class DisconnectDeviceReleaseLambda(
    private val mc: LegacyMonitoringDeviceWithNativeMc,
    private val onDeviceDisconnected: (serialNumber: String, message: String) -> Unit,
    private val serialNumber: String
) : suspend (Device) -> Unit {

    override suspend operator fun invoke(coreDevice: Device) {
        // Removing first means a second call finds nothing and releases nothing; the callback
        // still fires, with an empty message.
        mc.connectionMap.remove(coreDevice.serial)?.release()
        onDeviceDisconnected(serialNumber, "")
    }
}
