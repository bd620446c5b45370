package com.galvemex.mobilesdk.services.monitoring.internal.devices

import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilesdk.services.nativemobilecore.extensions.serial

internal class ConnectDeviceOpenLambda(
    private val mc: LegacyMonitoringDeviceWithNativeMc,
    private val onDeviceConnected: (serialNumber: String) -> Unit,
    private val onDeviceDisconnected: (serialNumber: String, message: String) -> Unit
) : suspend (Device) -> Unit {

    override suspend operator fun invoke(coreDevice: Device) {
        // Storing the connection before notifying lets the connected callback find it in
        // connectionMap; a failed open reports the exception message (empty when it has none).
        val result = mc.connectionManager.open(coreDevice)
        if (result.isSuccess) {
            mc.connectionMap[coreDevice.serial] = result.getOrThrow()
            onDeviceConnected(coreDevice.serial)
        } else {
            onDeviceDisconnected(
                /* serialNumber = */ coreDevice.serial,
                /* message = */ result.exceptionOrNull()?.message.orEmpty()
            )
        }
    }
}
