package com.galvemex.firmwareupdate

/**
 * Gives access to information items and versions of a product.
 */
public interface InfoAccess {
    /** Returns all product versions which are available for the given product key. */
    public fun getProductVersions(productKey: String): List<String>

    /**
     * Returns the information item of the requested productVersion with the requested [itemKey]. If the [productVersion]
     * is not available for the current product, the given [baseProductVersion] can be used to return
     * the fallback information item. If the required [itemKey] is also not available for the [baseProductVersion],
     * an empty String should be returned.
     */
    public fun getInfoItem(
        productKey: String,
        productVersion: String,
        baseProductVersion: String,
        itemKey: String,
    ): String
}
