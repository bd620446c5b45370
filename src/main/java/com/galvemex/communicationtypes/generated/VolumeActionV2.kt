package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents a volume action
 * @param silent Indicates whether or not the associated action should be done silently
 * @param step Indicates in which increment/decrement steps the value should be changed.
 * @param isAbsolute Indicates whether or not the associated action should set a level to an absolute value
 */
@Serializable
data class VolumeActionV2(
    val silent: Boolean,

    val step: Byte,

    val isAbsolute: Boolean

) : StructureType {

    /**
     * Wire wrappers are built once from the constructor values and are skipped by kotlinx
     * serialization.
     */
    @Transient
    private val _silent = Bool8(silent)
    @Transient
    private val _step = SInt8(step)
    @Transient
    private val _isAbsolute = Bool8(isAbsolute)

     override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // The write order is the wire layout and must match deserializeFrom; reordering these
        // calls breaks round trips.
        stream.serialize(_silent)
        stream.serialize(_step)
        stream.serialize(_isAbsolute)
        return stream.bytes
    }

    companion object {
        /**
        * Indicates what is the expected byte count in the serialized form
        */
        const val SERIALIZED_BYTE_COUNT: Int = 3

        fun deserializeFrom(bytes: Array<Byte>,
                            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): VolumeActionV2 {
            // Fields are read in the same order serialize writes them: silent, step, isAbsolute.
            val stream = StreamSerializableStream(bytes, byteOrder)

            val silent = Bool8.deserializeFrom(stream).get()
            val step = SInt8.deserializeFrom(stream).get()
            val isAbsolute = Bool8.deserializeFrom(stream).get()
            return VolumeActionV2(silent, step, isAbsolute)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>,
                            count: Int,
                            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<VolumeActionV2> {
            val toReturn = mutableListOf<VolumeActionV2>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of zero returns an empty array without reading any bytes.
            for (i in 0 until count) {
                // Each element takes exactly SERIALIZED_BYTE_COUNT bytes, so element i starts at
                // offset 3*i; for count 2 the first 6 bytes are read.
                val slicedArray = stream.getBytes(SERIALIZED_BYTE_COUNT)
                val element = deserializeFrom(slicedArray, byteOrder)
                toReturn.add(element)
            }
            return toReturn.toTypedArray()
        }
    }

}
