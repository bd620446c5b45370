/*
 * Holds a steering override action and converts it to and from bytes in a chosen byte order.
 * serialize writes silent and then steeringOverride to a StreamSerializableStream, and
 * deserializeFrom reads them back in that order. deserializeArrayFrom splits a buffer into
 * fixed-size slices and decodes each one.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Used to override the current steering beam format.
 */
@Serializable
data class SetSteeringOverrideAction(
    val silent: Boolean,
    /**
     * The Steering override beam format.
     */
    @Serializable(with = SteeringOverrideSerializer::class)
    val steeringOverride: SteeringOverride
) : StructureType {

    /**
     * The wire-format wrappers are built from the constructor values and marked Transient, so
     * kotlinx serialization outputs only silent and steeringOverride.
     */
    @Transient
    private val _silent = Bool8(silent)
    @Transient
    private val _steeringOverride = Enum8(steeringOverride.value)

    companion object {
        // This is the slice length deserializeArrayFrom uses for each item. It must match what
        // serialize writes, or every later item would start at the wrong offset.
        const val SERIALIZED_BYTE_COUNT = 2
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): SetSteeringOverrideAction {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val silent = Bool8.deserializeFrom(stream).get()

            // This is read after silent because serialize writes the flag first.
            val steeringOverride = SteeringOverride.createFromValue(Enum8.deserializeFrom(stream).get())

            return SetSteeringOverrideAction(
                silent,
                steeringOverride)
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<SetSteeringOverrideAction> {
            val result = mutableListOf<SetSteeringOverrideAction>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            repeat(count) {
                // For count = 3 this takes bytes 0–1, then 2–3, then 4–5, and decodes each slice
                // with the same byte order.
                val itemBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
                result.add(deserializeFrom(itemBytes, byteOrder))
            }

            return result.toTypedArray()
        }
    }

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)

        stream.serialize(_silent)
        stream.serialize(_steeringOverride)

        return stream.bytes
    }
}
