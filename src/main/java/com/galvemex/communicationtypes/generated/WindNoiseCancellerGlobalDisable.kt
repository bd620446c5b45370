package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
* Structure to disable the Wind Noise canceller.
*/
@Serializable
data class WindNoiseCancellerGlobalDisable(
    /** True = feature is disabled. False = feature is enabled. */
    val isDisabled: kotlin.Boolean
) : StructureType {

    @Transient
    private val _isDisabled: Bool8 = Bool8(isDisabled)

    /** Serializes this [WindNoiseCancellerGlobalDisable] to bytes. */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        // A fresh stream per call keeps repeated serialize calls from sharing or appending earlier
        // bytes.
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_isDisabled)
        return stream.getBytes()
    }

    companion object {
        /**
        * Count of bytes which are necessary to serialize this type.
        */
        const val SERIALIZED_BYTE_COUNT: Int = 1

        /**
        * Deserializes an instance of [WindNoiseCancellerGlobalDisable] from a sequence of bytes.
        */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): WindNoiseCancellerGlobalDisable {
            // The default byte order is little endian. A single Bool8 field reads the same under
            // either order.
            val byteStream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            val field0_isDisabled: Bool8 = Bool8.deserializeFrom(byteStream)
            return WindNoiseCancellerGlobalDisable(
                isDisabled = field0_isDisabled.get()
            )
        }

        /**
        * Deserializes an array of [WindNoiseCancellerGlobalDisable] from a sequence of bytes.
        */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<WindNoiseCancellerGlobalDisable> {
            val result = mutableListOf<WindNoiseCancellerGlobalDisable>()
            val byteStream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            for (i in 0 until count) {
                // Each element is read as its own fixed one-byte slice, so count elements need
                // count bytes; for example, count 3 consumes bytes 0, 1 and 2.
                val bytesAsList: Array<Byte> = byteStream.getBytes(WindNoiseCancellerGlobalDisable.SERIALIZED_BYTE_COUNT)
                result += WindNoiseCancellerGlobalDisable.deserializeFrom(bytesAsList, byteOrder)
            }
            // When count is zero or less, the loop does not run and an empty array is returned.
            return result.toTypedArray()
        }
    }

}
