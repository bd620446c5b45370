/*
 * Holds one demo-mode flag and converts it to and from a one-byte binary form through Bool8 and
 * StreamSerializableStream. The companion decodes one value, or a run of fixed-size values, from a
 * byte array, and serialize writes the flag back out through its Bool8 copy.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class DoubleTapDemoMode(
	public val demoModeEnable: Boolean,
) : StructureType {
	public companion object {
		/**
		 * Each record is one byte, the width of a Bool8, so deserializeArrayFrom splits its input
		 * at this size.
		 */
		public const val SERIALIZED_BYTE_COUNT: Int = 1

		public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DoubleTapDemoMode {
			val stream = StreamSerializableStream(bytes, byteOrder)

			val result = DoubleTapDemoMode(
				demoModeEnable = Bool8.deserializeFrom(stream).get(),
			)
			return result
		}

		public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DoubleTapDemoMode> {
			val result = mutableListOf<DoubleTapDemoMode>()
			val stream = StreamSerializableStream(bytes, byteOrder)

			repeat(count) {
				// Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the stream and decodes
				// them as a separate array.
				result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
			}

			return result.toTypedArray()
		}
	}

	/**
	 * Transient keeps this derived copy out of kotlinx serialization, and it is rebuilt from
	 * demoModeEnable on construction.
	 */
	@Transient
	private val _demoModeEnable: Bool8 = Bool8(demoModeEnable)

	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)

		stream.serialize(_demoModeEnable)

		return stream.getBytes()
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as DoubleTapDemoMode

		return demoModeEnable == other.demoModeEnable
	}

	override fun hashCode(): Int {
		return demoModeEnable.hashCode()
	}

}
