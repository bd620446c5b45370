/*
 * Wraps one RollingLogs value so it can travel both as kotlinx-serialized data and as a fixed
 * 4-byte binary record. The binary path goes through an Enum32 built from the value at
 * construction. serialize writes that Enum32, the companion's deserializeFrom reads one record
 * back, and deserializeArrayFrom calls deserializeFrom once per record.
 */
package com.galvemex.communicationtypes.generated

@kotlinx.serialization.Serializable
data class RollingLogsBox (
    @kotlinx.serialization.Serializable(with = RollingLogsSerializer::class)
    val logs: RollingLogs
) : com.galvemex.communicationtypes.controller.StructureType {
    /**
     * Marked transient so kotlinx serialization carries only logs; this binary form is built once
     * from logs.value when the object is constructed.
     */
    @kotlinx.serialization.Transient
    private val _logs = com.galvemex.communicationtypes.controller.internal.Enum32(logs.value)

    override fun serialize(byteOrder: com.galvemex.communicationtypes.controller.ByteOrder): Array<Byte> {
        val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_logs)
        return stream.getBytes()
    }

    companion object {
        /** The number of bytes required to serialize the object. */
        const val SERIALIZED_BYTE_COUNT = 4

        /**
         * Byte order defaults to little-endian, so data written by serialize in another order must
         * be decoded with that same order.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN): RollingLogsBox {
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            val logs = RollingLogs.createFromValue(com.galvemex.communicationtypes.controller.internal.Enum32.deserializeFrom(stream).get())

            return RollingLogsBox(logs)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: com.galvemex.communicationtypes.controller.ByteOrder = com.galvemex.communicationtypes.controller.ByteOrder.LITTLE_ENDIAN): Array<RollingLogsBox> {
            val array = mutableListOf<RollingLogsBox>()
            val stream = com.galvemex.communicationtypes.controller.internal.StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each record is decoded from a 4-byte slice taken from the stream, matching
                // SERIALIZED_BYTE_COUNT; a count of 0 returns an empty array.
                val value = deserializeFrom(stream.getBytes(4), byteOrder)
                array.add(value)
            }
            return array.toTypedArray()
        }
    }

}
