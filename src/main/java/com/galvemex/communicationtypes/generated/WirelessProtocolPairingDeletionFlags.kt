/*
 * Bitmask wrapper built like WirelessProtocol, with the same values for BT_CLASSIC, BT_LOW_ENERGY,
 * DM and ALL, but with no NONE or SBP (0x08) constant.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet

import kotlinx.serialization.Serializable

@Serializable(with = WirelessProtocolPairingDeletionFlagsSerializer::class)
data class WirelessProtocolPairingDeletionFlags(val value: Short) : BitSet() {
    init {
        set(value)
    }

    companion object {
        val BT_CLASSIC = WirelessProtocolPairingDeletionFlags(0x01.toShort())
        val BT_LOW_ENERGY = WirelessProtocolPairingDeletionFlags(0x02.toShort())
        val DM = WirelessProtocolPairingDeletionFlags(0x10.toShort())
        val ALL = WirelessProtocolPairingDeletionFlags(0xFF.toShort())

        /**
         * Accepts any Short unchecked, so values with no constant here, such as 0x00 or 0x08, can
         * still be created.
         */
        fun createFromValue(value: Short): WirelessProtocolPairingDeletionFlags {
            return WirelessProtocolPairingDeletionFlags(value)
        }

        fun createFromValues(values: Array<Short>): Array<WirelessProtocolPairingDeletionFlags> {
            return values.map { value -> createFromValue(value) }.toTypedArray()
        }
    }
}
