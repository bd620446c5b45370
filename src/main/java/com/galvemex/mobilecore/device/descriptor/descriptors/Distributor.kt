/*
 * Translates the one-byte distributor field at descriptor offset 85 to and from an enum. insertTo
 * writes a constant's id, and the companion's from matches a byte against the ids and never
 * throws.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * Distributor of the device; constants as in the older DeviceDistributor.
 *
 * One byte at [beginIndex] of the device descriptor. An unknown byte reads as [UNKNOWN].
 */
enum class Distributor(val id: UByte) {
    NONE(0x0u),
    PHONAK(0x1u),
    UNITRON(0x2u),
    /**
     * Ids are not contiguous: 0x3 and 0xa through 0xc have no constant and decode to UNKNOWN.
     */
    KIND(0x4u),
    LAPPERRE(0x5u),
    NHS(0x6u),
    QUEBEC(0x7u),
    SPEC_SAVER(0x8u),
    VIA(0x9u),
    LAPPERRE_BRAND(0xdu),
    UNITRON_GENERIC_PL(0xeu),
    COSTCO(0xfu),
    ARGOSY_BRAND(0x10u),
    ISTOK(0x11u),
    BALANCE(0x12u),
    VA(0x13u),
    AUDIO_NOVA(0x14u),
    ADVANCED_BIONICS(0x15u),
    AMPLIFON(0x16u),
    UHCH(0x17u),
    MIRACLE_EAR(0x18u),
    UNKNOWN(0xffu);

    /**
     * Writes the byte at [beginIndex]; the array must hold at least 86 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = id
    }

    /**
     * Descriptor object for [Distributor]
     */
    companion object : Descriptor {
        override val beginIndex: Index = 85
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(2, 2)
        override val removedIn: Nothing? = null

        /**
         * Converts the byte at [beginIndex] of [data] to a [Distributor].
         */
        internal fun from(data: UByteArray): Distributor = from(data[beginIndex])

        /**
         * NONE (0x0) and UNKNOWN (0xff) are different results. A zero byte reads as NONE, while an
         * unlisted byte such as 0x19 reads as UNKNOWN and is rewritten as 0xff.
         */
        internal fun from(id: UByte): Distributor =
            entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
