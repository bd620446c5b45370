/*
 * Builds a map from device object id to ObjectInformation out of an XML string. The parser
 * collects the attributes of each SupportedObject tag. Each named entry becomes an id with its
 * item count descriptor from the dimension repository and its notify flag. A failure from the
 * parser is passed through unchanged.
 */
package com.galvemex.mobilecore.device.infodb

import com.galvemex.communicationtypes.deviceobject.DimensionRepository
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.createFrom
import com.galvemex.mobilecore.device.sam.ObjectInformation

internal object SupportedObjectsParser {
    private const val SUPPORTED_OBJECT_TAG = "SupportedObject"
    private const val SUPPORTED_OBJECT_ATTRIBUTE_NAME = "Name"
    private const val SUPPORTED_OBJECT_ATTRIBUTE_NOTIFIABLE = "Notifiable"
    private const val SUPPORTED_OBJECT_ATTRIBUTE_NOTIFIABLE_TRUE = "true"

    suspend fun parseSupportedObjects(
        supportedObjectsXml: String,
        dimensionRepository: DimensionRepository,
        infoAccessXmlParserFactory: InfoAccessXmlParserFactory,
    ): Result<Map<DeviceObjectId, ObjectInformation>> {
        val parser =
            infoAccessXmlParserFactory.create(supportedObjectsXml)

        // The map is created on each call and is filled only inside map, so it stays empty and
        // unused when the parse fails.
        val supportedObjects =
            mutableMapOf<DeviceObjectId, ObjectInformation>()

        return parser.getAttributesOfTags(
            tag = SUPPORTED_OBJECT_TAG
        ).map {
            for (attributes in it) {
                // A tag without a Name attribute adds no entry.
                attributes[SUPPORTED_OBJECT_ATTRIBUTE_NAME]?.let {
                    val deviceObjectId = DeviceObjectId.createFrom(it)
                    val itemCountDescriptor = dimensionRepository.getItemCountDescriptor(deviceObjectId)

                    // Only the exact string "true" counts, so a missing attribute, "True" or "1"
                    // all give false.
                    val notifiable = attributes[SUPPORTED_OBJECT_ATTRIBUTE_NOTIFIABLE] ==
                            SUPPORTED_OBJECT_ATTRIBUTE_NOTIFIABLE_TRUE

                    // A repeated Name overwrites the earlier entry, so the last tag with that id
                    // wins.
                    supportedObjects[deviceObjectId] = ObjectInformation(
                        id = deviceObjectId,
                        isNotifiable = notifiable,
                        itemCountDescriptor = itemCountDescriptor
                    )
                }
            }

            supportedObjects
        }
    }
}
