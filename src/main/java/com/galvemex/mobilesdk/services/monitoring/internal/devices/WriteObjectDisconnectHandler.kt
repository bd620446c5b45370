/*
 * Passes a disconnect reason to the callback, paired with the serial number fixed at construction.
 */
package com.galvemex.mobilesdk.services.monitoring.internal.devices

internal class WriteObjectDisconnectHandler(
    private val onDeviceDisconnected: (String, String) -> Unit,
    private val serialNumber: String
) {
    suspend fun invoke(reason: String) {
        onDeviceDisconnected.invoke(serialNumber, reason)
    }
}
