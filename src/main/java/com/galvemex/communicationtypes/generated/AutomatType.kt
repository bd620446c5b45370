/*
 * Maps the numbers 0 and 1 to automat kinds, which are serialized under those numbers as their
 * names.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("ClassName")
enum class AutomatType(val value: Short) {
    @SerialName("0")
    MAIN_AUTOMAT(0),

    @SerialName("1")
    MEDIA_SENSE_OS(1);

    companion object {
        /**
         * Searches linearly and throws NoSuchElementException for a value with no matching
         * constant.
         */
        fun createFromValue(value: Short): AutomatType = AutomatType.values().first { it.value == value }
        fun createFromValues(values: Array<Short>): Array<AutomatType> = values.map { createFromValue(it) }.toTypedArray()
    }
}
