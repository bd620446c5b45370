package com.galvemex.firmwareupdate.model.devicememory

/**
 * A block of device memory: the bytes at [address].
 */
class MemoryBlob(
    val address: UInt,
    val data: UByteArray,
)
