/*
 * Pairs a memory address with the bytes read from it; equals and hashCode compare array contents,
 * not the array reference, so equal addresses and bytes mean equal buffers.
 */
package com.galvemex.mobilecore

data class MemoryBuffer internal constructor(val address: UInt, val data: UByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MemoryBuffer

        if (address != other.address) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }
}
