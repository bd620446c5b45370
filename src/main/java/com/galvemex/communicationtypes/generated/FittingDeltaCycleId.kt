package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Models the current fitting delta cycle.
 * 
 * Related device objects / services:
 * - [FittingDeltaCycleIdDeviceObject]
 * 
 * @property cycleId The cycle ID, serialized as an unsigned 16-bit value.
 */
@Serializable
public data class FittingDeltaCycleId(
	public val cycleId: Int
) : StructureType {
	public companion object {
		/**
		 * Matches the single UInt16 field.
		 */
		public const val SERIALIZED_BYTE_COUNT: Int = 2

		/**
		 * Deserializes an instance of "FittingDeltaCycleId".
		 * @param bytes raw byte data to deserialize
		 * @return the deserialized instance
		 */
		public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): FittingDeltaCycleId {
			val stream = StreamSerializableStream(bytes, byteOrder)

			// With little-endian order, bytes 0x34, 0x12 give cycleId 0x1234.
			val cycleId = UInt16.deserializeFrom(stream).get()

			return FittingDeltaCycleId(
				cycleId = cycleId,
			)
		}

		public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<FittingDeltaCycleId> {
			val list = mutableListOf<FittingDeltaCycleId>()

			val stream = StreamSerializableStream(bytes, byteOrder)
			// Each element takes exactly SERIALIZED_BYTE_COUNT bytes in sequence, so count 3
			// consumes 6 bytes; count 0 returns an empty array.
			repeat(count) {
				list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
			}
			return list.toTypedArray()
		}
	}

	/**
	 * Transient keeps this wrapper out of kotlinx serialization, so only cycleId appears there;
	 * the wrapper serves the binary form.
	 */
	@Transient
	private val _cycleId = UInt16(this.cycleId)

	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)

		stream.serialize(this._cycleId)

		return stream.getBytes()
	}
}
