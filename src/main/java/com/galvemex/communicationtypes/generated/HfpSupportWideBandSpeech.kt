/*
 * Holds one Boolean flag and converts it to and from bytes through the Bool8 wrapper and
 * StreamSerializableStream. Deserialization reads a Bool8 from the stream and unwraps it.
 * Serialization writes the transient Bool8 copy built from the same flag, so both directions use
 * Bool8's encoding. Arrays are decoded by repeated calls to the single-value decoder.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Transient

@kotlinx.serialization.Serializable
data class HfpSupportWideBandSpeech(val supportWideBandSpeech: Boolean) : com.galvemex.communicationtypes.controller.StructureType {

    companion object {

        /**
         * Byte width of one encoded flag; deserializeArrayFrom requests this many bytes per
         * element, so a count of 3 makes three 1-byte requests.
         */
        const val SERIALIZED_BYTE_COUNT = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HfpSupportWideBandSpeech {

            val byteStream = StreamSerializableStream(bytes, byteOrder)

            var _supportWideBandSpeech = Bool8.deserializeFrom(byteStream).get()  // Note: This unwraps the value from the type

            return HfpSupportWideBandSpeech(_supportWideBandSpeech)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HfpSupportWideBandSpeech> {

            val result = mutableListOf<HfpSupportWideBandSpeech>()
            val byteStream = StreamSerializableStream(bytes, byteOrder)

            // A count of zero yields an empty array; otherwise each pass requests
            // SERIALIZED_BYTE_COUNT bytes from the one shared stream and decodes them with
            // deserializeFrom.
            for (i in 0 until count) {
                val deserializedElement = deserializeFrom(byteStream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                result.add(deserializedElement)
            }

            return result.toTypedArray()
        }
    }

    @Transient
    private val _supportWideBandSpeech: Bool8 = Bool8(supportWideBandSpeech)  // Note: This wraps the basic value back to the internal type


    override fun serialize(byteOrder: ByteOrder): Array<Byte> {

        val byteStream = StreamSerializableStream(byteOrder=byteOrder)

        // Serialize wrapped type
        byteStream.serialize(_supportWideBandSpeech)
        return byteStream.bytes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HfpSupportWideBandSpeech

        if (supportWideBandSpeech != other.supportWideBandSpeech) return false

        return true
    }

    override fun hashCode(): Int {
        return supportWideBandSpeech.hashCode()
    }

    override fun toString(): String {
        return "HfpSupportWideBandSpeech(supportWideBandSpeech=$supportWideBandSpeech)"
    }
}
