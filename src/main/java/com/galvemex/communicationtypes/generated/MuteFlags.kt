package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.internal.BitSet
import kotlinx.serialization.Serializable

/**
 * Flag representation of bits within MuteFlagsBox
 * @property value raw value of the flag set
 */
@Serializable(with = MuteFlagsSerializer::class)
public data class MuteFlags(val value: Short) : BitSet() {

    /**
     * Loads the raw value into the BitSet base so bit queries match the value.
     */
    init {
        set(value)
    }

    /**
     * Bit 0 is acoustic mute and bit 1 electric mute, so 0x03 means both are active. Any Short is
     * accepted without checks.
     */
    public companion object {

        /** No mute active */
        public val NO_FLAG_SET: MuteFlags = MuteFlags(0x0)

        /** Acoustic mute active */
        public val ACOUSTIC_MUTE: MuteFlags = MuteFlags(0x01)

        /** Electric mute active */
        public val ELECTRIC_MUTE: MuteFlags = MuteFlags(0x02)

        /** Creates a BitSet from an unsigned byte */
        public fun createFromValue(value: Short): MuteFlags = MuteFlags(value)

        /** Creates an array of BitSets from multiple unsigned bytes */
        public fun createFromValues(values: Array<Short>): Array<MuteFlags> = values.map { createFromValue(it) }.toTypedArray()
    }
}
