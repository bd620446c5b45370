package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt8

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Pass Key List: Pass Key List Index (16.1) : 17.0 | LC-3.0 | RC-17.0
 * -------------------------------------------------------------------
 *
 * ForeignKey to objects defined in the context of the source processor
 *
 * Valid values are 0 - n
 * n is an implementation specific value
 * undefined (0xFF) for e.g. to indicate that no profile is selected
 *
 *
 * @property value [Int]
 */
@Serializable
data class ForeignKey(val value: Int) {
    companion object {
        //Note that this type maps to UInt8, but doesn't have an upper bound (255 is used for an
        //"undefinedValue")
        internal val undefinedValue = UInt8(255)
        /**
         * This passes through the UInt8 constructor, so its value is 255 and isUndefined is true.
         */
        val undefined = ForeignKey(undefinedValue)
    }

    @Transient
    @SpecIssue(
        "4.2.0",
        "Name, Length, Description, Range missing from sections 17.0 (section 17.3 has wrong Length)"
    )
    /**
     * Any Int is accepted here; whether it fits a byte is left to UInt8.
     */
    internal val rawValue: UInt8 = UInt8(value)
    //We don't support enum conversions for this type, but let's still add the useful
    //"isUndefined" property to detect invalid values
    @Transient
    val isUndefined: Boolean = (rawValue == undefinedValue)

    /**
     * Building from a raw byte goes through the Int constructor, so the same conversion and
     * undefined check apply.
     */
    constructor(value: UInt8) : this(value.rawValue.toInt())
}

/**
 * An empty array gives an empty result, and order and duplicates are kept.
 */
internal fun Array<UInt8>.toForeignKeyArray(): Array<ForeignKey> {
    return this.map { ForeignKey(it) }.toTypedArray()
}
