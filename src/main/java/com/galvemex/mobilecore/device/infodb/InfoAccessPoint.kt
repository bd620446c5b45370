/*
 * Suspending contract that lists a product key's versions and reads string items, with each result
 * wrapped in Result.
 */
package com.galvemex.mobilecore.device.infodb

interface InfoAccessPoint {
    suspend fun getProductVersions(productKey: String): Result<List<String>>

    suspend fun getInfoItemString(
        product: InfoAccessProduct,
        baseProduct: InfoAccessProduct? = null,
        itemKey: String
    ): Result<String>
}


