/*
 * Converts the monitoring object messages into write requests using an extension supplied by mc,
 * then writes them through the device's sam access. Each outcome is logged.
 */
package com.galvemex.mobilesdk.services.monitoring.internal.devices

import com.galvemex.mobilecore.device.Device
import com.galvemex.monitoring.MOObjectMessage
import com.galvemex.mobilesdk.common.internal.TAG
import kotlinx.coroutines.CoroutineScope

internal class WriteObjectDeviceAction(
    private val mc: LegacyMonitoringDeviceWithNativeMc,
    private val requests: List<MOObjectMessage>,
    private val scope: CoroutineScope,
    private val onError: (Boolean) -> Unit
) {
    suspend fun invoke(device: Device) {
        val samRequests = with(mc) { requests.toSamWriteRequests() }
        mc.logger.debug(scope.TAG, "Ready to write : $samRequests")
        device.samAccess.write(samRequests).onSuccess {
            mc.logger.debug(scope.TAG, "device.write($samRequests) with SUCCESS!")
        }.onFailure {
            mc.logger.error(scope.TAG, "Error: $it")
        }.also {
            // onError runs after every write, with true on failure and false on success. It is not
            // called only for errors.
            onError(it.isFailure)
        }
    }
}
