/*
 * Fetches compatibility info from the info repository for one product and turns the returned XML
 * into a compatibility definition. Keys are built from fixed prefixes plus the product's hardware
 * type, and any error is logged and passed on to the caller.
 */
package com.galvemex.mobilesdk.common.internal.infodata

import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.requiredinterface.internal.InfoRepositoryForwardCompatibilityDecorator
import com.galvemex.mobilesdk.services.common.ProductId

private const val INFO_TYPE_PREFIX = "InfoType="
/**
 * The hardware type is appended directly after this prefix to form the product key.
 */
private const val PRODUCT_KEY_PREFIX = INFO_TYPE_PREFIX + "HiProductMobile | HiType="

private const val COMPATIBILITY_DEFINITION_REQUEST_KEY = "CompatibilityDefinitionMobile"

/**
 * Implementation of InfoDataProvider using Required Interface InfoRepository to fetch info data.
 */
internal class InfoDataProviderImpl(
    private val logger: Logger,
    private val infoRepository: InfoRepositoryForwardCompatibilityDecorator,
    private val infoDataXmlParser: InfoDataXmlParser = InfoDataXmlParser,
) : InfoDataProvider {

    override fun getCompatibilityDefinition(
        productId: ProductId,
        baseProductVersion: String?,
    ) =
        try {
            val infoData = infoRepository.getInfoItem(
                itemKey = INFO_TYPE_PREFIX + COMPATIBILITY_DEFINITION_REQUEST_KEY,
                productVersion = productId.firmwareVersion.toString(),
                productKey = PRODUCT_KEY_PREFIX + productId.hardwareType,
                baseProductVersion = baseProductVersion,
            )

            // A null repository item yields null without invoking the parser.
            infoData?.let { infoDataXmlParser.extractCompatibilityDefinition(it) }
        } catch (e: Throwable) {
            // Rethrown after logging, so callers still see the failure.
            logger.debug(TAG, "infoRepository.getInfoItem error: ${e.message}")
            throw e
        }
}
