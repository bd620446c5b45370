/*
 * Reads and writes the one-byte receiver field at descriptor offset 24. With UNDEFINED as its only
 * constant, decoding always yields UNDEFINED and encoding always writes 0x0.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * Receiver fitted to the device; only UNDEFINED is named by the code.
 *
 * One byte at [beginIndex] of the device descriptor. An unknown byte reads as [UNDEFINED].
 */
enum class Receiver(val id: UByte) {
    UNDEFINED(0x0u);

    /**
     * Writes the byte at [beginIndex]; the array must hold at least 25 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = id
    }

    /**
     * Descriptor object for [Receiver]
     */
    companion object : Descriptor {
        override val beginIndex: Index = 24
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(1, 0)
        override val removedIn: Nothing? = null

        /**
         * Converts the byte at [beginIndex] of [data] to a [Receiver].
         */
        internal fun from(data: UByteArray): Receiver = from(data[beginIndex])

        /**
         * The lookup only matches 0x0, and the fallback is that same constant. So any byte, say
         * 0x3, decodes to UNDEFINED and is lost on re-encoding.
         */
        internal fun from(id: UByte): Receiver =
            entries.firstOrNull { it.id == id } ?: UNDEFINED
    }
}
