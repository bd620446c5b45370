/*
 * Holds a silent flag and a signed byte level and converts them to and from a byte array.
 * Serialization writes the silent field and then the level into one stream, and deserialization
 * reads them back in that same order, so the two sides must stay in step.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SetProgressiveLevelAction(
    val silent: Boolean,
    val progressiveLevel: Byte
) : StructureType {
    /**
     * Wrappers built from the constructor values. They are kept out of kotlinx serialization and
     * are what serialize writes.
     */
    @Transient
    private val _silent = Bool8(this.silent)
    @Transient
    private val _progressiveLevel = SInt8(this.progressiveLevel)

    companion object {
        // deserializeArrayFrom slices this many bytes per element, so it must equal what serialize
        // produces.
        const val SERIALIZED_BYTE_COUNT: Int = 2

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SetProgressiveLevelAction{
            val _index: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            return SetProgressiveLevelAction(
                silent = Bool8.deserializeFrom(_index).get(),
                progressiveLevel = SInt8.deserializeFrom(_index).get()
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SetProgressiveLevelAction> {
            val ret: MutableList<SetProgressiveLevelAction> = mutableListOf<SetProgressiveLevelAction>()
            val index = StreamSerializableStream(bytes, byteOrder)
            // With count 3, elements come from bytes 0–1, 2–3 and 4–5. A count of zero or less
            // gives an empty range and an empty array.
            for (i in 0 .. count - 1 step 1) {
                ret.add(deserializeFrom(index.getBytes(SetProgressiveLevelAction.SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return ret.toTypedArray()
        }
    }

    /**
     * The write order here must match the read order in deserializeFrom.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val ret: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
        ret.serialize(_silent)
        ret.serialize(_progressiveLevel)
        return ret.getBytes()
    }
}
