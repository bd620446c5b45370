/*
 * Wraps an info repository so that a lookup which throws for a product version is retried with an
 * optional base version. The first exception is rethrown when no base version is given or the base
 * lookup returns null. Product version listing passes straight through.
 */
package com.galvemex.mobilesdk.requiredinterface.internal

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.InfoRepository
import com.galvemex.mobilesdk.requiredinterface.Logger

internal class InfoRepositoryForwardCompatibilityDecorator(
    private val logger: Logger,
    private val infoRepository: InfoRepository
) {
    fun getInfoItem(
        productKey: String,
        productVersion: String,
        itemKey: String,
        baseProductVersion: String?
    ): String? {

        try {
            logger.debug(TAG, "Try fetching info item for product version: $productVersion")
            val infoItem = infoRepository.getInfoItem(productKey, productVersion, itemKey)
            logger.debug(
                TAG, "Successfully fetched info item for product version: $productVersion"
            )
            // A null from the first lookup is returned as is and does not trigger the fallback.
            return infoItem
        } catch (throwable: Throwable) {
            logger.debug(
                TAG,
                "Failed to fetch info item for product version: $productVersion." +
                    " Fallback to base product version: $baseProductVersion"
            )
            baseProductVersion?.let {
                // If this base lookup throws, its exception propagates in place of the first one.
                val infoItem = infoRepository.getInfoItem(productKey, baseProductVersion, itemKey)
                logger.debug(
                    TAG, "Successfully fetched info item with base product version: " +
                        "$baseProductVersion for product version: $productVersion"
                )
                // A null base result is not returned, so control falls through to rethrow the
                // first error.
                infoItem.takeIf { it != null }?.let {
                    return it
                }
            }

            throw throwable
        }
    }

    fun getProductVersions(productKey: String) = infoRepository.getProductVersions(productKey)
}
