/*
 * Holds one boolean setting and turns it into and out of a byte form whose size is the constant
 * SERIALIZED_BYTE_COUNT of 1. Serialize writes the wrapped Bool8 into a new
 * StreamSerializableStream. Deserialization reads one Bool8 back. The array variant cuts the input
 * into one chunk per element.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BtClassicPersistentOnOffConfig
(
	val enabled: Boolean 
): StructureType {
    // Marked Transient so kotlinx serialization skips this wrapper; it is built from enabled at
    // construction, and it is what serialize writes.
    @Transient
	private val _enabled: Bool8 = Bool8(enabled)

	companion object{

		const val SERIALIZED_BYTE_COUNT: Int = 1

		fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BtClassicPersistentOnOffConfig
		{
			val stream = StreamSerializableStream(bytes, byteOrder);
		    val enabled = Bool8.deserializeFrom(stream).get()
			return BtClassicPersistentOnOffConfig(
				enabled
			)
		}

		/**
		* Deserializes a sequence of BtClassicPersistentOnOffConfig objects.
		*/
		fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BtClassicPersistentOnOffConfig>
		{
			val array = ArrayList<BtClassicPersistentOnOffConfig>()

			val stream = StreamSerializableStream(bytes, byteOrder)

			for (i in 0 until count)
			{
				// Each pass asks the stream for SERIALIZED_BYTE_COUNT bytes, so a count of 3
				// decodes three single-byte chunks in order.
				val structure = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
				array.add(structure)
			}
			return array.toTypedArray()
		}
	}

	init {
    }
	

	override fun serialize(byteOrder: ByteOrder): Array<Byte>
	{
		val stream = StreamSerializableStream(byteOrder = byteOrder);
		stream.serialize(_enabled);
		return stream.bytes;
	}
}
