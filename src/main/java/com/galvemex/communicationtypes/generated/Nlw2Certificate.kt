/*
 * Holds a certificate as 139 Short values and converts them to UInt8 elements for serialization in
 * a chosen byte order. Serialization writes the converted array through a new stream, and
 * deserialization reads the same fixed element count back into Shorts. The array reader splits its
 * input into consecutive fixed-size chunks and decodes each one separately.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class Nlw2Certificate(
    public val nlw2Certificate: Array<kotlin.Short>,
) : StructureType {

    @Transient
    private val _nlw2Certificate: Array<UInt8> = nlw2Certificate.map { UInt8(it) }.toTypedArray()

    override fun serialize(byteOrder: ByteOrder): Array<kotlin.Byte> {
        val stream = StreamSerializableStream(
            byteOrder = byteOrder,
        )
        stream.serializeArray(_nlw2Certificate, Nlw2Certificate.NLW2_CERTIFICATE_COUNT)
        return stream.bytes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Nlw2Certificate

        // Only the Short array is compared, element by element; the derived UInt8 array is not.
        if (!nlw2Certificate.contentEquals(other.nlw2Certificate)) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        return nlw2Certificate.contentHashCode()
    }

    public companion object {

        /**
         * Equal to NLW2_CERTIFICATE_COUNT, so each element takes one byte in the serialized form.
         */
        public const val SERIALIZED_BYTE_COUNT: kotlin.Int = 139

        public const val NLW2_CERTIFICATE_COUNT: kotlin.Int = 139

        public fun deserializeFrom(bytes: Array<kotlin.Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Nlw2Certificate {
            val stream = StreamSerializableStream(
                bytes = bytes,
                byteOrder = byteOrder,
            )
            val nlw2Certificate = UInt8.Companion.deserializeArrayFrom(stream, Nlw2Certificate.NLW2_CERTIFICATE_COUNT).get()
            return Nlw2Certificate(nlw2Certificate)
        }

        public fun deserializeArrayFrom(
            bytes: Array<kotlin.Byte>,
            count: kotlin.Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<Nlw2Certificate> {
            val array = mutableListOf<Nlw2Certificate>()
            val stream = StreamSerializableStream(
                bytes = bytes,
                byteOrder = byteOrder,
            )
            // For count 3 this consumes 3 × 139 = 417 bytes, taking each certificate's slice in
            // order and decoding it with the same byte order.
            repeat(count) {
                array += Nlw2Certificate.deserializeFrom(stream.getBytes(Nlw2Certificate.SERIALIZED_BYTE_COUNT), byteOrder)
            }
            return array.toTypedArray()
        }
    }
}
