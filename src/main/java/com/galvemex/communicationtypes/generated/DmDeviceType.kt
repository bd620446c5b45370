/*
 * Maps the short wire values 0 to 3 onto direct messaging device kinds, with lookups that turn a
 * value back into its constant.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kind of device a direct messaging descriptor names.
 */
@Serializable
enum class DmDeviceType(val value: Short) {
    /**
     * Each SerialName is the number as a string, so the serial form stores the number and renaming
     * a constant does not change it.
     */
    @SerialName("0")
    MEDIA_STREAMER(0),
    @SerialName("1")
    ROGER_ADULT(1),
    @SerialName("2")
    ROGER_SCHOOL(2),
    @SerialName("3")
    AIR_STREAM_MIC(3);

    companion object {
        /**
         * Throws NoSuchElementException when no constant has this value.
         */
        fun createFromValue(value: Short): DmDeviceType = values().first { it.value == value }

        /**
         * One unknown value fails the whole array.
         */
        fun createFromValues(values: Array<Short>): Array<DmDeviceType> = values.map { createFromValue(it) }.toTypedArray()
    }
}
