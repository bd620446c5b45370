/*
 * Holds a fixed block of 20 XDomainValue entries and converts it to and from bytes through
 * StreamSerializableStream. serialize writes the raw value of each entry from the transient
 * _characteristic array, and deserializeFrom reads 20 SInt16 values back into XDomainValue.
 * deserializeArrayFrom cuts its input into consecutive 40-byte records and decodes each with
 * deserializeFrom.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.semantictypes.XDomainValue
import com.galvemex.communicationtypes.semantictypes.toXDomainValueArray
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@OptIn(ExperimentalUnsignedTypes::class)
@Serializable
data class XDomChar(val characteristic: Array<XDomainValue>
    ): StructureType  {
    @Suppress("NAME_SHADOWING")
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serializeArray(_characteristic, 20)

        return stream.bytes
    }

    /**
     * A data class would compare the array by reference, so this compares entries one by one; two
     * instances built from equal values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as XDomChar

        if (!characteristic.contentEquals(other.characteristic)) return false

        return true
    }

    /**
     * Uses the array's content hash so that instances equal under equals get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = characteristic.contentHashCode()
        return result
    }

    companion object {
        const val CHARACTERISTIC_COUNT = 20
        /**
         * Byte length of one record: 20 entries read as SInt16 at 2 bytes each gives 40.
         */
        const val SERIALIZED_BYTE_COUNT = 40

        @Suppress("NAME_SHADOWING")
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): XDomChar {
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Byte order defaults to little-endian when the caller gives none.
            val characteristic = SInt16.deserializeArrayFrom(stream, CHARACTERISTIC_COUNT).toXDomainValueArray()
            return XDomChar(characteristic)
        }

        @Suppress("NAME_SHADOWING")
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<XDomChar> {
            val result = mutableListOf<XDomChar>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // Each pass takes the next 40 bytes, so count 3 reads bytes 0 to 119 in order; count 0
            // returns an empty array.
            repeat(count) {
                val deserializedValue = XDomChar.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                result.add(deserializedValue)
            }
            return result.toTypedArray()
        }
    }

    // Raw values used for byte serialization; not part of the serial form
    @Transient
    private val _characteristic = characteristic.map { it.rawValue }.toTypedArray()


}
