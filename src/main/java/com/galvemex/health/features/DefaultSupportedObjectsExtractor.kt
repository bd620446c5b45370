/*
 * Turns a device's supported-objects XML into a list of DeviceObjectId values. It fetches the XML
 * from infoRepository by product key and version, then has infoDataXmlParser pull out the object
 * names. extractForLatestProductVersion picks the last version returned for a product key and
 * hands it to extractForProductVersion. Missing XML or versions give an empty list, and names that
 * safeCreateFrom rejects are dropped.
 */
package com.galvemex.health.features

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.extensions.safeCreateFrom

internal class DefaultSupportedObjectsExtractor(
    private val infoRepository: InfoRepository,
    private val infoDataXmlParser: InfoDataXmlParser = InfoDataXmlParser,
) : SupportedObjectsExtractor {
    /**
     * A null XML and a null parser result both fall through to emptyList(). Names that
     * safeCreateFrom maps to null are skipped by mapNotNull, so three names with one unknown give
     * two ids.
     */
    override fun extractForProductVersion(
        productKey: String,
        productVersion: String,
        baseProductVersion: String?,
    ): List<DeviceObjectId> = infoRepository
        .getDeviceSupportedObjectsXml(
            productKey = productKey,
            productVersion = productVersion,
            baseProductVersion = baseProductVersion,
        )
        ?.let(infoDataXmlParser::extractHiSupportedObjectsList)
        ?.let { objectNameList ->
            objectNameList.mapNotNull { objectName ->
                DeviceObjectId.safeCreateFrom(objectName)
            }
        }
        ?: emptyList()

    /**
     * lastOrNull treats the final entry of getDeviceProductVersions as the latest, and an empty
     * version list gives an empty result.
     */
    override fun extractForLatestProductVersion(
        productKey: String,
        baseProductVersion: String?,
    ): List<DeviceObjectId> = infoRepository
        .getDeviceProductVersions(productKey)
        .lastOrNull()
        ?.let { productVersion ->
            extractForProductVersion(
                productKey = productKey,
                productVersion = productVersion,
                baseProductVersion = baseProductVersion,
            )
        }
        .orEmpty()
}
