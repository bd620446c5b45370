/*
 * Lists the reboot modes with their numeric wire values; FULL, serialized under the name "0", is
 * the only mode.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RebootModeType(val value: Short) {
    @SerialName("0")
    FULL(0);

    companion object {
        /**
         * Throws NoSuchElementException when no mode has the given value, so unknown codes are
         * rejected rather than mapped.
         */
        fun createFromValue(value: Short): RebootModeType = RebootModeType.values().first { it.value == value }
        fun createFromValues(values: Array<Short>): Array<RebootModeType> = values.map { RebootModeType.createFromValue(it) }.toTypedArray()
    }
}
