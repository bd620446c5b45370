@file:JvmName("SupportedObjectsExtractorKt")

package com.galvemex.health.features

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.device.internal.HCHealthDevice

/**
 * Get the supported fetch/subscribe objects for the HCHealthDevice object.
 *
 * @param device the device to extract information from.
 * @return the supported fetch/subscribe objects.
 */
@PublishedApi
internal fun SupportedObjectsExtractor.extractForProductVersion(
    device: HCHealthDevice
): List<DeviceObjectId> = extractForProductVersion(device.productKey, device.productVersion, device.baseProductVersion)
