/*
 * Answers whether a device supports a given device object, caching each device's supported set
 * under its serial number so extraction runs once per serial number.
 */
package com.galvemex.health.features

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.device.internal.HCHealthDevice

internal class DeviceObjectsHelper(
    private val supportedObjectsExtractor: SupportedObjectsExtractor,
) {

    private val deviceObjectsCache = mutableMapOf<String, Set<DeviceObjectId>>()

    private val lock = Any()

    internal fun isObjectSupported(device: HCHealthDevice, deviceObjectId: DeviceObjectId): Boolean =
        synchronized(lock) {
            // The cache is filled on the first query for a serial number and never cleared.
            // Extraction runs inside the lock, so concurrent first queries wait instead of
            // extracting twice.
            deviceObjectsCache.getOrPut(device.serialNumber) {
                supportedObjectsExtractor.extractForProductVersion(device).toSet()
            }.contains(deviceObjectId)
        }
}

internal fun DeviceObjectsHelper.supportsPhoneEar(device: HCHealthDevice): Boolean = isObjectSupported(device, DeviceObjectId.PHONE_EAR_SIDE)
