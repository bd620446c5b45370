/*
 * Holds a Double activity value checked against a Q0.7 fixed-point converter's limits, with its
 * SInt8 encoding derived on construction; a top-level extension decodes whole SInt8 arrays into
 * values.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_7FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represent activity value.
 */
@Serializable
data class ActivityValue constructor(val value: Double) {


    init {
        if (value !in min..max) {
            throw IllegalArgumentException(
                "Failed to init the type with value ($value), " +
                        "reason: rawValue overflew/underflew allowable limit of ($min, $max)"
            )
        }
    }

    /**
     * Transient, so serialization carries only value, and deserialization rebuilds this byte from
     * it.
     */
    @Transient
    internal val rawValue: SInt8 = SInt8(converter.doubleToQ(value))

    /**
     * Used by toActivityValueArray for each element; the decoded Double re-enters the primary
     * constructor, so an out-of-range byte throws and aborts the whole array conversion.
     */
    constructor(rawValue: SInt8) : this(converter.qToDouble(rawValue.get()))

    companion object {
        internal val converter = QFormatConverter(Q0_7FormatDescriptor())
        val max = converter.maxLimitSaturated
        val min = converter.minLimit
    }
}

/**
 * The following method creates an [ActivityValue] array from an [SInt8] array
 * @return [ActivityValue] array
 */
internal fun Array<SInt8>.toActivityValueArray(): Array<ActivityValue> =
    map { ActivityValue(it) }.toTypedArray()
