/*
 * Carries one TMicSignalStatus value as a fixed one-byte structure. On the way out, serialize
 * writes the Enum8 form of the status through a StreamSerializableStream in the requested byte
 * order. On the way in, the companion rebuilds a single instance, or a run of back-to-back
 * instances, from raw bytes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TMicSignalStatusBox(val detection: TMicSignalStatus): StructureType {

    // Wire representation of detection; not part of the serialized form
    @Transient
    private val _detection = Enum8(detection.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val s = StreamSerializableStream(byteOrder = byteOrder)
        // The Enum8 wrapper is built when the object is created, so serialize only writes it and
        // adds no conversion of its own.
        s.serialize(_detection)
        return s.bytes
    }

    companion object {

        /**
         * This is the width of one instance on the wire, and deserializeArrayFrom steps through
         * its input by this amount.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TMicSignalStatusBox {
            val s = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // The raw enum value read here is turned back into a TMicSignalStatus by
            // createFromValue on the next line.
            val detection = Enum8.deserializeFrom(s).get()
            return TMicSignalStatusBox(TMicSignalStatus.createFromValue(detection))
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<TMicSignalStatusBox> {
            val result = ArrayList<TMicSignalStatusBox>()
            val s = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next one-byte slice from the shared stream. For example,
                // count 3 decodes bytes 0, 1 and 2 into three boxes.
                result.add(deserializeFrom(s.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}
