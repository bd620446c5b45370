/*
 * Reads a version packed into one byte, with the major number in the high nibble and the minor in
 * the low nibble; toUByte packs a Version back into the same layout.
 */
package com.galvemex.mobilecore.device.descriptor.parsers

import com.galvemex.mobilecore.device.descriptor.Version

internal open class VersionParser(private val data: UByteArray, private val beginIndex: Int) {

    /**
     * Computed once, on first access; for example, byte 0x23 yields Version(2, 3).
     */
    val version: Version by lazy {
        Version(
            data[beginIndex].toInt().shr(4).and(NIBBLE_MASK),
            data[beginIndex].toInt().and(NIBBLE_MASK),
        )
    }

    companion object {
        private const val NIBBLE_MASK = 0xf

        fun toUByte(version: Version): UByte {
            return version.major.and(NIBBLE_MASK).shl(4).or(version.minor.and(NIBBLE_MASK)).toUByte()
        }
    }
}
