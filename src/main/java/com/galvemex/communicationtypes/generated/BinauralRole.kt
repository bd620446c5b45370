/*
 * Maps the four binaural roles to the Short codes 0 to 3, which match their serial names.
 * createFromValue looks through values() for the first matching role, so an unknown code throws
 * NoSuchElementException; createFromValues converts each element in order.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BinauralRole(val value: Short) {
    @SerialName("0")
    MONAURAL(value = 0),

    @SerialName("1")
    BINAURAL(value = 1),

    @SerialName("2")
    CROS_RX(value = 2),

    @SerialName("3")
    CROS_TX(value = 3);

    companion object {
        fun createFromValue(value: Short): BinauralRole {
            return BinauralRole.values()
                .first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<BinauralRole> {
            return Array(values.size) { index -> createFromValue(value = values[index]) }
        }
    }
}
