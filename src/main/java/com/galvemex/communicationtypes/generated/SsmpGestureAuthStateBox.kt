/*
 * Converts a gesture-authentication state to and from its one-byte wire form: the constructor
 * wraps the enum's value in an Enum8, serialize writes that into a fresh stream, and the companion
 * reads bytes back through Enum8 and SsmpGestureAuthState.createFromValue.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class SsmpGestureAuthStateBox(
    public val ssmpGestureAuthState: SsmpGestureAuthState
) : StructureType {
    // region --- StreamSerializable
    @Transient
    private val _ssmpGestureAuthState = Enum8(ssmpGestureAuthState.value)

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_ssmpGestureAuthState)
        return serializableStream.bytes
    }

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): SsmpGestureAuthStateBox {
            val serializableStream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            return SsmpGestureAuthStateBox(
                ssmpGestureAuthState = SsmpGestureAuthState.createFromValue(Enum8.deserializeFrom(serializableStream).get()),
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<SsmpGestureAuthStateBox> {
            var result: MutableList<SsmpGestureAuthStateBox> = mutableListOf()
            val serializableStream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            for (i in 0 until count) {
                // Each element is one byte, matching SERIALIZED_BYTE_COUNT, so a count of 3 calls
                // getBytes(1) three times and decodes each slice separately.
                result += SsmpGestureAuthStateBox.deserializeFrom(serializableStream.getBytes(1), byteOrder = byteOrder)
            }
            return result.toTypedArray()
        }
    }
    // endregion
}
