/*
 * Pairs a memory address with its bytes. equals and hashCode compare the array by content, because
 * the data class defaults would use array identity.
 */
package com.galvemex.mobilecore.device.memory

import kotlin.text.toHexString

/** Memory data with its address */
data class MemoryBlock(
    val address: UInt,
    val data: UByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemoryBlock) return false
        if (address != other.address) return false
        if (!data.contentEquals(other.data)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }

    /**
     * Address 16 prints as 0x00000010, the hex form padded to eight digits.
     */
    override fun toString(): String = "MemoryBlock(address=0x${address.toHexString()}, data=$data)"
}
