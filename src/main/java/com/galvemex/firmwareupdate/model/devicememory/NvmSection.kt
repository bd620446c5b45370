package com.galvemex.firmwareupdate.model.devicememory

/**
 * A section of an image to be written to the device's non-volatile memory: its start address and
 * its Base64 encoded content.
 */
data class NvmSection(
    val startAddress: Long,
    val blob: String,
)
