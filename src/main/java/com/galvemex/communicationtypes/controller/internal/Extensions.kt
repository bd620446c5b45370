/*
 * Converts between numbers and fixed-width byte arrays in either byte order, and between Boolean
 * and 0 or 1. toBytes takes off one byte per step using the Number.shr extension at the end of the
 * file, so it only works for Int, Long, Short and Byte receivers. toNumber puts the bytes back
 * together into a Long.
 */
package com.galvemex.communicationtypes.controller.internal

import com.galvemex.communicationtypes.controller.ByteOrder

public fun Number.toBytes(
    size: Int,
    order: ByteOrder = ByteOrder.LITTLE_ENDIAN
): Array<Byte> {
    // Little-endian puts the least significant byte at index 0. For example, 0x1234 with size 2
    // gives [0x34, 0x12], and big-endian gives [0x12, 0x34].
    val range = when(order) {
        ByteOrder.LITTLE_ENDIAN -> IntRange(0, size - 1)
        ByteOrder.BIG_ENDIAN -> (size - 1) downTo 0
    }
    // The check runs after the range is built, and a size of 0 passes it and returns an empty
    // array.
    require(size <= 8) { "Unable to convert to Bytes, reason: size exceed max allowed size of ${8}" }
    return ByteArray(size).also { bytes ->
        var l = this
        for (idx in range) {
            // toByte keeps only the lowest eight bits of the current value.
            bytes[idx] = l.toByte()
            // The shift is arithmetic, so a negative value fills its higher bytes with 0xFF.
            l = l.shr(bitCount = 8)
        }
    }.toTypedArray()
}

public fun Array<Byte>.toNumber(
    order: ByteOrder = ByteOrder.LITTLE_ENDIAN,
    isSigned: Boolean = false
): Long {
    val size = this.size
    // Unsigned input is capped at four bytes, because eight unsigned bytes can exceed the range of
    // Long.
    val maxSizeLit = if (isSigned) 8 else 4
    require(size <= maxSizeLit) { "Unable to convert to Number, reason: Array of Bytes exceeds max allowed size of $maxSizeLit bytes" }
    val range = when(order) {
        // Both orders visit the most significant byte first, so each shift moves the earlier bytes
        // up.
        ByteOrder.LITTLE_ENDIAN -> IntRange(0, size - 1).reversed()
        ByteOrder.BIG_ENDIAN -> IntRange(0, size - 1)
    }
    var buffer = 0L
    for (idx in range) {
        // Sign-extend when the most significant byte has its top bit set
        if (idx == range.first && this[idx].toInt().and(0xFF).takeHighestOneBit().toByte() == (-0x80).toByte() && isSigned) {
            // Adding the byte then gives the negative value. For example, 0x80 gives -256 + 128 =
            // -128.
            buffer = -0x100L
        }
        // Masking reads each byte as 0 to 255, so only the sign step above can make the result
        // negative. For example, signed big-endian [0xFF, 0xFE] goes to -256, then -1, then -256
        // after the shift, and ends at -2.
        buffer += this[idx].toInt().and(0xFF)
        // There is no shift after the last byte, and an empty array returns 0.
        if (idx != range.last) {
            buffer = buffer shl 8
        }
    }
    return buffer
}

public fun Boolean.toNumber(): Number = when(this) {
    false -> 0
    true -> 1
}

/**
 * Only 0 and 1 are accepted; any other value throws.
 */
public fun Number.toBoolean(): Boolean = when(this.toInt()) {
    0 -> false
    1 -> true
    else -> throw IllegalArgumentException("Unable to create Boolean from value ${this}")
}

/**
 * Byte and Short are widened to Int, shifted and narrowed back, so their sign carries through. Any
 * other Number type, such as Double, throws.
 */
public fun Number.shr(
    bitCount: Int
): Number = when(this) {
    is Int -> this shr bitCount
    is Long -> this shr bitCount
    is Byte -> (this.toInt() shr bitCount).toByte()
    is Short -> (this.toInt() shr bitCount).toShort()
    else -> throw IllegalArgumentException("Unable to shr, reason: Unsupported type ${this::class.simpleName}")
}
