/*
 * Maps the one-byte main brand field at descriptor offset 11, the lowest offset among these
 * fields, between byte and enum. insertTo writes a constant's id, and the companion's from decodes
 * the byte without throwing.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * Main brand of the device; constants as in the older DeviceMainBrand.
 *
 * One byte at [beginIndex] of the device descriptor. An unknown byte reads as [UNKNOWN].
 */
enum class MainBrand(val id: UByte) {
    UNDEFINED(0x0u),
    PHONAK(0x1u),
    UNITRON(0x2u),
    ADVANCED_BIONICS(0x3u),
    HANSATON(0x4u),
    VISTA(0x5u),
    SENNHEISER(0x6u),
    UNKNOWN(0xffu);

    /**
     * Writes the byte at [beginIndex]; the array must hold at least 12 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = id
    }

    /**
     * Descriptor object for [MainBrand]
     */
    companion object : Descriptor {
        override val beginIndex: Index = 11
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(1, 0)
        override val removedIn: Nothing? = null

        /**
         * Converts the byte at [beginIndex] of [data] to a [MainBrand].
         */
        internal fun from(data: UByteArray): MainBrand = from(data[beginIndex])

        /**
         * UNDEFINED (0x0) and UNKNOWN (0xff) are distinct results. Zero reads as UNDEFINED, while
         * an unlisted byte such as 0x7 reads as UNKNOWN and re-encodes as 0xff.
         */
        internal fun from(id: UByte): MainBrand =
            entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
