package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Represents the directionality control type of the Device. */
@Serializable
public enum class DirectionalityControlType(public val value: Short) {
    /** DirectionalityControlType none */
    @SerialName("0") NONE(0),

    /** DirectionalityControlType beamformer */
    @SerialName("1") BEAMFORMER(1),

    /** DirectionalityControlType spatial noise canceller */
    @SerialName("2") SPATIAL_NOISE_CANCELLER(2),

    /** DirectionalityControlType binaural beamformer */
    @SerialName("3") BINAURAL_BEAMFORMER(3),

    ;

    companion object {
        /**
         * Throws NoSuchElementException when no constant has this value, for example 4. The serial
         * names repeat these values as strings.
         */
        public fun createFromValue(value: Short) = DirectionalityControlType.values().first { it.value == value }

        /**
         * A single unknown value throws, so no partial array is returned.
         */
        public fun createFromValues(values: Array<Short>): Array<DirectionalityControlType> = values.map { createFromValue(it) }.toTypedArray()
    }
}
