/*
 * Four broadband signal measures coded 0 to 3, serialized as the code's text; the companion
 * decodes codes singly or in arrays.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BroadbandSignal(val value: Short) {
    @SerialName("0")
    SOUND_PRESSURE_LEVEL(0),
    @SerialName("1")
    SIGNAL_TO_NOISE_RATIO(1),
    @SerialName("2")
    NOISE_FLOOR_ESTIMATE(2),
    @SerialName("3")
    LOW_FREQUENCY_LEVEL(3);

    companion object {
        /**
         * An unknown code such as 4 makes first throw NoSuchElementException rather than return
         * null.
         */
        fun createFromValue(value: Short): BroadbandSignal {
            return BroadbandSignal.values().first { it.value == value }
        }
    
        fun createFromValues(values: Array<Short>): Array<BroadbandSignal> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
