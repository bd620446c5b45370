package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ProgressiveLevelRange (
// (byte) Lower limit of progressive level value range.
	val lowerLimit: Byte,
// (byte) Upper limit of progressive level value range.
	val upperLimit: Byte,
// (byte) Nominal progressive level.
	val nominal: Byte,
) : StructureType {
	// Wrapped values used for the binary serialization; not part of the serialized form.
	@Transient
	private val _lowerLimit = SInt8(lowerLimit)
	@Transient
	private val _upperLimit = SInt8(upperLimit)
	@Transient
	private val _nominal = SInt8(nominal)

	/**
	 * Writes the three fields in declaration order, one signed byte each, giving
	 * SERIALIZED_BYTE_COUNT bytes; the byte order does not change single bytes.
	 */
	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val s = StreamSerializableStream(byteOrder = byteOrder)
		s.serialize(_lowerLimit)
		s.serialize(_upperLimit)
		s.serialize(_nominal)
		return s.getBytes()
	}

	companion object {
		const val SERIALIZED_BYTE_COUNT = 3

		fun deserializeFrom(
			bytes: Array<Byte>,
			byteOrder : ByteOrder = ByteOrder.LITTLE_ENDIAN)
		: ProgressiveLevelRange {
			val s = StreamSerializableStream(bytes, byteOrder)
			// Reads the fields in the same order serialize writes them, so swapping either order
			// mixes up limits and nominal.
			return ProgressiveLevelRange(
				lowerLimit = SInt8.deserializeFrom(s).get(),
				upperLimit = SInt8.deserializeFrom(s).get(),
				nominal = SInt8.deserializeFrom(s).get(),
			)
		}

		// Reads count consecutive entries of SERIALIZED_BYTE_COUNT bytes each.
		fun deserializeArrayFrom(
			bytes: Array<Byte>,
			count: Int,
			byteOrder : ByteOrder = ByteOrder.LITTLE_ENDIAN)
		: Array<ProgressiveLevelRange> {
			val result: MutableList<ProgressiveLevelRange> = mutableListOf()
			val stream = StreamSerializableStream(bytes, byteOrder)

			// A count of zero or less yields an empty array.
			for (i in 0 until count) {
				// Each entry is sliced from the shared stream, so entry i covers bytes 3*i to
				// 3*i+2; for count 2, the second entry is bytes 3 to 5.
				result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
			}

			return result.toTypedArray()
		}


	}
}
