/*
 * Holds a serializable gain change as an InputGainType with a Double, and refuses at construction
 * any value outside the Q5.2 converter's limits.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.semantictypes.qformat.Q5_2FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable

@Serializable
data class InputGainDelta(
    val type: InputGainType,
    val value: Double
) {
    /**
     * The range check is inclusive at both ends, and require throws IllegalArgumentException on
     * failure.
     */
    init {
        // The value must be representable in the Q5.2 fixed-point format
        require(value in min..max) {
            "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"
        }
    }

    companion object {
        /**
         * One converter is shared by all instances, and min and max are read from it once.
         */
        internal val converter = QFormatConverter(Q5_2FormatDescriptor())
        val max = converter.maxLimit
        val min = converter.minLimit
    }
}
