/*
 * Codes the one-byte fitting-side field at descriptor offset 77. insertTo writes 0x0 for LEFT and
 * 0x1 for RIGHT, and the companion's from maps the byte back.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * Side the device is fitted to; as in the older stack, 0 is left and any other value right.
 *
 * One byte at [beginIndex] of the device descriptor. An unknown byte reads as [RIGHT].
 */
enum class FittingSide(val id: UByte) {
    LEFT(0x0u),
    RIGHT(0x1u);

    /**
     * Writes the byte at [beginIndex]; the array must hold at least 78 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = id
    }

    /**
     * Descriptor object for [FittingSide]
     */
    companion object : Descriptor {
        override val beginIndex: Index = 77
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(1, 0)
        override val removedIn: Nothing? = null

        /**
         * Converts the byte at [beginIndex] of [data] to a [FittingSide].
         */
        internal fun from(data: UByteArray): FittingSide = from(data[beginIndex])

        /**
         * The fallback makes every non-zero byte RIGHT. Both 0x2 and 0xff decode to RIGHT and
         * re-encode as 0x1, so only the left/right meaning survives a round trip.
         */
        internal fun from(id: UByte): FittingSide =
            entries.firstOrNull { it.id == id } ?: RIGHT
    }
}
