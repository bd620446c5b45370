/*
 * Packs a direct activation request into a fixed-size byte record and reads such records back.
 * serialize writes randId, silent and the scenario context key in that order, and deserializeFrom
 * must read them in the same order. deserializeArrayFrom cuts a buffer into records and parses
 * each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Input structure for the direct activation action.
 */
@Serializable
data class DirectActivationAction(
    val randId: Int,
    val silent: Boolean,
    val scenarioContextForeignKey: ForeignKey,
) : StructureType {

    @Transient
    private val _randId = UInt16(randId)
    @Transient
    private val _silent = Bool8(silent)
    @Transient
    private val _scenarioContextForeignKey = scenarioContextForeignKey.rawValue

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_randId)
        stream.serialize(_silent)
        stream.serialize(_scenarioContextForeignKey)

        return stream.getBytes()
    }

    companion object {
        /**
         * This must equal the bytes consumed by the three reads in deserializeFrom, because
         * deserializeArrayFrom slices its input by this size.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 4

        /**
         * Defaults to little-endian, whereas serialize has no default, so records written in
         * another order need it passed here.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DirectActivationAction {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val ser_randId = UInt16.deserializeFrom(stream)
            val ser_silent = Bool8.deserializeFrom(stream)
            val ser_scenarioContextForeignKey = ForeignKey(UInt8.deserializeFrom(stream))

            return DirectActivationAction(
                ser_randId.get(),
                ser_silent.get(),
                ser_scenarioContextForeignKey,
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DirectActivationAction> {
            val result = mutableListOf<DirectActivationAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            // A count of 0 returns an empty array.
            for (i in 0 until count) {
                result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return result.toTypedArray()
        }
    }
}
