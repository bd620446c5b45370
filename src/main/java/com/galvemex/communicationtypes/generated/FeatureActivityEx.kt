/*
 * Converts a feature's activity statistics to and from a six-byte wire record made of one Enum8
 * feature code followed by five SInt8 readings. At construction the raw wire values are taken from
 * the semantic fields. serialize writes those values in declaration order, and the companion reads
 * them back in the same order, so the field order in serialize and deserializeFrom must always
 * stay matched.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.ActivityValue

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class FeatureActivityEx(
    public val featureType: Feature,
    public val actualValue: ActivityValue,
    public val averageValue: ActivityValue,
    public val variance: ActivityValue,
    public val minValue: ActivityValue,
    public val maxValue: ActivityValue
    ): StructureType {

    // Raw wire representations, written in this order by serialize()
    @Transient
    private val _featureType: Enum8 = Enum8(this.featureType.value)
    @Transient
    private val _actualValue: SInt8 = this.actualValue.rawValue
    @Transient
    private val _averageValue: SInt8 = this.averageValue.rawValue
    @Transient
    private val _variance: SInt8 = this.variance.rawValue
    @Transient
    private val _minValue: SInt8 = this.minValue.rawValue
    @Transient
    private val _maxValue: SInt8 = this.maxValue.rawValue

    /**
     * Each call builds a new stream with the given byte order and writes the six raw values into
     * it.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val me = StreamSerializableStream(byteOrder = byteOrder)
        me.serialize(this@FeatureActivityEx._featureType)
        me.serialize(this@FeatureActivityEx._actualValue)
        me.serialize(this@FeatureActivityEx._averageValue)
        me.serialize(this@FeatureActivityEx._variance)
        me.serialize(this@FeatureActivityEx._minValue)
        me.serialize(this@FeatureActivityEx._maxValue)

        return me.getBytes()
    }
    companion object {
        /**
         * This equals the six fields that serialize writes, one byte each. deserializeArrayFrom
         * uses it to cut the input into records.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 6

        /**
         * The feature code is read first and turned back into a Feature. The five activity
         * readings follow in the order serialize writes them.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): FeatureActivityEx {
           val stream = StreamSerializableStream(bytes, byteOrder)
            return FeatureActivityEx(
            featureType=Feature.createFromValue(Enum8.deserializeFrom(stream).get()),
            actualValue=ActivityValue(SInt8.deserializeFrom(stream)),
            averageValue=ActivityValue(SInt8.deserializeFrom(stream)),
            variance=ActivityValue(SInt8.deserializeFrom(stream)),
            minValue=ActivityValue(SInt8.deserializeFrom(stream)),
            maxValue=ActivityValue(SInt8.deserializeFrom(stream))
            )
        }
        /**
         * Records sit back to back in the input. With count 3, bytes 0 to 5, 6 to 11 and 12 to 17
         * become three objects, and a count of 0 gives an empty array.
         */
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<FeatureActivityEx> {
           val bytesArray = mutableListOf<FeatureActivityEx>()
           val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count){
               // Each record's bytes are decoded with their own stream, using the same byte order.
               bytesArray.add(deserializeFrom(stream.getBytes(FeatureActivityEx.SERIALIZED_BYTE_COUNT), byteOrder))
            }
            
            return bytesArray.toTypedArray()
        }
    }
}
