/*
 * Lists the audio streaming sources, and each one carries a raw Short code that also serves as its
 * serialized name. The companion turns raw codes back into entries.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The source of the audio streaming
 *
 * @property value: The raw value of the enum value
 */
@Serializable
public enum class StreamingType(public val value: Short) {
    @SerialName("0")
    NONE(0),
    @SerialName("1")
    BT_A2DP(1),
    @SerialName("2")
    BT_HFP_PHONE(2),
    @SerialName("3")
    BT_HFP_VOICE_ASSISTANCE(3),
    @SerialName("4")
    DM_AIR_STREAM_MIC(4),
    @SerialName("5")
    DM_MEDIA_STREAMER(5),
    @SerialName("6")
    DM_ROGER_ADULT(6),
    @SerialName("7")
    DM_ROGER_SCHOOL(7),
    ;

    public companion object {
        /**
         * This is a linear search through every entry. A code with no matching entry, such as 8,
         * makes first throw NoSuchElementException.
         */
        public fun createFromValue(value: Short): StreamingType =
            StreamingType.values().first { it.value == value }

        /**
         * Codes are converted one by one in order. A single unknown code makes the whole call
         * throw.
         */
        public fun createFromValues(values: Array<Short>): Array<StreamingType> =
            values.map { createFromValue(it) }.toTypedArray()
    }
}
