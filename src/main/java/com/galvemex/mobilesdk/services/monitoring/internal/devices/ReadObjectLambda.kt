/*
 * Reads the given requests through the device's SAM access, converting requests and responses with
 * extension functions that live on mc.
 */
package com.galvemex.mobilesdk.services.monitoring.internal.devices

import com.galvemex.mobilecore.device.Device
import com.galvemex.monitoring.MOObjectMessage
import com.galvemex.monitoring.MOReadObjectRequest

internal class ReadObjectLambda(
    private val mc: LegacyMonitoringDeviceWithNativeMc,
    private val requests: List<MOReadObjectRequest>,
    private val results: (connectionInterest: ArrayList<MOObjectMessage>) -> Unit
) : suspend (Device) -> Unit {

    override suspend operator fun invoke(coreDevice: Device) {
        val result = coreDevice.samAccess.read(requests = with(mc) { requests.toSamReadRequests() })
        // A failed read returns without calling results, so the caller gets no notice.
        if (result.isSuccess) {
            results(with(mc) { result.getOrThrow().toMOObjectMessages() })
        }
    }
}
