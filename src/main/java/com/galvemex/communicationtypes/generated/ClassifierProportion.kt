/*
 * Holds one classifier's proportion statistics and converts them to and from a compact binary
 * record: an Enum8 for the class followed by five percent values. serialize writes the private
 * transient copies in declaration order through a StreamSerializableStream. deserializeFrom reads
 * the fields back as Enum8 then UInt8 values in that same order. deserializeArrayFrom splits a
 * buffer into consecutive fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.Percent
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ClassifierProportion(
        val classifierClass: ClassifierClass,
        val actualProportion: Percent,
        val averageProportion: Percent,
        val varianceOfAverageProportion: Percent,
        val minProportion: Percent,
        val maxProportion: Percent
    ) : StructureType {

    /**
     * The order of these writes defines the wire layout and must match the read order in
     * deserializeFrom.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte>
        = StreamSerializableStream(byteOrder = byteOrder).apply {
            serialize(_classifierClass)
            serialize(_actualProportion)
            serialize(_averageProportion)
            serialize(_varianceOfAverageProportion)
            serialize(_minProportion)
            serialize(_maxProportion)
        }.bytes

    /**
     * These are marked Transient so kotlinx.serialization skips them; they are computed once, at
     * construction, from the public properties.
     */
    @Transient
    private val _classifierClass = Enum8(classifierClass.value)

    @Transient
    private val _actualProportion = actualProportion.rawValue

    @Transient
    private val _averageProportion = averageProportion.rawValue

    @Transient
    private val _varianceOfAverageProportion = varianceOfAverageProportion.rawValue

    @Transient
    private val _minProportion = minProportion.rawValue

    @Transient
    private val _maxProportion = maxProportion.rawValue

    companion object {
        /**
         * Used as the stride in deserializeArrayFrom, so it must equal the bytes one record
         * occupies: one Enum8 followed by five UInt8 values.
         */
        const val SERIALIZED_BYTE_COUNT = 6

        /**
         * The byte order defaults to little-endian, and each deserializeFrom call advances the
         * stream, so the constructor argument order is the read order.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ClassifierProportion
            = StreamSerializableStream(bytes, byteOrder).run {
            ClassifierProportion(
                    classifierClass = ClassifierClass.createFromValue(Enum8.deserializeFrom(this).get()),
                    actualProportion = Percent(UInt8.deserializeFrom(this)),
                    averageProportion = Percent(UInt8.deserializeFrom(this)),
                    varianceOfAverageProportion = Percent(UInt8.deserializeFrom(this)),
                    minProportion = Percent(UInt8.deserializeFrom(this)),
                    maxProportion = Percent(UInt8.deserializeFrom(this)),
                )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ClassifierProportion> {
            val list = mutableListOf<ClassifierProportion>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                // Each pass takes the next SERIALIZED_BYTE_COUNT bytes (for count 3, the slices
                // starting at offsets 0, 6 and 12) and decodes each slice with its own stream.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
