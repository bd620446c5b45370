/*
 * Wraps a StreamingType as a one-field structure whose raw code is written and read as an Enum8
 * through StreamSerializableStream. serialize passes the cached Enum8 to a new stream in the
 * requested byte order and returns that stream's bytes. deserializeFrom reads an Enum8 back and
 * resolves it with StreamingType.createFromValue. deserializeArrayFrom repeats that decode over a
 * buffer in fixed-size pieces.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The source of the audio streaming
 * Structure type box representing the struct of the same name.
 *
 * @constructor New structure with specified property values.
 *
 * @property streamingType: The current active streaming type
 */
@Serializable
public data class StreamingTypeBox(
    public val streamingType: StreamingType
): StructureType {
    /**
     * Transient keeps this cached Enum8 out of kotlinx serialization. It is built once, from
     * streamingType.value, when the box is constructed.
     */
    @Transient
    private val _streamingType: Enum8 = Enum8(this.streamingType.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializer = StreamSerializableStream(byteOrder = byteOrder)
        serializer.serialize(_streamingType)

        return serializer.bytes
    }

    public companion object {
        /**
         * deserializeArrayFrom passes this value to getBytes for each entry.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): StreamingTypeBox {
            val deserializer = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            return StreamingTypeBox(
                streamingType = StreamingType.Companion.createFromValue( Enum8.deserializeFrom(deserializer).get()),
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<StreamingTypeBox> {
            val result: MutableList<StreamingTypeBox> = mutableListOf()
            val deserializer = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            // getBytes is called on the one shared stream once per entry. A count of zero returns
            // an empty array.
            for (i in 0 until count) {
                result.add(deserializeFrom(deserializer.getBytes(StreamingTypeBox.SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return result.toTypedArray()
        }
    }
}
