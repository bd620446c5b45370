/*
 * Packs one BasSpatialState into a single Enum8 value for binary transfer and rebuilds it from
 * bytes. serialize writes the cached Enum8 into a new stream in the given byte order and returns
 * the stream's bytes. deserializeFrom reads one Enum8 and maps its value back through
 * createFromValue, so an unknown code fails there. deserializeArrayFrom repeats that for a run of
 * entries.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class BasSpatialStateBox(
    public val basSpatialState: BasSpatialState
) : StructureType {
    @Transient
    private val _basSpatialState: Enum8 = Enum8(basSpatialState.value)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> = with(StreamSerializableStream(byteOrder = byteOrder)) {
        serialize(_basSpatialState)
        getBytes()
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): BasSpatialStateBox = with(StreamSerializableStream(bytes, byteOrder)) {
            var _basSpatialState = Enum8.deserializeFrom(this).get()

            BasSpatialStateBox(
                basSpatialState = BasSpatialState.createFromValue(_basSpatialState)
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BasSpatialStateBox> = buildList {
            val byteStream = StreamSerializableStream(bytes, byteOrder)

            // Each of the count passes asks the one shared stream for 1 byte, matching
            // SERIALIZED_BYTE_COUNT, and decodes that byte on its own.
            repeat(count) {
                add(
                    deserializeFrom(
                        byteStream.getBytes(1),
                        byteOrder
                    )
                )
            }
        }.toTypedArray()
    }
}
