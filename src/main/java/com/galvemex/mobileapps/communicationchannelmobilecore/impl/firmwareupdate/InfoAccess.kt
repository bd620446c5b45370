/*
 * Implements the firmware update library's InfoAccess by forwarding calls to a mobilecore
 * InfoAccessPoint. Item lookups return the string result, or an empty string on error, and version
 * lists pass straight through.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.firmwareupdate

import com.galvemex.mobilecore.InfoAccessPoint

/**
 * {@code InfoAccess} interface implementation to pass on to the firmware update library.
 */
internal class InfoAccess(private val infoAccessPoint: InfoAccessPoint) : com.galvemex.firmwareupdate.InfoAccess {
    override fun getInfoItem(
        productKey: String,
        productVersion: String,
        baseProductVersion: String,
        itemKey: String,
    ): String {
        val infoItemResult = infoAccessPoint.getInfoItemString(
            productKey,
            productVersion,
            null,
            null,
            itemKey,
        )
        // An empty error string signals success, and the result is then assumed to be non-null. A
        // null result at this point would throw.
        return if (infoItemResult.error.isEmpty()) {
            infoItemResult.result!!
        } else { "" }
    }

    override fun getProductVersions(productKey: String): List<String> {
        return infoAccessPoint.getProductVersions(productKey)
    }
}
