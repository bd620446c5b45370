/*
 * Holds file and logical partition descriptions, each in a map keyed by string.
 */
package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider

data class FileSystemInfo(
    val fileInfo: Map<String, FileInfo>,
    val logicalPartitionInfo: Map<String, LogicalPartitionInfo>
)
