/*
 * Wraps one ConfigTransactionAction as a structure that serializes to a single byte and can be
 * rebuilt from bytes. At construction, the enum's value is copied into a private Enum8. serialize
 * writes that Enum8 through a StreamSerializableStream. The companion reads one Enum8 back and
 * maps its value through ConfigTransactionAction.createFromValue.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// This file is generated. Don't edit.

@Serializable
public data class ConfigTransactionActionBox(
    public val configTransactionAction: ConfigTransactionAction
    ) : StructureType {
    public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Only the cached Enum8 is written, so the output is SERIALIZED_BYTE_COUNT bytes long.
        stream.serialize(_configTransactionAction)
        return stream.bytes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes makes an instance of any other class unequal, even if it holds
        // the same action.
        if (other == null || this::class != other::class) return false
        other as ConfigTransactionActionBox
        return configTransactionAction == other.configTransactionAction
    }

    override fun hashCode(): Int = configTransactionAction.hashCode()

    /**
     * The Enum8 is derived from the action, so it is kept out of kotlinx serialization and rebuilt
     * whenever an instance is constructed.
     */
    @Transient
    private val _configTransactionAction = Enum8(configTransactionAction.value)

    public companion object {
        public const val SERIALIZED_BYTE_COUNT: Int = 1

        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ConfigTransactionActionBox {
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)
            return ConfigTransactionActionBox(
                configTransactionAction = ConfigTransactionAction.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }

        public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ConfigTransactionActionBox> {
            val result = mutableListOf<ConfigTransactionActionBox>()
            val stream = StreamSerializableStream(bytes, byteOrder = byteOrder)

            for (index in 0 until count) {
                // Each pass gives deserializeFrom a slice of SERIALIZED_BYTE_COUNT bytes from the
                // shared stream, so count 3 yields three boxes, and count 0 yields an empty array.
                result.add(ConfigTransactionActionBox.deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return result.toTypedArray()
        }
    }
}
