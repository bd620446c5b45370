/*
 * Maps each heart rate measurement mode to its numeric code; kotlinx.serialization writes a
 * constant as the string form of that code.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An enumeration which specifies the current mode for the periodic heart rate measurement.
 *
 *  - PERIODIC_NORMAL (0)
 *  - PERIODIC_RESTING (1)
 *  - EXERCISE_MINUTES_AUTOMATIC (2)
 *  - EXERCISE_MINUTES_MANUAL (3)
 */
@Serializable
public enum class HeartRateMeasurementMode (public val `value`: Short) {
    @SerialName("0")
    PERIODIC_NORMAL(0),
    @SerialName("1")
    PERIODIC_RESTING(1),
    @SerialName("2")
    EXERCISE_MINUTES_AUTOMATIC(2),
    @SerialName("3")
    EXERCISE_MINUTES_MANUAL(3)
    ;

    public companion object {
        /**
         * Picks the first constant whose code matches; an unmatched code such as 4 makes first
         * throw NoSuchElementException.
         */
        public fun createFromValue(`value`: Short): HeartRateMeasurementMode = values().first { it.`value` == `value` }

        /**
         * Converts codes in order, so one unknown code fails the whole array.
         */
        public fun createFromValues(`values`: Array<Short>): Array<HeartRateMeasurementMode> = values.map{ createFromValue(it) }.toTypedArray()
    }
}
