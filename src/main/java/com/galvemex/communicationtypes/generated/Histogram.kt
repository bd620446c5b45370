/*
 * Converts a fixed block of ten unsigned 16-bit bin counts to and from bytes. The public Int array
 * is wrapped into UInt16 values at construction, and serialize writes those through a
 * StreamSerializableStream. The companion reads them back in the same order with the chosen byte
 * order, which defaults to little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.util.Arrays

/** 
 * Representation of a histogram container. 
 */
@Serializable
data class Histogram(val numericValues: Array<Int>):StructureType {
    companion object {
        fun deserializeFrom(bytes:Array<Byte>,byteOrder:ByteOrder=ByteOrder.LITTLE_ENDIAN):Histogram 
        {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Reads exactly NUMERIC_VALUES_COUNT values, so ten two-byte values consume 20 bytes,
            // which matches SERIALIZED_BYTE_COUNT.
            val _numericValues = UInt16.deserializeArrayFrom(stream, NUMERIC_VALUES_COUNT)
            return Histogram(
                _numericValues.get()
            )
        }

        fun deserializeArrayFrom(bytes:Array<Byte>, count:Int, byteOrder:ByteOrder=ByteOrder.LITTLE_ENDIAN):Array<Histogram> 
        {
            val output = ArrayList<Histogram>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (index in 0 until count) {
                // Each record is cut out as its own 20-byte slice and parsed with a fresh stream.
                // For count 3 the loop takes bytes 0–19, 20–39 and 40–59, and count 0 yields an
                // empty array.
                val bytesPart = stream.getBytes(SERIALIZED_BYTE_COUNT)
                output.add(deserializeFrom(bytesPart, byteOrder))
            }
            
            return output.toTypedArray()
        }

        /** The size of the NumericValues array. */
        const val NUMERIC_VALUES_COUNT:Int = 10
        /** The size of a serialized [Histogram] byte array. */
        const val SERIALIZED_BYTE_COUNT:Int = 20
    }

    /** The amount of occurrences for every bin. */
    @Transient
    private val _numericValues: Array<UInt16> = numericValues.map{ UInt16(it) }.toTypedArray()    

    /** Serializes the object into a new byte array. */
    override fun serialize(byteOrder:ByteOrder):Array<Byte>
    {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serializeArray(_numericValues, NUMERIC_VALUES_COUNT)
        return stream.getBytes()
    }

    /**
     * Overridden because the generated data-class equality compares arrays by reference, whereas
     * this compares the bin contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Histogram

        if (!Arrays.equals(numericValues, other.numericValues)) return false

        return true
    }

    /**
     * Hashes the array contents so that histograms which are equal also give equal hash codes.
     */
    override fun hashCode(): Int {
        return Arrays.hashCode(numericValues)
    }
}
