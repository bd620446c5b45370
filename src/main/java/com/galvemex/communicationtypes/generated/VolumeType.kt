/*
 * Maps each supported volume protocol type to its numeric code, serialized under that code as its
 * name, and converts codes back to types.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * List of supported volume protocol types
 */
@Serializable
enum class VolumeType(val value: Short) {

    @SerialName("0")
    CLASSIC_VOLUME(0),
    @SerialName("1")
    SMART_VOLUME(1),
    @SerialName("2")
    SMART_SOUNDCLEAN(2),
    @SerialName("3")
    X_DOMAIN_VOLUME(3);

    companion object {
        /**
         * Scans all constants in declaration order; a code with no match, such as 4, makes first
         * throw NoSuchElementException.
         */
        fun createFromValue(value: Short) = VolumeType.values().first {
            it.value == value
        }

        /**
         * Keeps input order; one unknown code fails the whole conversion.
         */
        fun createFromValues(values: Array<Short>): Array<VolumeType> {
            return values
                .map { createFromValue(it) }
                .toTypedArray()
        }
    }

}
