package com.galvemex.mobilecore.utils

/**
 * MSB-first CRC-8 with polynomial 0x31 and zero start value; an empty array gives 0.
 */
internal fun UByteArray.crc8(): UByte {
    var crc = 0
    for (j in this) {
        val byte = j.toInt() and 0xFF // Convert UByte to Int for unsigned handling
        crc = crc xor byte

        repeat(8) {
            val mostSignificantBit = (crc and 0x80) != 0 // Check if the most significant bit is set
            crc = crc shl 1 // Shift left for the next bit
            if (mostSignificantBit) { // XOR with polynomial if the MSB was set
                crc = crc xor (CRC8_POLYNOMIAL and 0xFF)
            }
        }
    }
    return crc.toUByte()
}

private const val CRC8_POLYNOMIAL = 0x31

internal fun UByteArray.crc32(
    seed: UInt = UInt.MAX_VALUE,
    isFinalXor: Boolean = true,
): UInt {
    var crc = seed

    // Data is processed in 4-byte words, highest index first, padded with zeros
    for (i in indices step 4) {
        for (j in 3 downTo 0) {
            val index = j + i
            val value = if (index < this.size) this[index].toUInt() else 0u
            crc = updateCrc32(crc, value)
        }
    }

    // With the default seed and final inversion, an empty array yields 0.
    return if (isFinalXor) crc.inv() else crc
}

private fun updateCrc32(
    seed: UInt,
    input: UInt,
): UInt {
    val highByte = (seed shr 24)
    val mixed = highByte xor input
    return (seed shl 8) xor lookupTable[(mixed and 0xFFu).toInt()]
}

private const val CRC32_POLYNOMIAL = 0x04C11DB7

// The polynomial is applied when the high bit is clear, and the table is stored in reverse order
private val lookupTable by lazy {
    val highBit = Int.MIN_VALUE.toUInt()
    (0u..255u).mapIndexed { _, i ->
        var remainder = i shl 24

        repeat(8) {
            remainder =
                if ((remainder and highBit) == 0u) {
                    ((remainder shl 1) xor CRC32_POLYNOMIAL.toUInt())
                } else {
                    remainder shl 1
                }
        }

        remainder
    }.reversed()
}
