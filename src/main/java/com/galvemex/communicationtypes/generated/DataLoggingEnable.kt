package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// Automatically generated type, DO NOT EDIT
@Serializable
data class DataLoggingEnable(
        val loggingEnabled: Boolean
) : StructureType {

    @Transient
    private val _loggingEnabled = Bool8(loggingEnabled)

    companion object {
        const val SERIALIZED_BYTE_COUNT: Int = 1

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DataLoggingEnable {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return DataLoggingEnable(
                    loggingEnabled = Bool8.deserializeFrom(stream).get()
            )
        }
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DataLoggingEnable> {
            val array = mutableListOf<DataLoggingEnable>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            return array.toTypedArray()
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_loggingEnabled)
        return stream.bytes
    }
}
