/*
 * Answers info-database queries by passing them to the repository decorator and wrapping each
 * outcome in a Result, so anything the decorator throws comes back as a failure.
 */
package com.galvemex.mobilesdk.services.nativemobilecore

import com.galvemex.mobilecore.device.infodb.InfoAccessPoint
import com.galvemex.mobilecore.device.infodb.InfoAccessProduct
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator

internal class InfoAccessPointImpl(
    private val infoRepositoryForwardCompatibilityDecorator: InfoRepositoryForwardCompatibilityDecorator
): InfoAccessPoint {
    override suspend fun getInfoItemString(
        product: InfoAccessProduct,
        baseProduct: InfoAccessProduct?,
        itemKey: String
    ): Result<String> {
        return try {
            // A product with no version is queried with an empty version string, and a missing
            // base product passes a null base version.
            val res = infoRepositoryForwardCompatibilityDecorator.getInfoItem(product.key, product.version ?: "", itemKey, baseProduct?.version)
            // A null lookup result makes checkNotNull throw, and the catch below turns that into a
            // failure.
            Result.success(checkNotNull(res))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun getProductVersions(productKey: String): Result<List<String>> {
        return try {
            val res = infoRepositoryForwardCompatibilityDecorator.getProductVersions(productKey)
            Result.success(res)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

}
