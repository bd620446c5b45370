package com.galvemex.firmwareupdate.model.devicememory

/**
 * A tuning partition read from the device, sent to the backend: its id and Base64 encoded content.
 */
data class TuningPartition(
    val partitionId: UInt,
    val blob: String,
)
