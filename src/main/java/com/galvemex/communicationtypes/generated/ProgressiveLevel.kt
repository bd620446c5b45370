/*
 * Holds one signed step byte and converts it to and from raw bytes through
 * StreamSerializableStream, using an SInt8 wrapper for the wire form. serialize writes that
 * wrapper into a new stream in the chosen byte order. deserializeFrom reads one SInt8 back.
 * deserializeArrayFrom cuts a shared buffer into fixed-width slices and decodes each slice.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializable
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Data type ProgressiveLevel, holding a single signed step value.
 */
@Serializable
public data class ProgressiveLevel(val currentStep: Byte) : StructureType {
    /**
     * Marked transient so kotlinx serialization sees only currentStep; the wrapper is built once
     * when the instance is created.
     */
    @Transient
    private val _currentStep: SInt8 = SInt8(currentStep)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_currentStep as StreamSerializable)
        return stream.getBytes()
    }

    public companion object {
        /**
         * Used as the slice width per item, so reading three items takes 3 bytes.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
                ProgressiveLevel {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _currentStep = SInt8.deserializeFrom(stream).get()
            return ProgressiveLevel(
                _currentStep
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<ProgressiveLevel> {
            val result: MutableList<ProgressiveLevel> = mutableListOf()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of zero skips the loop and returns an empty array.
            for (i in 0 until count) {
                // Each slice gets its own stream inside deserializeFrom, so the byte order must be
                // passed again.
                result += deserializeFrom(
                    stream.getBytes(SERIALIZED_BYTE_COUNT),
                    byteOrder
                )
            }
            return result.toTypedArray()
        }
    }
}
