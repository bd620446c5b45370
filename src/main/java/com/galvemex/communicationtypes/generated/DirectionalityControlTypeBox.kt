/*
 * Wraps a DirectionalityControlType in a structure that travels as a single byte. Construction
 * wraps the enum's value in an Enum8, and serialize writes it into a StreamSerializableStream.
 * deserializeFrom reads one Enum8 back and maps it through createFromValue, and
 * deserializeArrayFrom repeats this over consecutive one-byte slices.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class DirectionalityControlTypeBox(
    val directionalityControlType: DirectionalityControlType
) : StructureType {
    override fun serialize(byteOrder: ByteOrder) = StreamSerializableStream(byteOrder = byteOrder)
        .apply {
            serialize(_directionalityControlType)
        }.bytes

    /**
     * Transient keeps this derived wrapper out of kotlinx serialization; it is rebuilt from
     * directionalityControlType whenever an instance is constructed.
     */
    @Transient
    private val _directionalityControlType = Enum8(directionalityControlType.value)

    companion object {
        const val SERIALIZED_BYTE_COUNT = 1
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ) = StreamSerializableStream(bytes, byteOrder)
            .run {
                DirectionalityControlTypeBox(
                    DirectionalityControlType.createFromValue(
                        Enum8.deserializeFrom(this).get()
                    )
                )
            }
        
        // Each record takes one byte from a shared stream, so a count of 3 reads bytes 0, 1 and 2
        // in turn.
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<DirectionalityControlTypeBox> {
            val list = mutableListOf<DirectionalityControlTypeBox>()
            val bs = StreamSerializableStream(bytes, byteOrder)
            (0 until count).forEach { _ ->
                list.add(deserializeFrom(bs.getBytes(1), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
