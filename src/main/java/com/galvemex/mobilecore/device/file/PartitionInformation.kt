package com.galvemex.mobilecore.device.file

/**
 * Describes a partition on the device.
 */
data class PartitionInformation(
    /**
     * Absolute address represents the address where the partition location is located on the device.
     */
    val absoluteAddress: UInt,
    /**
     * Size of the partition.
     */
    val partitionSize: UInt,
    /**
     * Used NVM indicates the memory technology being used.
     */
    val usedNvm: UsedNvm,
    /**
     * Update classification indicates the rule how updating has to happen.
     */
    val updateClassification: UpdateClassification
)
