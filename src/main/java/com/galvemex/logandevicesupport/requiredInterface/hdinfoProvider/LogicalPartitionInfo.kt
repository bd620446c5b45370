package com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider

/**
 * This class represents the information for a logical partition.
 * It holds details about an individual partition such as its name, address, partition size, allocated memory,
 * and the required update classification.
 */
data class LogicalPartitionInfo(
/**
 * Name of the partition, example MMI.
 */
    val name: String,
    /**
     * Start address of partition.
     */
    val adress: UInt,
    /**
     * Size of partition in bytes.
     */
    val partitionSize: UInt,
    /**
     * The NVM the partition is located in.
     */
    val usedNvm: UsedNvm,
    /**
     * Defines when the partition has to be updated.
     */
    val updateClassification: UpdateClassification
)
