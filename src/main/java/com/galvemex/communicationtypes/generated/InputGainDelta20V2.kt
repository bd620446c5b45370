/*
 * Holds four groups of ten interleaved Q8_3 values and converts them to and from a fixed 120-byte
 * binary record. Decoding reads softGain, softInput, loudGain and loudInput in that order from one
 * stream. Encoding writes the cached raw values in the same order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.semantictypes.InterleavedQ8_3Array20
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InputGainDelta20V2(
    val softGain: InterleavedQ8_3Array20,
    val softInput: InterleavedQ8_3Array20,
    val loudGain: InterleavedQ8_3Array20,
    val loudInput: InterleavedQ8_3Array20
) : StructureType {

    companion object {
        const val SOFT_GAIN_COUNT = 10
        const val SOFT_INPUT_COUNT = 10
        const val LOUD_GAIN_COUNT = 10
        const val LOUD_INPUT_COUNT = 10
        /**
         * Equals 4 groups × 10 values × 3 bytes. It must be updated if any count changes, and it
         * is also the stride used to split a packed array of records.
         */
        const val SERIALIZED_BYTE_COUNT = 120

        /**
         * Reads the four groups in field order from the start of bytes, with each read advancing
         * the shared stream.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): InputGainDelta20V2 {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val softGain = InterleavedQ8_3Array20(UInt24.deserializeArrayFrom(stream, SOFT_GAIN_COUNT))
            val softInput = InterleavedQ8_3Array20(UInt24.deserializeArrayFrom(stream, SOFT_INPUT_COUNT))
            val loudGain = InterleavedQ8_3Array20(UInt24.deserializeArrayFrom(stream, LOUD_GAIN_COUNT))
            val loudInput = InterleavedQ8_3Array20(UInt24.deserializeArrayFrom(stream, LOUD_INPUT_COUNT))
            return InputGainDelta20V2(softGain, softInput, loudGain, loudInput)
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<InputGainDelta20V2> {
            return ArrayList<InputGainDelta20V2>().run {
                val stream = StreamSerializableStream(bytes, byteOrder)
                var index = 0
                while (index < count) {
                    // Each record is decoded from its own 120-byte slice with a fresh stream, so
                    // record k starts at byte 120*k. A count of zero or less yields an empty
                    // array.
                    add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
                    index++
                }
                toTypedArray()
            }
        }
    }

    /**
     * These raw values are cached at construction and kept out of kotlinx serialization, which
     * encodes only the four constructor properties.
     */
    @Transient
    private val _softGain = softGain.rawValue
    @Transient
    private val _softInput = softInput.rawValue
    @Transient
    private val _loudGain = loudGain.rawValue
    @Transient
    private val _loudInput = loudInput.rawValue

    /**
     * The write order must match the read order in deserializeFrom, or a round trip would swap
     * fields.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return StreamSerializableStream(byteOrder = byteOrder).apply {
            serializeArray(_softGain, SOFT_GAIN_COUNT)
            serializeArray(_softInput, SOFT_INPUT_COUNT)
            serializeArray(_loudGain, LOUD_GAIN_COUNT)
            serializeArray(_loudInput, LOUD_INPUT_COUNT)
        }.bytes
    }
}
