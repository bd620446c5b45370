/*
 * Pairs a RollingLogs value with a RollingLogsState mode and encodes them as a 5-byte binary
 * record: a 4-byte Enum32 for logs followed by a 1-byte Enum8 for mode. Both binary forms are
 * built from the values at construction and kept out of kotlinx serialization, which carries only
 * logs and mode. serialize writes the two fields in that order, and deserializeFrom must read them
 * back in the same order.
 */
package com.galvemex.communicationtypes.generated

@kotlinx.serialization.Serializable
data class RollingLogsModeSelection (
    @kotlinx.serialization.Serializable(with = RollingLogsSerializer::class)
    val logs: RollingLogs, 
    val mode: RollingLogsState
) : com.galvemex.communicationtypes.controller.StructureType {
    @kotlinx.serialization.Transient
    private val _logs = com.galvemex.communicationtypes.controller.internal.Enum32(logs.value)

    @kotlinx.serialization.Transient
    private val _mode = com.galvemex.communicationtypes.controller.internal.Enum8(mode.value)

    override fun serialize(byteOrder: com.galvemex.communicationtypes.controller.ByteOrder): Array<Byte> {
        val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_logs)
        // Written after _logs, so mode fills the fifth byte; the SERIALIZED_BYTE_COUNT of 5 is 4
        // bytes for logs plus 1 byte for mode.
        stream.serialize(_mode)
        return stream.getBytes()
    }

    companion object {
        /** The number of bytes required to serialize the object. */
        const val SERIALIZED_BYTE_COUNT = 5

        fun deserializeFrom(bytes: Array<Byte>, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN): RollingLogsModeSelection {
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            val logs = RollingLogs.createFromValue(com.galvemex.communicationtypes.controller.internal.Enum32.deserializeFrom(stream).get())
            // Runs after the logs read has consumed the first four bytes, so mode comes from the
            // fifth; swapping these two reads would misread both fields.
            val mode = RollingLogsState.createFromValue(com.galvemex.communicationtypes.controller.internal.Enum8.deserializeFrom(stream).get())

            return RollingLogsModeSelection(logs, mode)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN): Array<RollingLogsModeSelection> {
            val array = mutableListOf<RollingLogsModeSelection>()
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // The slice size of 5 must match SERIALIZED_BYTE_COUNT, so that each loop pass
                // decodes exactly one logs-and-mode record.
                val value = deserializeFrom(stream.getBytes(5), byteOrder)
                array.add(value)
            }
            return array.toTypedArray()
        }
    }

}
