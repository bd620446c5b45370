/*
 * Holds a Double limited to the converter's range, with a single SInt8 as its raw form. The
 * internal constructor decodes an SInt8 back through the converter into value.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_7FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Q0_7(
    val value: Double
) {
    companion object {
        internal val converter = QFormatConverter(Q0_7FormatDescriptor())

        // each type should know its own limits.
        val min = converter.minLimit
        val max = converter.maxLimitSaturated
    }

    // Used just for serialization

    init {
        require((min <= value) && (value <= max)) {
            "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"
        }

    }

    /**
     * Declared after init, so this initializer runs only once the range check has passed.
     */
    @Suppress("PropertyName")
    @Transient
    internal val rawValue: SInt8 = SInt8(converter.doubleToQ(value))

    /**
     * A decoded value still goes through the primary constructor, so it is range-checked again and
     * rawValue is rebuilt from it.
     */
    internal constructor(rawValue: SInt8) : this(converter.qToDouble(rawValue.get()))

    // Equality only looks at the value, compared as plain doubles
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // rawValue is left out, so two objects with equal values are equal.
        if (javaClass != other?.javaClass) return false
        other as Q0_7
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
}
