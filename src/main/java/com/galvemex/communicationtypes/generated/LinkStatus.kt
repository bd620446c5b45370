/*
 * Maps the three link states to the short codes they carry, and turns codes back into states, one
 * at a time or across an array.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LinkStatus(val value: Short) {
    @SerialName("0")
    DOWN(0),
    @SerialName("1")
    WAIT(1),
    @SerialName("2")
    UP(2);

   companion object {

        fun createFromValue(value: Short): LinkStatus {
            // Returns the first constant whose code matches. A code outside 0..2 matches none, so
            // first throws NoSuchElementException.
            return LinkStatus.values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<LinkStatus> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
        }

    
    
    
}
