/*
 * Describes which scenario context was active as one foreign key, encoded as a single UInt8 byte.
 * serialize writes that byte through a StreamSerializableStream. The companion reads one record
 * from bytes or splits a buffer into count fixed-size records. kotlinx serialization uses only the
 * ForeignKey property.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// Scenario context that was active.
@Serializable
data class ActiveScenarioContext(
	val scenarioContextForeignKey: ForeignKey) : StructureType {
	
	/**
	 * Marked Transient so kotlinx serialization skips it; only the binary serialize path reads it.
	 */
	@Transient
	private val _scenarioContextForeignKey : UInt8 = scenarioContextForeignKey.rawValue
	
	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)
		stream.serialize(_scenarioContextForeignKey)
		return stream.getBytes()
	}
	
	companion object {
		/**
		 * Must match the bytes serialize writes, because deserializeArrayFrom uses it to cut each
		 * record's slice.
		 */
		const val SERIALIZED_BYTE_COUNT: Int = 1
		
		fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ActiveScenarioContext {
			val stream = StreamSerializableStream(bytes, byteOrder)
			val scenarioContextForeignKey = ForeignKey(UInt8.deserializeFrom(stream))
			
			return ActiveScenarioContext(
			scenarioContextForeignKey = scenarioContextForeignKey)
		}
		
		/**
		 * Asks the shared stream for SERIALIZED_BYTE_COUNT bytes per record and decodes each slice
		 * on its own, so count 3 needs 3 bytes, and count 0 returns an empty array.
		 */
		fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ActiveScenarioContext> {
			val result: MutableList<ActiveScenarioContext> = mutableListOf()
			val stream = StreamSerializableStream(bytes, byteOrder)
			
			for (i in 0 until count) {
				result.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
			}
			
			return result.toTypedArray()
		}
	}
}
