package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Possible values for the Features device object.
 * Each element in the array corresponds to one feature within the Hearing Instrument e.g. Noise Canceller, Feedback Canceller, Beam Former, ...
 */
@Serializable
enum class Feature(val value: Short) {

    /**
     * Each serialized name is the numeric value as text, so BEAM_FORMER is written as "3". Keep
     * every name equal to its value.
     */
    @SerialName("0")
    NOISE_CANCELLER(0),
    @SerialName("1")
    WIND_NOISE_CANCELLER(1),
    @SerialName("2")
    NARROW_BAND_COUPLING_FACTOR(2),
    @SerialName("3")
    BEAM_FORMER(3),
    @SerialName("4")
    REVERBERATION_CANCELLER(4),
    @SerialName("5")
    SHOCK_CONTROL(5),
    @SerialName("6")
    FEEDBACK_CANCELLER(6),
    @SerialName("7")
    SOFT_SPEECH_ENHANCEMENT(7),
    @SerialName("8")
    SPATIAL_NOISE_CANCELLER(8),
    @SerialName("9")
    FAST_GAIN_WEIGHT(9);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the value, for example 10.
         */
        fun createFromValue(value: Short) = Feature.values().first { it.value == value }
        /**
         * Keeps the input order; a single unknown value makes the whole call throw.
         */
        fun createFromValues(values: Array<Short>) = values.map {
            createFromValue( it)
        }.toTypedArray()
    }
}
