/*
 * Builds a map from partition name to PartitionInformation. It reads the attributes of every
 * Partition tag through a new InfoAccessXmlParser and keeps only entries whose fields all convert.
 * XML errors come back as failure, while incomplete entries are dropped without notice.
 */
package com.galvemex.mobilecore.device.infodb

import com.galvemex.mobilecore.device.file.PartitionInformation
import com.galvemex.mobilecore.device.file.UpdateClassification
import com.galvemex.mobilecore.device.file.UsedNvm

/**
 * Parser for partition information.
 */
internal object PartitionInfoParser {

    private const val PARTITION_INFO_TAG = "Partition"
    private const val PARTITION_INFO_ATTRIBUTE_ABSOLUTE_ADDRESS = "AbsoluteAddress"
    private const val PARTITION_INFO_ATTRIBUTE_USED_NVM = "UsedNvm"
    private const val PARTITION_INFO_ATTRIBUTE_PARTITION_SIZE = "PartitionSize"
    private const val PARTITION_INFO_ATTRIBUTE_UPDATE_CLASSIFICATION = "UpdateClassification"
    private const val PARTITION_INFO_ATTRIBUTE_NAME = "Name"

    suspend fun parsePartitionInfo(
        partitionInfoXml: String,
        infoAccessXmlParserFactory: InfoAccessXmlParserFactory
    ): Result<Map<String, PartitionInformation>> {
        val parser = infoAccessXmlParserFactory.create(partitionInfoXml)
        val partitionInfo = mutableMapOf<String, PartitionInformation>()
        return parser.getAttributesOfTags(PARTITION_INFO_TAG).map { partitions ->
            for (partition in partitions) {
                // A partition with no Name has no key in the result, so it is skipped.
                val name = partition[PARTITION_INFO_ATTRIBUTE_NAME] ?: continue
                // The first two characters are dropped before hex parsing; for example "0x1F00"
                // becomes "1F00", which is 7936.
                val address = partition[PARTITION_INFO_ATTRIBUTE_ABSOLUTE_ADDRESS]
                    ?.substring(startIndex = 2)
                    ?.toUInt(radix = 16)
                // Size is read as decimal, so "4096" gives 4096.
                val size = partition[PARTITION_INFO_ATTRIBUTE_PARTITION_SIZE]?.toUInt()
                val usedNvm = UsedNvm.from(partition[PARTITION_INFO_ATTRIBUTE_USED_NVM])
                val updateClassification = UpdateClassification.from(
                    partition[PARTITION_INFO_ATTRIBUTE_UPDATE_CLASSIFICATION]
                )

                // If any field is missing or unrecognised, the entry is left out. A later tag with
                // the same name overwrites an earlier one.
                if (address != null && size != null && usedNvm != null && updateClassification != null) {
                    partitionInfo[name] = PartitionInformation(
                        absoluteAddress = address,
                        partitionSize = size,
                        usedNvm = usedNvm,
                        updateClassification = updateClassification
                    )
                }
            }
            partitionInfo
        }
    }
}
