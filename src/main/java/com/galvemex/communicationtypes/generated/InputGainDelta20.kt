/*
 * Encodes and decodes a fixed block of 60 UInt16 gain-delta values in a chosen byte order. The
 * constructor unwraps the semantic array into a raw UInt16 array, which serialize writes through a
 * StreamSerializableStream. deserializeFrom reads the 60 values back and rewraps them.
 * deserializeArrayFrom cuts a longer buffer into consecutive 120-byte records and decodes each
 * one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.semantictypes.InputGainDeltaArray20
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InputGainDelta20(
    val inputGainDelta20: InputGainDeltaArray20
) : StructureType {
    
    /**
     * Excluded from kotlinx serialization, which encodes only the wrapped array; this raw view is
     * derived from that array at construction.
     */
    @Transient
    private val _inputGainDelta20: Array<UInt16> = inputGainDelta20.rawValue
    
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serializeArray(_inputGainDelta20, INPUT_GAIN_DELTA20_COUNT)
        return stream.getBytes()
    }
    
    companion object {
        const val INPUT_GAIN_DELTA20_COUNT = 60
        /**
         * This is 60 values at 2 bytes each, and deserializeArrayFrom advances through its buffer
         * by this amount per record.
         */
        const val SERIALIZED_BYTE_COUNT = 120
        
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): InputGainDelta20 {
            val stream = StreamSerializableStream(
                bytes = bytes,
                byteOrder = byteOrder
            )
            return InputGainDelta20(
                inputGainDelta20 = InputGainDeltaArray20(UInt16.deserializeArrayFrom(stream, INPUT_GAIN_DELTA20_COUNT))
            )
        }
        
        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<InputGainDelta20> {
            val list: MutableList<InputGainDelta20> = mutableListOf()
            val stream = StreamSerializableStream(
                bytes = bytes,
                byteOrder = byteOrder
            )
            repeat(count) {
                // Each record is decoded on its own stream, so the outer stream only slices the
                // buffer; for example, count 3 reads bytes 0–119, 120–239 and 240–359.
                list += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
            }
            return list.toTypedArray()
        }
    }
}
