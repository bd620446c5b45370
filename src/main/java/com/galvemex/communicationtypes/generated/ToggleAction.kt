/*
 * Holds a toggle action made of an id, a silent flag and a signed increment, and turns it into
 * bytes and back. Building an instance wraps each field in its wire type. serialize then streams
 * those wrappers in the order they are declared, using the caller's byte order. The companion
 * reads the same three fields back in that order and splits a buffer into fixed-size records to
 * build arrays. The writer and reader must use the same byte order; reading defaults to
 * little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable()
public data class ToggleAction (
public val randId: Int,
public val silent: Boolean,
public val increment: Byte,
): StructureType
{
    // @Transient makes kotlinx.serialization skip this field. It is rebuilt from randId each time
    // an instance is built, and copy() builds one too.
    @Transient
    private val _randId: UInt16 = UInt16(randId)

    @Transient
    private val _silent: Bool8 = Bool8(silent)

    @Transient
    private val _increment: SInt8 = SInt8(increment)


    public override fun serialize(byteOrder: com.galvemex.communicationtypes.controller.ByteOrder): Array<Byte> 
    {
        val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(byteOrder = byteOrder)

        // The fields are written as randId, silent, increment, and deserializeFrom reads them in
        // the same order; changing either order puts values into the wrong fields.
        stream.serialize(_randId!!)
        stream.serialize(_silent!!)
        stream.serialize(_increment!!)

        return (stream.bytes!!)

    }


    public companion object
    {
        public const val SERIALIZED_BYTE_COUNT: Int = 4

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN): ToggleAction
        {
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            
            val randId = com.galvemex.communicationtypes.controller.internal.UInt16.deserializeFrom(stream).get()
            val silent = com.galvemex.communicationtypes.controller.internal.Bool8.deserializeFrom(stream).get()
            val increment = com.galvemex.communicationtypes.controller.internal.SInt8.deserializeFrom(stream).get()
            
            return ToggleAction(randId, silent, increment)
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN): Array<ToggleAction>
        {
            val list = mutableListOf<ToggleAction>()
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count)
                // Each record takes the next SERIALIZED_BYTE_COUNT bytes and decodes them on their
                // own stream. With count 3 that uses 12 bytes, and count 0 returns an empty array.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))

            return (list.toTypedArray())
        }
    }
}
