/*
 * Wraps a ConfigurationType as a one-byte StructureType. serialize writes the enum's code through
 * a stream in the requested byte order. The companion reverses this, decoding one box or a run of
 * count boxes, and reads little-endian unless told otherwise.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Configuration type is indicating if a configuration is a default fitting set, an end user fitting set, a measurement setting or image parameter setting.
 */
@Serializable
public data class ConfigurationTypeBox (public val configurationType: ConfigurationType): StructureType {
    
    /**
     * Transient so kotlinx serialization skips it. It is built once from configurationType at
     * construction and is only used when writing bytes.
     */
    @Transient 
    private val _configurationType: Enum8 = Enum8(configurationType.value)

    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream: StreamSerializableStream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(_configurationType)
        return stream.getBytes()
    }
    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1
        
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ConfigurationTypeBox {
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            // The decoded Enum8 value is narrowed to Short for the lookup, so an unknown code
            // fails there with an exception.
            return ConfigurationTypeBox(ConfigurationType.createFromValue(Enum8.deserializeFrom(stream).get().toShort()))
        }
        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ConfigurationTypeBox> {
            val list: MutableList<ConfigurationTypeBox> = mutableListOf()
            val stream: StreamSerializableStream = StreamSerializableStream(bytes, byteOrder)
            repeat (count) {
                // Each pass asks the shared stream for one byte, matching SERIALIZED_BYTE_COUNT,
                // and decodes it alone; a count of 0 yields an empty array.
                list.add(ConfigurationTypeBox.deserializeFrom(stream.getBytes(1), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
