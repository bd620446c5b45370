/*
 * Passes a disconnect reason to the callback, paired with the serial number given when
 * constructed.
 */
package com.galvemex.mobilesdk.services.monitoring.internal.devices

internal class WriteSharedClientDataDisconnectHandler(
    private val onDeviceDisconnected: (String, String) -> Unit,
    private val serialNumber: String
) {
    suspend fun invoke(reason: String) {
        onDeviceDisconnected.invoke(serialNumber, reason)
    }
}
