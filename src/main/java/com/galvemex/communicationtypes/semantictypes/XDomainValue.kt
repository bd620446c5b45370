/*
 * Wraps a Double that is carried as a signed 16-bit Q0.15 fixed-point number, using one shared
 * QFormatConverter. Both constructors go through the range check in init. rawValue is then derived
 * from value, so a value built from raw bits is converted to Double and back.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_15FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class XDomainValue(val value: Double) {

    public constructor(rawValue: SInt16) : this(converter.qToDouble(rawValue.get()))

    init {
        // min is the converter's lower limit and max its saturated upper limit; anything outside
        // throws IllegalArgumentException.
        require(value in min..max) {
            "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"
        }
    }

    @Transient
    internal val rawValue: SInt16 = SInt16(converter.doubleToQ(value))

    public companion object {
        internal val converter = QFormatConverter(Q0_15FormatDescriptor())

        @JvmStatic
        public val max: Double = converter.maxLimitSaturated

        @JvmStatic
        public val min: Double = converter.minLimit
    }
}

/**
 * One out-of-range element throws for the whole array.
 */
public fun Array<SInt16>.toXDomainValueArray(): Array<XDomainValue> =
        this.map(::XDomainValue).toTypedArray()
