package com.galvemex.remotecontrol.interfacemodel.requiredinterfaces

/**
 * Looks up an info item as XML for a product and its base product.
 */
interface InfoDbAccess {

    // Get the item related to the fitting considering the hierarchy
    fun getInfoItemXml(productKey: String, productVersion: String, baseProductKey: String, baseProductVersion: String, itemKey: String): String
}
