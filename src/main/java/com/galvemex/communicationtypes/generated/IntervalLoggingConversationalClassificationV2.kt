/*
 * Converts a fixed ten-byte record of unsigned 8-bit classification values to and from a Kotlin
 * data class. Each Short property is wrapped in a UInt8 when the object is built. serialize writes
 * those wrappers in declaration order, and deserializeFrom reads them back in the same order, so
 * the two sequences must stay aligned. deserializeArrayFrom splits a buffer into consecutive
 * records and decodes each one separately.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IntervalLoggingConversationalClassificationV2(
	val classConvOneOnOne: Short,
	val classConvSmallGroup: Short,
	val classConvLargeGroup: Short,
	val classConvNoise: Short,
	val classNoise: Short,
	val classMusic: Short,
	val classQuiet: Short,
	val classAutoStereoZoom: Short,
	val backgroundMusic: Short,
	val mixedClass: Short,
) : StructureType {
	@Transient	private val _classConvOneOnOne = UInt8(classConvOneOnOne)
	@Transient	private val _classConvSmallGroup = UInt8(classConvSmallGroup)
	@Transient	private val _classConvLargeGroup = UInt8(classConvLargeGroup)
	@Transient	private val _classConvNoise = UInt8(classConvNoise)
	@Transient	private val _classNoise = UInt8(classNoise)
	@Transient	private val _classMusic = UInt8(classMusic)
	@Transient	private val _classQuiet = UInt8(classQuiet)
	@Transient	private val _classAutoStereoZoom = UInt8(classAutoStereoZoom)
	@Transient	private val _backgroundMusic = UInt8(backgroundMusic)
	@Transient	private val _mixedClass = UInt8(mixedClass)

	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		// The write order here is the binary layout, and it must match the argument order in
		// deserializeFrom.
		stream.serialize(_classConvOneOnOne)
		stream.serialize(_classConvSmallGroup)
		stream.serialize(_classConvLargeGroup)
		stream.serialize(_classConvNoise)
		stream.serialize(_classNoise)
		stream.serialize(_classMusic)
		stream.serialize(_classQuiet)
		stream.serialize(_classAutoStereoZoom)
		stream.serialize(_backgroundMusic)
		stream.serialize(_mixedClass)

		return stream.bytes
	}

	companion object {
		/**
		 * This equals the ten one-byte fields and is the step size deserializeArrayFrom uses, so
		 * it must change whenever a field is added or removed.
		 */
		const val SERIALIZED_BYTE_COUNT = 10
		fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): IntervalLoggingConversationalClassificationV2 {
			val stream = StreamSerializableStream(bytes, byteOrder)
			// Kotlin evaluates named arguments in the order they are written, so each UInt8 read
			// takes the next byte in field order.
			return IntervalLoggingConversationalClassificationV2(
				classConvOneOnOne = UInt8.deserializeFrom(stream).get(),
				classConvSmallGroup = UInt8.deserializeFrom(stream).get(),
				classConvLargeGroup = UInt8.deserializeFrom(stream).get(),
				classConvNoise = UInt8.deserializeFrom(stream).get(),
				classNoise = UInt8.deserializeFrom(stream).get(),
				classMusic = UInt8.deserializeFrom(stream).get(),
				classQuiet = UInt8.deserializeFrom(stream).get(),
				classAutoStereoZoom = UInt8.deserializeFrom(stream).get(),
				backgroundMusic = UInt8.deserializeFrom(stream).get(),
				mixedClass = UInt8.deserializeFrom(stream).get(),
			)
		}

		fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<IntervalLoggingConversationalClassificationV2> {
			val result = mutableListOf<IntervalLoggingConversationalClassificationV2>()
			val stream = StreamSerializableStream(bytes, byteOrder)
			// A count of 0 returns an empty array, while a count of 3 takes three ten-byte slices
			// and decodes each slice through its own fresh stream.
			for (i in 0 until count) {
				result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
			}
			return result.toTypedArray()
		}
	}
}
