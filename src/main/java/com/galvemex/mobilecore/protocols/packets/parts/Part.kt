package com.galvemex.mobilecore.protocols.packets.parts

import com.galvemex.mobilecore.utils.toHexString

/**
 * Represents a specific part of a packet, having its own raw data.
 *
 * @property data The raw data of this part.
 */
sealed class Part(val data: UByteArray) {

    /**
     * Equality and hash go by the byte contents, and any two parts with equal bytes are equal even
     * if one is a Header and the other a Payload.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Part) return false
        return data.contentEquals(other.data)
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

    override fun toString(): String {
        return "${this::class.simpleName}(data=[${data.toHexString()}])"
    }
}
