/*
 * Converts a record of three integer readings to and from a fixed 6-byte binary layout, and also
 * makes it available to kotlinx serialization. Construction wraps each Int in a UInt16, and
 * serialize writes those wrappers to a StreamSerializableStream in declaration order. The
 * companion object reads the values back in that same order, with little-endian as the default
 * byte order. It can also split a buffer into consecutive 6-byte records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class LiveEnergyExpenditure(
	val normal: Int,
	val exerciseMinutesAutomatic: Int,
	val exerciseMinutesManual: Int
) : StructureType {

	/**
	 * These wrappers are built once from the constructor values and marked transient, so kotlinx
	 * serialization writes only the three Int properties.
	 */
	@Transient
	private val normalUInt16: UInt16 = UInt16(normal)

	@Transient
	private val exerciseMinutesAutomaticUInt16: UInt16 = UInt16(exerciseMinutesAutomatic)

	@Transient
	private val exerciseMinutesManualUInt16: UInt16 = UInt16(exerciseMinutesManual)

	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		// This write order must match the read order in deserializeFrom, or the fields would be
		// swapped when decoded.
		stream.serialize(normalUInt16)
		stream.serialize(exerciseMinutesAutomaticUInt16)
		stream.serialize(exerciseMinutesManualUInt16)
		return stream.bytes
	}

	companion object {

		/**
		 * Three 16-bit fields at two bytes each give 6.
		 */
		const val SERIALIZED_BYTE_COUNT: Int = 6

		fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): LiveEnergyExpenditure {
			val stream = StreamSerializableStream(bytes, byteOrder)
			return LiveEnergyExpenditure(
				normal = UInt16.deserializeFrom(stream).get(),
				exerciseMinutesAutomatic = UInt16.deserializeFrom(stream).get(),
				exerciseMinutesManual = UInt16.deserializeFrom(stream).get()
			)
		}

		fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<LiveEnergyExpenditure> {
			val result = mutableListOf<LiveEnergyExpenditure>()
			val stream = StreamSerializableStream(bytes, byteOrder)
			repeat(count) {
				// Each record gets its own 6-byte slice, so a count of 3 uses 18 bytes; byteOrder
				// is passed on because deserializeFrom would otherwise default to little-endian.
				result.add(deserializeFrom(stream.getBytes(LiveEnergyExpenditure.SERIALIZED_BYTE_COUNT), byteOrder))
			}
			return result.toTypedArray()
		}

	}

}
