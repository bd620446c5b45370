/*
 * Wraps a UsageLoggingState as a one-byte structure for the device protocol. serialize writes the
 * state's code through an Enum8 kept in a transient field. deserializeFrom reads an Enum8 back and
 * maps it with createFromValue, and deserializeArrayFrom repeats that for each element. Equality
 * and hashing use only the state, so two boxes holding the same state are equal.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// This class has been partly implemented manually

@Serializable
public data class UsageLoggingStateBox(public val usageLoggingState: UsageLoggingState) : StructureType {
	public override fun serialize(
        byteOrder: ByteOrder
    ): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		stream.serialize(_usageLoggingState)
		return stream.getBytes()
    }

    // Wire representation of the state; not part of the serialized form
    @Transient
    private val _usageLoggingState = Enum8(usageLoggingState.value)

	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || javaClass != other.javaClass) return false
		other as UsageLoggingStateBox
		return usageLoggingState == other.usageLoggingState
	}

	public override fun hashCode(): Int {
		return usageLoggingState.hashCode()
	}

	public companion object {
		/**
		 * One byte per box, and deserializeArrayFrom steps through its input in chunks of this
		 * size.
		 */
		public const val SERIALIZED_BYTE_COUNT: Int = 1

		public fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): UsageLoggingStateBox {
			val stream = StreamSerializableStream(bytes, byteOrder)
			// An Enum8 code of 1 yields RUNNING, while an unknown code throws from
			// createFromValue.
			return UsageLoggingStateBox(
				Enum8.deserializeFrom(stream).get().let { return@let UsageLoggingState.createFromValue(it) }
			)
		}

		public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<UsageLoggingStateBox> {
			val result = mutableListOf<UsageLoggingStateBox>()
			val stream = StreamSerializableStream(bytes, byteOrder)

			// For a count of 3, three successive one-byte slices are decoded, each with the
			// caller's byte order.
			repeat(count) {
		result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
	}

			return result.toTypedArray()
		}
	}
}
