/*
 * Pairs old and new product ids with a serial number and the update payload, and exposes the
 * version of the new id.
 */
package com.galvemex.firmwareupdate.update.model

import com.galvemex.firmwareupdate.helpers.ProductId
import com.galvemex.firmwareupdate.helpers.ProductIdParser
import com.galvemex.firmwareupdate.model.firmwareupdatedata.NewFirmwareUpdateData

data class FirmwareItem(
    val oldProductId: String,
    val newProductId: String,
    val serialNumber: String,
    val newFirmwareData: NewFirmwareUpdateData
) {

    /**
     * Declared in the body, so it is left out of the generated equals, hashCode and toString.
     */
    private val newProductIdParsed: ProductId? = ProductIdParser.parseProductId(newProductId)

    val newVersion: String
        get() {
            // Falls back to the whole newProductId string when parsing yields null.
            return this.newProductIdParsed?.version ?: newProductId
        }


}
