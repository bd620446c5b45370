/*
 * Holds one boolean self-test flag and converts it to and from bytes as a single Bool8 field.
 * Serializing writes the transient Bool8 wrapper into a fresh stream. Deserializing reads a Bool8
 * back from a stream over the given bytes, using little-endian order unless told otherwise.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AccelerometerSelfTestResult(
    val accelerometerSensorIsOk: Boolean
) : StructureType {

    companion object {
        /**
         * Size of one record; deserializeArrayFrom slices the input in steps of this size, so it
         * must match what serialize writes.
         */
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): AccelerometerSelfTestResult {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            val _accelerometerSensorIsOk = Bool8.deserializeFrom(stream)
            val accelerometerSensorIsOk = _accelerometerSensorIsOk.get()

            return AccelerometerSelfTestResult(accelerometerSensorIsOk = accelerometerSensorIsOk)
        }

        /**
         * Reads count records one after another from one stream, one slice per record; a count of
         * 0 returns an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<AccelerometerSelfTestResult> {
            val result = mutableListOf<AccelerometerSelfTestResult>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            (0 until count).forEach { _ ->
                result.add(deserializeFrom(bytes = stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }

            return result.toTypedArray()
        }
    }

    /**
     * Kept out of kotlinx serialization; built from the constructor flag, it is the value
     * serialize writes.
     */
    @Transient
    private val _accelerometerSensorIsOk = Bool8(accelerometerSensorIsOk)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // Serialize all members to a sequence of bytes
        stream.serialize(_accelerometerSensorIsOk)

        return stream.getBytes()
    }
}
