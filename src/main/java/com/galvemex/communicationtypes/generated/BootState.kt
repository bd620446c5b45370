/*
 * Boot states coded 0 to 3, serialized as each code's text, with companion helpers mapping raw
 * codes back to constants.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BootState(val value: Short) {
    @SerialName("0")
    BOOTING(0),
    @SerialName("1")
    READY(1),
    @SerialName("2")
    NOT_READY(2),
    @SerialName("3")
    ERROR(3);

    companion object {
        fun createFromValue(value: Short): BootState {
            return BootState.values().first { it.value == value }
        }
    
        /**
         * Keeps input order; one unknown code makes the whole conversion throw.
         */
        fun createFromValues(values: Array<Short>): Array<BootState> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
