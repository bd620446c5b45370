/*
 * Fetches one info item for a device descriptor and info type, extracts the attributes of the
 * converter's tag and passes them to the converter. Any exception thrown along the way ends up in
 * a failed Result. This includes an empty attribute list.
 */
package com.galvemex.firmwareupdate.preparation.parser

import com.galvemex.firmwareupdate.InfoAccess
import com.galvemex.firmwareupdate.errors.ConversionError
import com.galvemex.firmwareupdate.firmwaredevice.Descriptor
import com.galvemex.firmwareupdate.helpers.InfoAccessXmlParser

/**
 * Parser for retrieving InfoItems from the InfoDb and extracting raw information from it
 */
class InfoDbParser(
    private val infoAccess: InfoAccess,
    private val parser: InfoAccessXmlParser,
) {
    /**
     * Each key goes into the item key as "InfoType=<key>".
     */
    enum class InfoType(val key: String) {
        FILE_SYSTEM_INFO_MOBILE("FileSystemInfoMobile"),
        HI_SUPPORTED_OBJECTS_MOBILE("HiSupportedObjectsMobile"),
    }

    /**
     * Parses an InfoItem using the provided [XmlAttributeConverter]
     * Returns a failed [Result] when anything goes wrong.
     */
    suspend fun <T> parse(
        descriptor: Descriptor,
        infoType: InfoType,
        converter: XmlAttributeConverter<T>,
    ): Result<T> =
        runCatching {
            // A null version becomes empty for both the product version and the base version.
            val infoItem = infoAccess.getInfoItem(
                productKey = "InfoType=HiProductMobile | HiType=${descriptor.deviceType}",
                productVersion = descriptor.version ?: "",
                baseProductVersion = descriptor.version ?: "",
                itemKey = "InfoType=${infoType.key}",
            )
            // This call returns its own Result, which the next step unwraps.
            parser.getAttributesOfTag(infoItem, converter.relevantTag)
        }.mapCatching { result ->
            val attributes = result.getOrElse { emptyList() }
            // An inner failure or an empty list becomes NothingToConvert, with the inner exception
            // kept as the cause.
            if (result.isFailure || attributes.isEmpty()) {
                throw ConversionError.NothingToConvert(
                    reason = "No attributes found for ${converter.relevantTag}",
                    error = result.exceptionOrNull(),
                )
            }
            // Errors that the converter throws, such as a missing file id, are caught by
            // mapCatching.
            converter.convert(attributes)
        }
}
