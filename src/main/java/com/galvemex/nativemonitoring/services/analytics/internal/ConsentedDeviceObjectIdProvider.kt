/*
 * Chooses which logging device objects to read from a device, starting from a fixed set of three
 * log object ids. It first keeps those the device supports together with their state object, then
 * those whose schema id has analytics consent from the injected provider. The result may be empty.
 */
package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.extensions.getStateObjectId
import com.galvemex.nativemonitoring.common.internal.extensions.getSchemaId
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.requiredinterface.AnalyticsConsentProvider

internal class ConsentedDeviceObjectIdProvider(
    private val analyticsConsentProvider: AnalyticsConsentProvider,
) {
    @Throws(MonitoringError.Internal::class)
    fun getSupportedAndConsentedDeviceObjectIds(device: MonitoringDevice): Set<DeviceObjectId> {
        return loggingDeviceObjectIds
            .filter {
                // Support is checked for the object and its state object in one call, so an object
                // whose state object is unsupported is dropped.
                device.areObjectsSupported(
                    it,
                    it.getStateObjectId()
                )
            }
            .filter {
                analyticsConsentProvider.isConsentProvided(it.getSchemaId())
            }.toSet()
    }

    companion object {
        val loggingDeviceObjectIds: Set<DeviceObjectId> = setOf(
            DeviceObjectId.EVENT_LOG_TABLE,
            DeviceObjectId.EXCEPTION_LOG,
            DeviceObjectId.EXCEPTION_LOG_BLOB,
        )
    }
}
