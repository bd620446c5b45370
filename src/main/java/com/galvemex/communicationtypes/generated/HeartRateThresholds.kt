/*
 * Holds the moderate and vigorous heart-rate thresholds and converts them to and from two bytes,
 * one UInt8 each, with moderate first. serialize writes both through a StreamSerializableStream,
 * and the companion reads them back in the same order, either one record or a packed array of
 * fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Intensity HeartRateThresholds.
 */
@Serializable
public data class HeartRateThresholds(
	public val moderateHeartRateThreshold: Short,
	public val vigorousHeartRateThreshold: Short
) : StructureType {

	/**
	 * Write order must match the read order in deserializeFrom, or the two thresholds would swap.
	 */
	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val `stream` = StreamSerializableStream(
			byteOrder = byteOrder
		)
		`stream`.serialize(_moderateHeartRateThreshold)
		`stream`.serialize(_vigorousHeartRateThreshold)
		return `stream`.getBytes()
	}

	/**
	 * Marked Transient, so kotlinx serialization ignores these wrapped copies; they are built from
	 * the constructor values when each instance is created.
	 */
	@Transient
	private val _moderateHeartRateThreshold: UInt8 = UInt8(moderateHeartRateThreshold)

	@Transient
	private val _vigorousHeartRateThreshold: UInt8 = UInt8(vigorousHeartRateThreshold)

	public companion object {
		// Two one-byte thresholds make one record; deserializeArrayFrom slices the same width per
		// element.
		public const val SERIALIZED_BYTE_COUNT: Int = 2

		public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder =
				ByteOrder.LITTLE_ENDIAN): HeartRateThresholds {
			val `stream` = StreamSerializableStream(
				bytes = bytes,
				byteOrder = byteOrder
			)
			val moderate_heart_rate_threshold = UInt8.deserializeFrom(`stream`).get()
			val vigorous_heart_rate_threshold = UInt8.deserializeFrom(`stream`).get()
			return HeartRateThresholds(
				moderate_heart_rate_threshold,
				vigorous_heart_rate_threshold
			)
		}

		public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder =
				ByteOrder.LITTLE_ENDIAN): Array<HeartRateThresholds> {
			val result = ArrayList<HeartRateThresholds>()
			val `stream` = StreamSerializableStream(
				bytes = bytes,
				byteOrder = byteOrder
			)
			for (i in 0 until count) {
				// Takes the next two bytes for each element, so a count of 3 consumes bytes 0 to
				// 5; each slice is decoded in its own stream.
				val element = HeartRateThresholds.deserializeFrom(`stream`.getBytes(2),
						byteOrder)
				result.add(element)
			}
			return result.toTypedArray()
		}
	}
}
