/*
 * Codes the one-byte shell type at descriptor offset 25, directly after the receiver byte at 24.
 * UNDEFINED is the only constant, so from always returns it and insertTo always writes 0x0.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * Shell type of the device; only UNDEFINED is named by the code.
 *
 * One byte at [beginIndex] of the device descriptor. An unknown byte reads as [UNDEFINED].
 */
enum class ShellType(val id: UByte) {
    UNDEFINED(0x0u);

    /**
     * Writes the byte at [beginIndex]; the array must hold at least 26 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = id
    }

    /**
     * Descriptor object for [ShellType]
     */
    companion object : Descriptor {
        override val beginIndex: Index = 25
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(1, 0)
        override val removedIn: Nothing? = null

        /**
         * Converts the byte at [beginIndex] of [data] to a [ShellType].
         */
        internal fun from(data: UByteArray): ShellType = from(data[beginIndex])

        /**
         * A byte such as 0x4 finds no match and falls back to UNDEFINED, so reading and then
         * writing replaces it with 0x0.
         */
        internal fun from(id: UByte): ShellType =
            entries.firstOrNull { it.id == id } ?: UNDEFINED
    }
}
