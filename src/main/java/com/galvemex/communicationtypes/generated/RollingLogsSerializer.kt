package com.galvemex.communicationtypes.generated

object RollingLogsSerializer: kotlinx.serialization.KSerializer<RollingLogs> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("RollingLogs", kotlinx.serialization.descriptors.PrimitiveKind.STRING)

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: RollingLogs) {
        // RollingLogs is stored as the decimal text of its value, and deserialize parses that text
        // back with toLong.
        encoder.encodeString(value.value.toString())
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): RollingLogs {
        // Text that is not a valid Long makes toLong throw NumberFormatException.
        return RollingLogs(decoder.decodeString().toLong())
    }
}
