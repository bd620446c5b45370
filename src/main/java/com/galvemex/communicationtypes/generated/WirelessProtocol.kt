/*
 * Wraps a protocol bitmask held in a Short, passes it to BitSet's set at construction, and offers
 * named constants and factories; kotlinx serialization goes through WirelessProtocolSerializer.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet

import kotlinx.serialization.Serializable

@Serializable(with = WirelessProtocolSerializer::class)
data class WirelessProtocol(val value: Short) : BitSet() {
    init {
        set(value)
    }

    companion object {
        val NONE = WirelessProtocol(0x00.toShort())
        val BT_CLASSIC = WirelessProtocol(0x01.toShort())
        val BT_LOW_ENERGY = WirelessProtocol(0x02.toShort())
        val SBP = WirelessProtocol(0x08.toShort())
        val DM = WirelessProtocol(0x10.toShort())
        /**
         * 0xFF is 255 as a Short, so it covers all low eight bits, including bits with no named
         * constant such as 0x04.
         */
        val ALL = WirelessProtocol(0xFF.toShort())

        fun createFromValue(value: Short): WirelessProtocol {
            return WirelessProtocol(value)
        }

        fun createFromValues(values: Array<Short>): Array<WirelessProtocol> {
            return values.map { value -> createFromValue(value) }.toTypedArray()
        }
    }
}
