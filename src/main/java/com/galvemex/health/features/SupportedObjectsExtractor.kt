package com.galvemex.health.features

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.device.internal.HCHealthDevice

/**
 * An interface exposing methods for extracting supported fetch/subscribe objects.
 */
internal interface SupportedObjectsExtractor {
    /**
     * Get the supported fetch/subscribe objects for the provided device.
     *
     * @param productKey            the device product key.
     * @param productVersion        the firmware version to select the corresponding objects for.
     * @param baseProductVersion    the base product version.
     * @return the supported fetch/subscribe objects.
     */
    fun extractForProductVersion(
        productKey: String,
        productVersion: String,
        baseProductVersion: String?
    ): List<DeviceObjectId>

    /**
     * Get the supported fetch/subscribe objects for a device with the latest firmware version.
     * @param productKey         the device product key.
     * @param baseProductVersion the base product version.
     * @return the supported fetch/subscribe objects on a device with the latest firmware version.
     */
    fun extractForLatestProductVersion(productKey: String, baseProductVersion: String?): List<DeviceObjectId>
}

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
