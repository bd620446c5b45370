/*
 * Builds a map from file name to FileInformation, holding a numeric file id and a constraint set,
 * out of file system info XML read by a factory-built parser. Each FileInfo tag's attributes are
 * read in turn. A parser failure returns that failure unchanged; otherwise the map, possibly
 * empty, is returned as success.
 */
package com.galvemex.mobilecore.device.infodb

import com.galvemex.mobilecore.device.file.FileConstraint
import com.galvemex.mobilecore.device.file.FileInformation
import com.galvemex.mobilecore.device.file.toFileConstraints
import java.util.EnumSet

internal object FileSystemInfoParser {
    private const val FILE_INFO_TAG = "FileInfo"
    private const val FILE_INFO_ATTRIBUTE_NAME = "FileName"
    private const val FILE_INFO_ATTRIBUTE_ID = "FileId"
    private const val FILE_INFO_ATTRIBUTE_CONSTRAINT = "FileConstraints"

    suspend fun parseFileSystemInfo(
        fileSystemInfoXml: String,
        infoAccessXmlParserFactory: InfoAccessXmlParserFactory,
    ): Result<Map<String, FileInformation>> {
        val infoAccessXmlParser = infoAccessXmlParserFactory.create(fileSystemInfoXml)
        val mapped = mutableMapOf<String, FileInformation>()
        infoAccessXmlParser.getAttributesOfTags(FILE_INFO_TAG).onSuccess { fileInfos ->
            for (it in fileInfos) {
                val name = it[FILE_INFO_ATTRIBUTE_NAME] ?: continue
                // A tag with no name or no id attribute is left out of the map.
                val id = it[FILE_INFO_ATTRIBUTE_ID]?.toUInt() ?: continue
                val constraint = it[FILE_INFO_ATTRIBUTE_CONSTRAINT]

                // A missing constraints attribute, or a null from toFileConstraints, becomes an
                // empty EnumSet.
                val constraints = constraint?.toFileConstraints() ?: EnumSet.noneOf(FileConstraint::class.java)
                // A duplicate file name keeps the entry from its last tag.
                mapped[name] = FileInformation(fileId = id, constraints = constraints)
            }
        }.onFailure { return Result.failure(it) }

        return Result.success(mapped)
    }
}
