package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.TimeStampGuid
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// region Generated Code. Do not edit.
@Serializable
data class FittingId(
    val modificationDate: TimeStampGuid,
    ) : StructureType {

    @Transient
    private val _modificationDate: Array<UInt8> = modificationDate.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder=byteOrder)
        stream.serializeArray(_modificationDate, FittingId.MODIFICATION_DATE_COUNT)

        return stream.bytes
    }

    // Equality uses only the date; the raw array is derived from it.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FittingId

        if (modificationDate != other.modificationDate) return false

        return true
    }

    override fun hashCode(): Int {
        return modificationDate.hashCode()
    }

    companion object {
        const val SERIALIZED_BYTE_COUNT = 5
        const val MODIFICATION_DATE_COUNT = 5

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): FittingId {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val output0 = UInt8.deserializeArrayFrom(
                stream, FittingId.MODIFICATION_DATE_COUNT)
            val modificationDate = TimeStampGuid(output0)
            return FittingId(
                modificationDate
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<FittingId> {
            val list = mutableListOf<FittingId>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            repeat(count) {
                list.add(
                    deserializeFrom(
                        stream.getBytes(FittingId.SERIALIZED_BYTE_COUNT),
                        byteOrder)
                )
            }
            return list.toTypedArray()
        }
    }
}
