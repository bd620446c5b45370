/*
 * Codes the one-byte private label at descriptor offset 12, directly after the main brand byte at
 * 11. insertTo stores a constant's id, and the companion's from looks a byte up among the entries
 * without ever throwing.
 */
package com.galvemex.mobilecore.device.descriptor.descriptors

import com.galvemex.mobilecore.device.descriptor.Descriptor
import com.galvemex.mobilecore.device.descriptor.Version

/**
 * Private label of the device; constants as in the older DevicePrivateLabel.
 *
 * One byte at [beginIndex] of the device descriptor. An unknown byte reads as [UNKNOWN].
 */
enum class PrivateLabel(val id: UByte) {
    NO(0x0u),
    NHS(0x1u),
    LAPPERRE(0x2u),
    /**
     * Ids jump from 0x2 to 0x6, so bytes 0x3 to 0x5 have no constant and decode to UNKNOWN.
     */
    SPEC_SAVER(0x6u),
    UNITRON_GENERIC_PL(0x7u),
    COSTCO(0x8u),
    ARGOSY(0x9u),
    ISTOK(0xau),
    BALANCE(0xbu),
    SELECTIC(0xcu),
    NOVA_SENSE(0xdu),
    AMPLIFON(0xeu),
    COSTCO_KIRKLAND(0xfu),
    RELATE(0x10u),
    MIRACLE_EAR(0x11u),
    UNKNOWN(0xffu);

    /**
     * Writes the byte at [beginIndex]; the array must hold at least 13 bytes.
     */
    internal fun insertTo(data: UByteArray) {
        data[beginIndex] = id
    }

    /**
     * Descriptor object for [PrivateLabel]
     */
    companion object : Descriptor {
        override val beginIndex: Index = 12
        override val length: DeviceDescriptorValueLength = 1
        override val introducedIn: Version = Version(1, 0)
        override val removedIn: Nothing? = null

        /**
         * Converts the byte at [beginIndex] of [data] to a [PrivateLabel].
         */
        internal fun from(data: UByteArray): PrivateLabel = from(data[beginIndex])

        /**
         * A zero byte reads as NO. Any unlisted byte, such as 0x12, reads as UNKNOWN and would be
         * written back as 0xff.
         */
        internal fun from(id: UByte): PrivateLabel =
            entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
