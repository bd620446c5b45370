/*
 * Maps CRC polynomial types to short codes; serialization writes each constant under its code as a
 * string name.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Defines CRC polynomial types. */
@Serializable
enum class CrcPol(val value: Short) {

    @SerialName("0")
    CRC8(0),

    @SerialName("1")
    CRC32(1);

    companion object {
        public fun createFromValue(value: Short): CrcPol {
            // No constant has code 2, so passing 2 throws NoSuchElementException.
            return enumValues<CrcPol>().first { it.value == value }
        }

        public fun createFromValues(values: Array<Short>): Array<CrcPol> {
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
