/*
 * Wraps one boot timestamp as a four-byte structure. serialize writes the timestamp's raw UInt32
 * through a StreamSerializableStream in the caller's byte order. The companion reads it back,
 * either as one record or as a run of consecutive fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.semantictypes.UnixTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class UsagePeriodsUnixTimeOfBoot(public val unixTimeOfBoot: UnixTime) : StructureType {
	/**
	 * Kotlinx serialization skips this field, so that form carries only unixTimeOfBoot. The raw
	 * UInt32 is taken once, at construction, for the binary path.
	 */
	@Transient
	private val _unixTimeOfBoot: UInt32 = unixTimeOfBoot.rawValue
	public override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		stream.serialize(_unixTimeOfBoot)
		return stream.getBytes()
	}
	public companion object {
		/**
		 * This matches the single UInt32 that serialize writes, and deserializeArrayFrom uses it
		 * to split the input into records.
		 */
		public const val SERIALIZED_BYTE_COUNT: Int = 4
		public fun deserializeFrom(
			bytes: Array<Byte>,
			byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
		): UsagePeriodsUnixTimeOfBoot {
			val streamer = StreamSerializableStream(bytes, byteOrder = byteOrder)
			val unixTimeOfBoot = UnixTime(UInt32.deserializeFrom(streamer))
			return UsagePeriodsUnixTimeOfBoot(unixTimeOfBoot)
		}

		public fun deserializeArrayFrom(
			bytes: Array<Byte>,
			count: Int,
			byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
		): Array<UsagePeriodsUnixTimeOfBoot> {
			val elements = mutableListOf<UsagePeriodsUnixTimeOfBoot>()
			val streamer = StreamSerializableStream(bytes, byteOrder = byteOrder)
			// Each pass takes SERIALIZED_BYTE_COUNT bytes from the one shared stream, so a count
			// of 3 reads 12 bytes in order. A count of 0 returns an empty array.
			for (i in 0 until count) {
				elements += UsagePeriodsUnixTimeOfBoot.deserializeFrom(streamer.getBytes(UsagePeriodsUnixTimeOfBoot.SERIALIZED_BYTE_COUNT), byteOrder)
			}
			return elements.toTypedArray()
		}
	}
}
