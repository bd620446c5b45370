/*
 * Wraps one BlePairingDeletionCategory as a structure of SERIALIZED_BYTE_COUNT bytes. serialize
 * writes the category's raw value as an Enum8 through a StreamSerializableStream. The companion
 * reverses this by reading the Enum8 and mapping its value back to the enum.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

/**
 * Box type for [BlePairingDeletionCategory].
 */
@kotlinx.serialization.Serializable
data class BlePairingDeletionCategoryBox(
    val blePairingDeletionCategory: BlePairingDeletionCategory
) : StructureType {
	// Raw wire value of the category; kept out of the serial form.
	@kotlinx.serialization.Transient
	private val _blePairingDeletionCategory: Enum8 = Enum8(blePairingDeletionCategory.value)

	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		stream.serialize(_blePairingDeletionCategory)
		return stream.bytes
	}

	companion object {
		const val SERIALIZED_BYTE_COUNT = 1
		/**
		 * The byte order defaults to little-endian when the caller passes none, and the same order
		 * should be used as when serializing.
		 */
		fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BlePairingDeletionCategoryBox {
			val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
			// The raw value is read before the enum is built, so an unknown value reaches
			// createFromValue unchanged.
			val _blePairingDeletionCategory = Enum8.deserializeFrom(stream).get()
			val blePairingDeletionCategory = BlePairingDeletionCategory.createFromValue(_blePairingDeletionCategory)
			return BlePairingDeletionCategoryBox(blePairingDeletionCategory)
		}

		fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BlePairingDeletionCategoryBox> {
			val outputs = mutableListOf<BlePairingDeletionCategoryBox>()
			val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
			var idx = 0
			// Loops count times and decodes one SERIALIZED_BYTE_COUNT-byte slice per step; a count
			// of 0 or less gives an empty array.
			while (idx < count) {
				outputs.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
				idx += 1
			}
			return outputs.toTypedArray()
		}
	}
}
