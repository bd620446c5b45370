package com.galvemex.mobilesdk.common.internal.infodata

import com.galvemex.mobilesdk.services.common.ProductId

/**
 * Provider for fetching info data required for compatibility check.
 */
internal interface InfoDataProvider {

    /**
     * Get compatibility definition for the specific product/firmware version pair.
     *
     * @param productId product ID of the device.
     * @param baseProductVersion version of the base product.
     */
    fun getCompatibilityDefinition(
        productId: ProductId,
        baseProductVersion: String?,
    ): CompatibilityDefinition?
}
