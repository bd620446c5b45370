/*
 * Wraps a range-checked Double that travels as six bytes. Construction rejects values outside the
 * converter's limits, then writes the converter's integer form big-endian and reads it back into
 * rawValue. The internal constructor reverses this, decoding bytes through the converter into
 * value.
 */
package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.toBytes
import com.galvemex.communicationtypes.controller.internal.toNumber
import com.galvemex.communicationtypes.semantictypes.qformat.Q0_47FormatDescriptor
import com.galvemex.communicationtypes.semantictypes.qformat.QFormatConverter

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Q0_47(
    val value: Double
) {
    companion object {
        internal val converter = QFormatConverter(Q0_47FormatDescriptor())

        const val byteCount = 6

        // each type should know its own limits.
        val min = converter.minLimit
        /**
         * The upper bound is the converter's saturated maximum, and init checks both ends
         * inclusively.
         */
        val max = converter.maxLimitSaturated
    }


    // Used just for serialization
    @Suppress("PropertyName")
    @Transient
    internal var rawValue: Array<UInt8> = arrayOf()


    init {
        // NaN fails here too, since every comparison with it is false.
        require((min <= value) && (value <= max)) {
            "Failed to init the type with value ($value), reason: rawValue overflew/underflew allowable limit of ($min, $max)"
        }

        // Passing the bytes through a stream yields exactly byteCount UInt8 elements, most
        // significant byte first.
        rawValue = UInt8.deserializeArrayFrom(
            StreamSerializableStream(converter.doubleToQ(value).toBytes(byteCount, ByteOrder.BIG_ENDIAN)),
            byteCount
        )
    }

    internal constructor(rawValue: Array<UInt8>) : this(converter.qToDouble(rawValue.getLong()))

    // Equality only looks at the value, compared as plain doubles
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Q0_47
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()
}


/**
 * Reads the first byteCount elements as one big-endian number. An array shorter than six elements
 * makes slice throw, and any extra elements are ignored.
 */
private fun Array<UInt8>.getLong(): Long {
    return slice(0 until Q0_47.byteCount)
        .map { it.get().toByte() }
        .toTypedArray()
        .toNumber(ByteOrder.BIG_ENDIAN, true)
}
