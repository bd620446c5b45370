/*
 * Maps the stream mode parameter to and from its numeric code: 0 disables streaming, 1 enables
 * mono and 2 enables stereo, with serial names holding the same codes as strings.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stream Enable/Disable Parameter
 */
@Serializable
public enum class StreamingEnableDisable(public val value: Short) {
    /**
     * Disable the stream
     */
    @SerialName("0")
    DISABLE(value = 0),
    /**
     * Enable the stream: Mono mode
     */
    @SerialName("1")
    ENABLE_MONO(value = 1),
    /**
     * Enable the stream: Stereo mode
     */
    @SerialName("2")
    ENABLE_STEREO(value = 2);

    public companion object {
        public fun createFromValue(value: Short): StreamingEnableDisable {
            // A linear search over all constants; first throws NoSuchElementException when no
            // constant matches, for example 3.
            return StreamingEnableDisable.values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<StreamingEnableDisable> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
