/*
 * Implements InfoRepository by adding key prefixes before calling HealthInfoAccess. Product
 * versions are returned sorted by Version ordering. A failed supported-objects read is logged and
 * returned as null.
 */
package com.galvemex.health.features

import com.galvemex.health.logger.logE
import com.galvemex.health.utils.Version

private const val TAG = "InfoRepositoryImpl"

private const val INFO_TYPE_INCEPTION = "InfoType="

/**
 * A product key "X" is sent as "InfoType=HiProductMobile | HiType=X".
 */
private const val PRODUCT_KEY_INCEPTION =
    INFO_TYPE_INCEPTION + "HiProductMobile | HiType="

private const val SUPPORTED_OBJECTS_REQUEST_KEY =
    "HiSupportedObjectsMobile"

class InfoRepositoryImpl(
    private val infoAccess: HealthInfoAccess
) : InfoRepository {

    override fun getDeviceProductVersions(productKey: String): List<String> {
        // Each string is wrapped in Version only so it can be sorted by that type's ordering, then
        // turned back into its number string.
        return infoAccess.getProductVersions(PRODUCT_KEY_INCEPTION + productKey)
            .map { Version(it) }
            .sorted()
            .map {it.number}
    }

    override fun getDeviceSupportedObjectsXml(
        productKey: String,
        productVersion: String,
        baseProductVersion: String?
    ): String? {
        return try {
            infoAccess.getInfoItemXml(
            PRODUCT_KEY_INCEPTION + productKey,
            productVersion,
            baseProductVersion,
            INFO_TYPE_INCEPTION + SUPPORTED_OBJECTS_REQUEST_KEY
            )
        } catch (error: Throwable) {
            logE(TAG, "Info DB data read Failed." +
                    " Reason: ${error.message}")
            null
        }
    }
}
