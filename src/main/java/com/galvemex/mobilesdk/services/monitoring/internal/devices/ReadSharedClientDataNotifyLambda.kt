/*
 * Reports a disconnect for one fixed serial number: each invocation hands its message as-is to the
 * stored callback.
 */
package com.galvemex.mobilesdk.services.monitoring.internal.devices

internal class ReadSharedClientDataNotifyLambda(
    private val onDeviceDisconnected: (serialNumber: String, message: String) -> Unit,
    private val serialNumber: String
) : suspend (String) -> Unit {

    override suspend operator fun invoke(message: String) {
        onDeviceDisconnected(serialNumber, message)
    }
}
