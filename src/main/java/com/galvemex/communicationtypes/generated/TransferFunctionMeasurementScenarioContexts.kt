/*
 * Holds sixteen foreign keys for transfer function measurement scenario contexts and converts them
 * to and from a fixed 16-byte binary form, one UInt8 raw value per key. On construction the raw
 * values are cached in a transient array, which serialize writes out. The companion decodes a
 * single record, or a run of records placed back to back, in a chosen byte order.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.toForeignKeyArray
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Transfer function measurement scenario contexts
 */
@Serializable
public data class TransferFunctionMeasurementScenarioContexts
(
    public val tfmContextForeignKeys: Array<ForeignKey>,
) : StructureType
{
    // Writes the cached raw key values rather than the keys themselves; the count 16 matches
    // TFM_CONTEXT_FOREIGN_KEYS_COUNT.
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = StreamSerializableStream(byteOrder = byteOrder).apply {
        serializeArray(_tfmContextForeignKeys, 16)
    }.getBytes()

    // Arrays compare by reference, so equals and hashCode use contentEquals and contentHashCode to
    // make instances with the same keys equal.
    override fun equals(other: Any?): Boolean =
        this === other || (other != null &&
                this::class == other::class &&
                tfmContextForeignKeys.contentEquals((other as TransferFunctionMeasurementScenarioContexts).tfmContextForeignKeys))

    override fun hashCode(): Int = tfmContextForeignKeys.contentHashCode()

    override fun toString(): String = "TransferFunctionMeasurementScenarioContexts(tfmContextForeignKeys=${tfmContextForeignKeys.contentToString()})"

    // Raw byte values of the foreign keys, as written to the stream
    @Transient
    private val _tfmContextForeignKeys: Array<UInt8> =
        tfmContextForeignKeys.map { it.rawValue }.toTypedArray()

    public companion object
    {
        public const val TFM_CONTEXT_FOREIGN_KEYS_COUNT: Int = 16

        // Sixteen keys at one UInt8 byte each.
        public const val SERIALIZED_BYTE_COUNT: Int = 16

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TransferFunctionMeasurementScenarioContexts
        {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val tfmContextForeignKeys = UInt8.deserializeArrayFrom(stream, 16).toForeignKeyArray()
            return TransferFunctionMeasurementScenarioContexts(tfmContextForeignKeys)
        }

        // Takes count consecutive 16-byte slices from one stream and decodes each separately;
        // count 3 reads bytes 0–15, 16–31 and 32–47, and count 0 gives an empty array.
        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<TransferFunctionMeasurementScenarioContexts>
        {
            val result = mutableListOf<TransferFunctionMeasurementScenarioContexts>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count)
            {
                result.add(deserializeFrom(stream.getBytes(16), byteOrder))
            }
            return result.toTypedArray()
        }

    }

}
