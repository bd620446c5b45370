package com.galvemex.health.features

/**
 * These methods are for retrieving info data from the device.
 */
interface HealthInfoAccess {
    /**
     * Reads the device's product versions objects list.
     * @param productKey The selected HiType
     * @return List of version strings
     */
    fun getProductVersions(productKey: String): List<String>

    /**
     * Reads an info item of the device, e.g. its supported object list.
     *
     * @param productKey The selected HiType
     * @param productVersion The version of the selected HiType
     * @param baseProductVersion The version of the base of the selected HiType
     * @param itemKey The key of the requested info item
     * @return If there is data, returns the XML as string
     */
    @Throws(Throwable::class)
    fun getInfoItemXml(
        productKey: String,
        productVersion: String,
        baseProductVersion: String?,
        itemKey: String
    ): String
}
