/*
 * Two-member read/write enum, each member holding a Short code; it serializes as that code's
 * string, and the companion maps codes back to members.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("MatchingDeclarationName")
@Serializable
enum class Rw(val value: Short) {
    @SerialName("0")
    READ(0),
    @SerialName("1")
    WRITE(1);

    companion object {
        /**
         * Throws NoSuchElementException for a code with no member, e.g. 2.
         */
        fun createFromValue(value: Short): Rw = Rw.values().first { it.value == value }
        /**
         * Order is kept; one unmatched code makes the whole call throw.
         */
        fun createFromValues(values: Array<Short>): Array<Rw> = values.map { createFromValue(it) }.toTypedArray()
    }
}
