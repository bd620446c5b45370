/*
 * Adapts InfoAccessPoint to the SDK's InfoRepository. Item lookups are passed on with no base
 * product key or version, and version lookups are passed through unchanged.
 */
package com.galvemex.mobileapps.glue.mobilesdk

import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilesdk.requiredinterface.InfoRepository

class InfoRepositoryGlue(
    private var infoAccessPoint: InfoAccessPoint,
    private var logger: PlatformLogger
) : InfoRepository {

    override fun getInfoItem(productKey: String, productVersion: String, itemKey: String): String {
        val infoItem = infoAccessPoint.getInfoItemString(
            productKey,
            productVersion,
            null,
            null,
            itemKey
        )

        // A non-null error is logged at ERROR and mapped to an empty string; otherwise the stored
        // result is returned as is.
        return if (infoItem.error != null) {
            logger.log(LogLevel.ERROR, infoItem.error)
            ""
        } else {
            infoItem.result
        }
    }

    override fun getProductVersions(productKey: String): ArrayList<String> {
        return infoAccessPoint.getProductVersions(productKey)
    }

}
