/*
 * Converts a broadband signal level record to and from a six-byte wire form: one Enum8 signal type
 * followed by five UInt8 levels. deserializeFrom reads the fields from a stream over the bytes in
 * constructor order, deserializeArrayFrom decodes consecutive six-byte chunks, and serialize
 * writes the cached wire values in the same order. Reading and writing must keep that field order
 * in step.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.SignalLevel
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class BroadbandSignalLevel(public val signalType: BroadbandSignal, public val actualLevel: SignalLevel, public val averageLevel: SignalLevel, public val variance: SignalLevel, public val minLevel: SignalLevel, public val maxLevel: SignalLevel) : StructureType {
	public companion object {
		/**
		 * This is one byte for each of the six fields, and deserializeArrayFrom uses it as the
		 * stride between records.
		 */
		public const val SERIALIZED_BYTE_COUNT: Int = 6
		public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : BroadbandSignalLevel {
			val stream = StreamSerializableStream(bytes, byteOrder)
			return BroadbandSignalLevel (
				BroadbandSignal.createFromValue(Enum8.deserializeFrom(stream).get()), 
				SignalLevel(UInt8.deserializeFrom(stream)), 
				SignalLevel(UInt8.deserializeFrom(stream)), 
				SignalLevel(UInt8.deserializeFrom(stream)), 
				SignalLevel(UInt8.deserializeFrom(stream)), 
				SignalLevel(UInt8.deserializeFrom(stream))
			)
		}

		public fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : Array<BroadbandSignalLevel> {
			var array = mutableListOf<BroadbandSignalLevel>()
			val stream = StreamSerializableStream(bytes, byteOrder)
			// A count of zero yields an empty array. Each pass takes the next six bytes, so the
			// second record starts at offset 6.
			for (i in 0 until count) {
				array.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
			}
			return array.toTypedArray()
		}

	}

	// Wire representations of the fields, written in declaration order by serialize()
	@Transient private val _signalType = Enum8(signalType.value)
	@Transient private val _actualLevel = actualLevel.rawValue
	@Transient private val _averageLevel = averageLevel.rawValue
	@Transient private val _variance = variance.rawValue
	@Transient private val _minLevel = minLevel.rawValue
	@Transient private val _maxLevel = maxLevel.rawValue

	/**
	 * Bytes read back with deserializeFrom decode correctly only when both sides use the same
	 * byteOrder.
	 */
	public override fun serialize(byteOrder: ByteOrder) : Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		stream.serialize(_signalType)
		stream.serialize(_actualLevel)
		stream.serialize(_averageLevel)
		stream.serialize(_variance)
		stream.serialize(_minLevel)
		stream.serialize(_maxLevel)
		return stream.bytes
	}

}
