/*
 * Lists two status codes, each tied to a Short value; @SerialName uses each number's text, so
 * kotlinx serialization writes OK as "0".
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class GftStatus(public val value: Short) {
    @SerialName("0")
    OK(0),
    @SerialName("1")
    IGNORED(1);


    public companion object {
        /**
         * first throws NoSuchElementException when no entry matches, for example value 2.
         */
        public fun createFromValue(value: Short): GftStatus = GftStatus.values().first { it.value == value }

        public fun createFromValues(values: Array<Short>): Array<GftStatus> = values.map { GftStatus.createFromValue(it) }.toTypedArray()
    }
}
