/*
 * Encodes a heart-rate stream start request as a single two-byte unsigned timeout field and
 * decodes it back. serialize writes through a StreamSerializableStream in the caller's byte order,
 * while the companion parses one record or a run of fixed-size records, defaulting to
 * little-endian.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class HeartRateStreamStartAction constructor(val timeout: Int): StructureType {

	@Transient
	private val _timeout = UInt16(timeout)


	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val serbuffer = StreamSerializableStream(byteOrder = byteOrder)
		serbuffer.serialize(_timeout)
		return serbuffer.bytes
	}

	companion object {

		const val SERIALIZED_BYTE_COUNT = 2

		fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): HeartRateStreamStartAction {
			val buffer = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
			return HeartRateStreamStartAction(timeout = UInt16.deserializeFrom(buffer).get())
		}

		/**
		 * Decodes count back-to-back records of SERIALIZED_BYTE_COUNT bytes each, so count 3 reads
		 * 6 bytes from one stream.
		 */
		fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<HeartRateStreamStartAction> {
			val buffer = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
			return (0 until count).map {
				deserializeFrom(bytes = buffer.getBytes(SERIALIZED_BYTE_COUNT), byteOrder = byteOrder)
			}.toTypedArray()
		}
	}
}
