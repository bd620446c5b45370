package com.galvemex.firmwareupdate.model.devicememory

/**
 * Asks a device for [length] bytes of its memory from [address]; [category] names the memory
 * area where the device has more than one, null for its default one.
 */
data class ReadMemoryRequest(
    val address: UInt,
    val length: UInt,
    val category: String? = null,
)
