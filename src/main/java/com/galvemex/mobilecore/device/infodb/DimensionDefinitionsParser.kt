/*
 * Turns dimension definitions XML into a map from dimension name to integer size, using a parser
 * built from the given factory. Dimension tags missing a name, or whose size is not an integer,
 * are skipped; a parser failure is returned unchanged.
 */
package com.galvemex.mobilecore.device.infodb

import kotlin.text.toIntOrNull

internal object DimensionDefinitionsParser {
    private const val DIMENSION_TAG = "Dimension"
    private const val DIMENSION_ATTRIBUTE_NAME = "Name"
    private const val DIMENSION_ATTRIBUTE_SIZE = "Size"

    suspend fun parseDimensionDefinitions(
        dimensionDefinitionsXml: String,
        infoAccessXmlParserFactory: InfoAccessXmlParserFactory,
    ): Result<Map<String, Int>> {
        val infoAccessXmlParser = infoAccessXmlParserFactory.create(dimensionDefinitionsXml)
        val mapped = mutableMapOf<String, Int>()
        infoAccessXmlParser.getAttributesOfTags(DIMENSION_TAG).onSuccess { dimensions ->
            for (it in dimensions) {
                val name = it[DIMENSION_ATTRIBUTE_NAME] ?: continue
                val size = it[DIMENSION_ATTRIBUTE_SIZE]?.toIntOrNull() ?: continue
                // A repeated name keeps the size from its last tag.
                mapped[name] = size
            }
        }.onFailure { return Result.failure(it) }

        return Result.success(mapped)
    }
}
