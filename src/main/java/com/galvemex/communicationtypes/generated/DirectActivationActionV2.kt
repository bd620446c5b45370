/*
 * Converts a two-field action, a silent flag and a scenario context foreign key, to and from bytes
 * through StreamSerializableStream. serialize writes the flag, then the key's raw value;
 * deserializeFrom reads them back in that same order and rebuilds the data class.
 * deserializeArrayFrom cuts one buffer into fixed-size records and decodes each in turn.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class DirectActivationActionV2(val silent: Boolean, val scenarioContextForeignKey: ForeignKey): StructureType {
    @Transient
    private val _silent: Bool8 = Bool8(silent)
    @Transient
    private val _scenarioContextForeignKey: UInt8 = scenarioContextForeignKey.rawValue
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_silent)
        // The write order must match the read order in deserializeFrom, or the fields swap
        // meaning.
        stream.serialize(_scenarioContextForeignKey)
        return stream.bytes
    }

    public companion object {
        /**
         * Must equal the number of bytes serialize writes for both fields, since
         * deserializeArrayFrom slices records by this size.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 2

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder
                = ByteOrder.LITTLE_ENDIAN): Array<DirectActivationActionV2> {
            val resultList: MutableList<DirectActivationActionV2> = mutableListOf()
            val stream: StreamSerializableStream = StreamSerializableStream(bytes = bytes, byteOrder =
                    byteOrder)
            // Each pass takes the next two bytes, so count 3 consumes six bytes; count 0 returns
            // an empty array.
            repeat(times = count) {
                resultList.add(element = deserializeFrom(bytes = stream.getBytes(
                        SERIALIZED_BYTE_COUNT), byteOrder = byteOrder))
            }
            return resultList.toTypedArray()
        }

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN):
                DirectActivationActionV2 {
            val stream: StreamSerializableStream = StreamSerializableStream(bytes = bytes,
                    byteOrder = byteOrder)
            val _silent: Bool8 = Bool8.deserializeFrom(stream = stream)
            val _scenarioContextForeignKey: UInt8 = UInt8.deserializeFrom(stream = stream)
            val scenarioContextForeignKey: ForeignKey = ForeignKey(_scenarioContextForeignKey)
            // get() unwraps the Bool8 back into the Boolean the constructor expects.
            return DirectActivationActionV2(silent = _silent.get(), scenarioContextForeignKey =
                    scenarioContextForeignKey)
        }
    }
}
