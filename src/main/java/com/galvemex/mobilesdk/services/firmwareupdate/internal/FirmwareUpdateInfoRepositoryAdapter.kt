/*
 * Lets the firmware update component read info items and product versions through the SDK's info
 * repository wrapper. getInfoItem forwards its keys and returns only the result value of the
 * wrapped call, while getProductVersions passes straight through.
 */
package com.galvemex.mobilesdk.services.firmwareupdate.internal

import com.galvemex.firmwareupdate.InfoAccess
import com.galvemex.mobilesdk.services.common.internal.InfoRepositoryWrapper

internal class FirmwareUpdateInfoRepositoryAdapter(
    val infoRepository: InfoRepositoryWrapper
) : InfoAccess {
    override fun getInfoItem(
        productKey: String,
        productVersion: String,
        baseProductVersion: String,
        itemKey: String
    ): String {
        return infoRepository.getInfoItemString(
            productKey, productVersion, baseProductVersion, baseProductVersion, itemKey
        ).result
    }

    override fun getProductVersions(productKey: String): List<String> {
        return infoRepository.getProductVersions(productKey)
    }
}
