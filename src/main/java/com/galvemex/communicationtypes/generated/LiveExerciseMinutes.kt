/*
 * Encodes four exercise-minute counts as a fixed 8-byte binary record and decodes them back, as
 * single records or as arrays. Each Int is wrapped in a UInt16 once, when the object is built.
 * serialize writes the four values through a stream in declaration order, and deserializeFrom
 * reads them back in that same order. The caller must use the same byte order on both sides, and
 * the readers default to little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LiveExerciseMinutes constructor(
    val moderateExerciseManual: Int,
    val moderateExerciseAutomatic: Int,
    val vigorousExerciseManual: Int,
    val vigorousExerciseAutomatic: Int,
) : StructureType {
    @Transient
    private val _moderateExerciseManual = UInt16(moderateExerciseManual)

    @Transient
    private val _moderateExerciseAutomatic = UInt16(moderateExerciseAutomatic)

    @Transient
    private val _vigorousExerciseManual = UInt16(vigorousExerciseManual)

    @Transient
    private val _vigorousExerciseAutomatic = UInt16(vigorousExerciseAutomatic)

    /**
     * The order of these calls is the wire layout, and deserializeFrom must read the fields in
     * exactly this order.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_moderateExerciseManual)
        stream.serialize(_moderateExerciseAutomatic)
        stream.serialize(_vigorousExerciseManual)
        stream.serialize(_vigorousExerciseAutomatic)
        return stream.bytes
    }

    companion object {
        /**
         * Four 16-bit fields at 2 bytes each give 8, and deserializeArrayFrom uses this as its
         * stride.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 8

        /**
         * Each UInt16 read moves the stream forward, so the fields are filled in the order
         * serialize wrote them.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
                LiveExerciseMinutes {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val _moderateExerciseManual =
                UInt16.deserializeFrom(stream = stream).get()
            val _moderateExerciseAutomatic =
                UInt16.deserializeFrom(stream = stream).get()
            val _vigorousExerciseManual =
                UInt16.deserializeFrom(stream = stream).get()
            val _vigorousExerciseAutomatic =
                UInt16.deserializeFrom(stream = stream).get()
            return LiveExerciseMinutes(
                    moderateExerciseManual = _moderateExerciseManual,
                    moderateExerciseAutomatic = _moderateExerciseAutomatic,
                    vigorousExerciseManual = _vigorousExerciseManual,
                    vigorousExerciseAutomatic = _vigorousExerciseAutomatic)
        }

        /**
         * Records lie back to back. With count 3, the chunks 0–7, 8–15 and 16–23 are each decoded
         * by their own deserializeFrom call, and a count of 0 gives an empty array.
         */
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<LiveExerciseMinutes> {
            val list = mutableListOf<LiveExerciseMinutes>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            repeat(count) {
                list.add(
                    deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT),
                            byteOrder = byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
