/*
 * Encodes a home action as a two-byte unsigned id followed by a one-byte boolean flag.
 * Construction wraps randId and silent in UInt16 and Bool8, and serialize writes them through a
 * StreamSerializableStream. The companion reads them back in the same order, using little-endian
 * by default.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** 
 * Representation of a home action. 
 */
@Serializable
data class HomeAction(val randId:Int, val silent:Boolean):StructureType {
    companion object {
        fun deserializeFrom(bytes:Array<Byte>,byteOrder:ByteOrder=ByteOrder.LITTLE_ENDIAN):HomeAction 
        {
            val stream = StreamSerializableStream(bytes, byteOrder)
            val _randId = UInt16.deserializeFrom(stream)
            // Must follow the id read, mirroring the write order in serialize; swapping the order
            // on either side would misread both fields.
            val _silent = Bool8.deserializeFrom(stream)
            return HomeAction(
                _randId.get(),
                _silent.get()
            )
        }

        fun deserializeArrayFrom(bytes:Array<Byte>, count:Int, byteOrder:ByteOrder=ByteOrder.LITTLE_ENDIAN):Array<HomeAction> 
        {
            val output = ArrayList<HomeAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (index in 0 until count) {
                // Slices SERIALIZED_BYTE_COUNT bytes per record, so count 4 consumes 12 bytes,
                // with the id at offsets 0–1 and the flag at offset 2 of each slice.
                val bytesPart = stream.getBytes(SERIALIZED_BYTE_COUNT)
                output.add(deserializeFrom(bytesPart, byteOrder))
            }
            
            return output.toTypedArray()
        }

        /** The size of a serialized [HomeAction] byte array. */
        const val SERIALIZED_BYTE_COUNT:Int = 3
    }

    /** The rand id of the action. */
    @Transient
    private val _randId: UInt16 = UInt16(randId)    

    /** Determines whether the home action is silent. */
    @Transient
    private val _silent: Bool8 = Bool8(silent)    

    /** Serializes the object into a new byte array. */
    override fun serialize(byteOrder:ByteOrder):Array<Byte>
    {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        // The field order here defines the 3-byte layout that the companion parses.
        stream.serialize(_randId)
        stream.serialize(_silent)
        return stream.getBytes()
    }
}
