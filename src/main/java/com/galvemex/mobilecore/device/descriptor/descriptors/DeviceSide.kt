/*
 * Encodes and decodes the one-byte device-side field at descriptor offset 88. insertTo stores a
 * constant's id, and the companion's from looks the byte up among the entries without ever
 * throwing.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * Side the device itself is built for (independent of the fitting).
 *
 * One byte at [beginIndex] of the device descriptor. An unknown byte reads as [UNDEFINED].
 */
enum class DeviceSide(val id: UByte) {
    UNDEFINED(0x0u),
    LEFT(0x1u),
    RIGHT(0x2u);

    /**
     * Writes the byte at [beginIndex]; the array must hold at least 89 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = id
    }

    /**
     * Descriptor object for [DeviceSide]
     */
    companion object : Descriptor {
        override val beginIndex: Index = 88
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(2, 5)
        override val removedIn: Nothing? = null

        /**
         * Converts the byte at [beginIndex] of [data] to a [DeviceSide].
         */
        internal fun from(data: UByteArray): DeviceSide = from(data[beginIndex])

        /**
         * Any byte other than 0x1 or 0x2 reads as UNDEFINED, the same constant that 0x0 decodes
         * to. For example, 0x3 becomes UNDEFINED and is written back as 0x0.
         */
        internal fun from(id: UByte): DeviceSide =
            entries.firstOrNull { it.id == id } ?: UNDEFINED
    }
}
