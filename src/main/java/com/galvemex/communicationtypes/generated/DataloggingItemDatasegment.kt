/*
 * Maps four data segments to Short codes 0 to 3, serialized as those codes in string form, with
 * lookups from raw codes.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DataloggingItemDatasegment(val value: Short) {
    @SerialName("0") SEGMENT0(0),
    @SerialName("1") SEGMENT1(1),
    @SerialName("2") SEGMENT2(2),
    @SerialName("3") SEGMENT3(3);

    companion object {
        fun createFromValue(value: Short): DataloggingItemDatasegment {
            // Any code outside 0..3 throws NoSuchElementException.
            return values().first { it.value == value }
        }

        fun createFromValues(values: Array<Short>): Array<DataloggingItemDatasegment> {
            // Output keeps input order.
            return values.map { createFromValue(it) }.toTypedArray()
        }
    }
}
