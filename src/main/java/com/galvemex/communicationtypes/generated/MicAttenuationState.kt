/*
 * Holds one microphone attenuation flag and converts it to and from a binary form whose declared
 * size, SERIALIZED_BYTE_COUNT, is one byte, alongside kotlinx serialization. serialize writes the
 * flag through its Bool8 wrapper into a StreamSerializableStream in the caller's byte order. The
 * companion's deserializeFrom rebuilds an instance from bytes, and deserializeArrayFrom calls it
 * once per element.
 */
package com.galvemex.communicationtypes.generated

import kotlinx.serialization.Serializable

@Serializable
public data class MicAttenuationState(
    public val isAttenuated: kotlin.Boolean,
) : com.galvemex.communicationtypes.controller.StructureType {
    public override fun serialize(byteOrder: com.galvemex.communicationtypes.controller.ByteOrder): kotlin.Array<kotlin.Byte> {
        val serializableStream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(byteOrder = byteOrder)
        serializableStream.serialize(_isAttenuated)
        return serializableStream.getBytes()
    }

    /**
     * Marked Transient so kotlinx serialization emits only isAttenuated; the Bool8 is rebuilt from
     * that flag whenever an instance is constructed, including after decoding.
     */
    @kotlinx.serialization.Transient
    private val _isAttenuated: com.galvemex.communicationtypes.controller.internal.Bool8 =
            com.galvemex.communicationtypes.controller.internal.Bool8(isAttenuated)

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: kotlin.Int = 1

        public fun
                // Byte order defaults to LITTLE_ENDIAN here, while serialize has no default, so
                // callers should pass the same order on both sides.
                deserializeFrom(bytes: kotlin.Array<kotlin.Byte>, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN): MicAttenuationState {
            val serializableStream =
                    com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            val isAttenuated =
                    com.galvemex.communicationtypes.controller.internal.Bool8.deserializeFrom(serializableStream).get()
            return MicAttenuationState(isAttenuated)
        }

        public fun deserializeArrayFrom(
            bytes: kotlin.Array<kotlin.Byte>,
            count: kotlin.Int,
            byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN,
        ): kotlin.Array<MicAttenuationState> {
            val values = kotlin.collections.ArrayList<MicAttenuationState>()
            val serializableStream =
                    com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // The literal 1 matches SERIALIZED_BYTE_COUNT; a count of 0 skips the loop and
                // returns an empty array.
                values.add(deserializeFrom(serializableStream.getBytes(1), byteOrder))
            }
            return values.toTypedArray()
        }
    }
}
