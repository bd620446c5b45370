/*
 * Holds one set of tuning parameters as a serializable data class and converts it to and from a
 * fixed 22-byte record. deserializeFrom reads nine Q0_15 fixed-point values, three byte-sized bin
 * values and one boolean from a StreamSerializableStream in declaration order. serialize writes
 * the same fields in the same order from wrapper fields built at construction.
 * deserializeArrayFrom splits a buffer into consecutive records and parses each one with
 * deserializeFrom. The field order in both directions is the wire layout, so adding or moving a
 * property means changing both methods and the byte count together.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Q0_15
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class PrinceDp1Sr3Parameters(
        val transitionTime: Q0_15,
        val alphaAtMaxSpl: Q0_15,
        val alphaAtMinSpl: Q0_15,
        val adaptiveAlphaSlope: Q0_15,
        val adaptiveAlphaIntercept: Q0_15,
        val haProCutOffMinBinDb: Q0_15,
        val haProCutOffMaxBinDb: Q0_15,
        val adaptiveHaProSlope: Q0_15,
        val adaptiveHaProIntercept: Q0_15,
        val compOutStopBin: Short,
        val hfRemStartBin: Short,
        val fcStopBin: Short,
        val enableSr3: Boolean
) : StructureType {
    companion object {
        /**
         * Size of one record, which deserializeArrayFrom uses to slice the buffer. 22 is nine
         * 16-bit fields (18 bytes) plus four 8-bit fields, so it must change whenever a field is
         * added or its wire type changes.
         */
        const val SERIALIZED_BYTE_COUNT = 22

        /**
         * Reads fields strictly in the order serialize writes them. The byte order defaults to
         * little endian and must match the order used when the bytes were produced.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): PrinceDp1Sr3Parameters {
            val deserializable = StreamSerializableStream(bytes, byteOrder)

            val transitionTime = Q0_15(SInt16.deserializeFrom(deserializable))
            val alphaAtMaxSpl = Q0_15(SInt16.deserializeFrom(deserializable))
            val alphaAtMinSpl = Q0_15(SInt16.deserializeFrom(deserializable))
            val adaptiveAlphaSlope = Q0_15(SInt16.deserializeFrom(deserializable))
            val adaptiveAlphaIntercept = Q0_15(SInt16.deserializeFrom(deserializable))
            val haProCutOffMinBinDb = Q0_15(SInt16.deserializeFrom(deserializable))
            val haProCutOffMaxBinDb = Q0_15(SInt16.deserializeFrom(deserializable))
            val adaptiveHaProSlope = Q0_15(SInt16.deserializeFrom(deserializable))
            val adaptiveHaProIntercept = Q0_15(SInt16.deserializeFrom(deserializable))
            // The three bin values are read as unsigned bytes but kept as Short, which can hold
            // the whole 0 to 255 range.
            val compOutStopBin = UInt8.deserializeFrom(deserializable).get()
            val hfRemStartBin = UInt8.deserializeFrom(deserializable).get()
            val fcStopBin = UInt8.deserializeFrom(deserializable).get()
            val enableSr3 = Bool8.deserializeFrom(deserializable).get()

            return PrinceDp1Sr3Parameters(
                    transitionTime,
                    alphaAtMaxSpl,
                    alphaAtMinSpl,
                    adaptiveAlphaSlope,
                    adaptiveAlphaIntercept,
                    haProCutOffMinBinDb,
                    haProCutOffMaxBinDb,
                    adaptiveHaProSlope,
                    adaptiveHaProIntercept,
                    compOutStopBin,
                    hfRemStartBin,
                    fcStopBin,
                    enableSr3
                    )
        }

        /**
         * Each iteration takes the next SERIALIZED_BYTE_COUNT bytes from one shared stream and
         * parses them as a separate record. With count 3, the records come from bytes 0-21, 22-43
         * and 44-65. A count of 0 returns an empty array, and bytes beyond count records are
         * ignored.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<PrinceDp1Sr3Parameters> {
            val deserializedArray = mutableListOf<PrinceDp1Sr3Parameters>()

            val deserializable = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                val deserialized = Companion.deserializeFrom(deserializable.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                deserializedArray.add(deserialized)
            }

            return deserializedArray.toTypedArray()
        }
    }
    
    @Transient
    private val _transitionTime = transitionTime.rawValue
    @Transient
    private val _alphaAtMaxSpl = alphaAtMaxSpl.rawValue
    @Transient
    private val _alphaAtMinSpl = alphaAtMinSpl.rawValue
    @Transient
    private val _adaptiveAlphaSlope = adaptiveAlphaSlope.rawValue
    @Transient
    private val _adaptiveAlphaIntercept = adaptiveAlphaIntercept.rawValue
    @Transient
    private val _haProCutOffMinBinDb = haProCutOffMinBinDb.rawValue
    @Transient
    private val _haProCutOffMaxBinDb = haProCutOffMaxBinDb.rawValue
    @Transient
    private val _adaptiveHaProSlope = adaptiveHaProSlope.rawValue
    @Transient
    private val _adaptiveHaProIntercept = adaptiveHaProIntercept.rawValue
    @Transient
    private val _compOutStopBin = UInt8(compOutStopBin)
    @Transient
    private val _hfRemStartBin = UInt8(hfRemStartBin)
    @Transient
    private val _fcStopBin = UInt8(fcStopBin)
    @Transient
    private val _enableSr3 = Bool8(enableSr3)

    /**
     * Writes the fields in exactly the order deserializeFrom reads them. Each call uses a fresh
     * stream, so repeated calls return one record each rather than accumulating output.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializable = StreamSerializableStream(byteOrder = byteOrder)
        
        serializable.serialize(_transitionTime)
        serializable.serialize(_alphaAtMaxSpl)
        serializable.serialize(_alphaAtMinSpl)
        serializable.serialize(_adaptiveAlphaSlope)
        serializable.serialize(_adaptiveAlphaIntercept)
        serializable.serialize(_haProCutOffMinBinDb)
        serializable.serialize(_haProCutOffMaxBinDb)
        serializable.serialize(_adaptiveHaProSlope)
        serializable.serialize(_adaptiveHaProIntercept)
        serializable.serialize(_compOutStopBin)
        serializable.serialize(_hfRemStartBin)
        serializable.serialize(_fcStopBin)
        serializable.serialize(_enableSr3)

        return serializable.getBytes()
    }
}
