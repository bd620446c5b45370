package com.galvemex.health.features

/**
 * Reads device info data based on the specified product key and product version.
 *
 */
interface InfoRepository {

    fun getDeviceProductVersions(productKey: String): List<String>

    /**
     * Returns null when the info item cannot be read.
     */
    fun getDeviceSupportedObjectsXml(
        productKey: String,
        productVersion: String,
        baseProductVersion: String?
    ): String?

}
