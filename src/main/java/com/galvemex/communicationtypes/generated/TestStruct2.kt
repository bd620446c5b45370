/*
 * Maps a fixed 60-byte binary layout to and from a data class that holds one unsigned 8-bit scalar
 * and ten fixed-length arrays of enum, signed, unsigned and boolean wire types. Building an
 * instance wraps each property value in its wire wrapper once. serialize writes those wrappers to
 * a StreamSerializableStream in declaration order, and the companion's deserializeFrom reads them
 * back in that same order with the same element counts. deserializeArrayFrom cuts consecutive
 * 60-byte records and decodes each one. Both directions share the field order and the *_COUNT
 * constants, so changing one side alone shifts every later field.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.SInt16
import com.galvemex.communicationtypes.controller.internal.SInt24
import com.galvemex.communicationtypes.controller.internal.SInt32
import com.galvemex.communicationtypes.controller.internal.SInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.UInt24
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Test structure holding a scalar and fixed-size arrays of each supported wire type.
 */
@Serializable
data class TestStruct2(
	val uInt8Scalar: Short,
	val enumArray: Array<DataloggingItem>,
	val uInt8Array: Array<Short>,
	val sInt8Array: Array<Byte>,
	val uInt16Array: Array<Int>,
	val sInt16Array: Array<Short>,
	val uInt24Array: Array<Int>,
	val sInt24Array: Array<Int>,
	val uInt32Array: Array<Long>,
	val sInt32Array: Array<Int>,
	val bool8Array: Array<Boolean>
) : StructureType {
	// Storing wrapper class objects here, to avoid their repeated instantiation during serialization; using transient property to exclude them from kotlinx serialization
	@Transient private val _uInt8Scalar = UInt8(uInt8Scalar)
	@Transient private val _enumArray = enumArray.map { dataLoggingItem -> Enum8(dataLoggingItem.value) }.toTypedArray()
	@Transient private val _uInt8Array: Array<UInt8> = uInt8Array.map { short -> UInt8(short) }.toTypedArray()
	@Transient private val _sInt8Array: Array<SInt8> = sInt8Array.map { byte -> SInt8(byte) }.toTypedArray()
	@Transient private val _uInt16Array: Array<UInt16> = uInt16Array.map { int -> UInt16(int) }.toTypedArray()
	@Transient private val _sInt16Array: Array<SInt16> = sInt16Array.map { short -> SInt16(short) }.toTypedArray()
	@Transient private val _uInt24Array: Array<UInt24> = uInt24Array.map { int -> UInt24(int) }.toTypedArray()
	@Transient private val _sInt24Array: Array<SInt24> = sInt24Array.map { int -> SInt24(int) }.toTypedArray()
	@Transient private val _uInt32Array: Array<UInt32> = uInt32Array.map { long -> UInt32(long) }.toTypedArray()
	@Transient private val _sInt32Array: Array<SInt32> = sInt32Array.map { int -> SInt32(int) }.toTypedArray()
	@Transient private val _bool8Array: Array<Bool8> = bool8Array.map { boolean -> Bool8(boolean) }.toTypedArray()

	/**
	 * SERIALIZED_BYTE_COUNT must equal the sum of all field widths. Counting 1 byte per 8-bit
	 * element, 2 per 16-bit, 3 per 24-bit and 4 per 32-bit gives 1 + 2 + 5 + 3 + 2·2 + 3·2 + 4·3 +
	 * 2·3 + 1·4 + 3·4 + 5 = 60.
	 */
	companion object {
		/**
		 * Total byte count in serialization: 60
		 */
		const val SERIALIZED_BYTE_COUNT: Int = 60

		/**
		 * Deserializes a [`TestStruct2`] from a [byte] array using the specified @param [byteOrder].
		 */
		fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): TestStruct2 {
			// The stream keeps a read position, so each call below consumes the next bytes. The
			// order of these statements must therefore match the write order in serialize.
			val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

			// Deserialize each property from the stream
			val uInt8Scalar = UInt8.deserializeFrom(stream).get()
			// The raw enum values are read first and only then mapped back to DataloggingItem
			// entries.
			val enumArrayDeserialized: Array<DataloggingItem> = DataloggingItem.createFromValues(Enum8.deserializeArrayFrom(stream, ENUM_ARRAY_COUNT).get())
			val uInt8ArrayDeserialized = UInt8.deserializeArrayFrom(stream, U_INT8_ARRAY_COUNT).get()
			val sInt8ArrayDeserialized = SInt8.deserializeArrayFrom(stream, S_INT8_ARRAY_COUNT).get()
			val uInt16ArrayDeserialized = UInt16.deserializeArrayFrom(stream, U_INT16_ARRAY_COUNT).get()
			val sInt16ArrayDeserialized = SInt16.deserializeArrayFrom(stream, S_INT16_ARRAY_COUNT).get()
			val uInt24ArrayDeserialized = UInt24.deserializeArrayFrom(stream, U_INT24_ARRAY_COUNT).get()
			val sInt24ArrayDeserialized = SInt24.deserializeArrayFrom(stream, S_INT24_ARRAY_COUNT).get()
			val uInt32ArrayDeserialized = UInt32.deserializeArrayFrom(stream, U_INT32_ARRAY_COUNT).get()
			val sInt32ArrayDeserialized = SInt32.deserializeArrayFrom(stream, S_INT32_ARRAY_COUNT).get()
			val bool8ArrayDeserialized = Bool8.deserializeArrayFrom(stream, BOOL8_ARRAY_COUNT).get()

			// The arguments are positional, so they must follow the constructor's parameter order
			// exactly.
			return TestStruct2(
				uInt8Scalar,
				enumArrayDeserialized,
				uInt8ArrayDeserialized,
				sInt8ArrayDeserialized,
				uInt16ArrayDeserialized,
				sInt16ArrayDeserialized,
				uInt24ArrayDeserialized,
				sInt24ArrayDeserialized,
				uInt32ArrayDeserialized,
				sInt32ArrayDeserialized,
				bool8ArrayDeserialized
			)
		}

		/**
		 * Deserializes an array of [`TestStruct2`] from a [byte] array using the specified @param [byteOrder].
		 */
		fun deserializeArrayFrom(
			bytes: Array<Byte>,
			count: Int,
			byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
		): Array<TestStruct2> {
			val entities: MutableList<TestStruct2> = mutableListOf()
			val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

			// Each record is copied out as exactly SERIALIZED_BYTE_COUNT bytes and decoded with
			// its own stream, so record n starts at byte n·60. For a count of 3, bytes 0 to 179
			// are consumed. A count of 0 returns an empty array.
			repeat(count) {
				val elementBytes = stream.getBytes(SERIALIZED_BYTE_COUNT)
				val element = deserializeFrom(elementBytes, byteOrder)

				entities.add(element)
			}

			return entities.toTypedArray()
		}

		// These are the element counts per array. Each one is the read length in deserializeFrom
		// and the write length in serialize.
		const val ENUM_ARRAY_COUNT: Int = 2
		const val U_INT8_ARRAY_COUNT: Int = 5
		const val S_INT8_ARRAY_COUNT: Int = 3
		const val U_INT16_ARRAY_COUNT: Int = 2
		const val S_INT16_ARRAY_COUNT: Int = 3
		const val U_INT24_ARRAY_COUNT: Int = 4
		const val S_INT24_ARRAY_COUNT: Int = 2
		const val U_INT32_ARRAY_COUNT: Int = 1
		const val S_INT32_ARRAY_COUNT: Int = 3
		const val BOOL8_ARRAY_COUNT: Int = 5
	}

	/**
	 * Writes the cached wrappers rather than the raw properties, in the order deserializeFrom
	 * reads them. Only the companion readers default to little-endian, so bytes written here
	 * decode correctly only when the reader is given the same byte order.
	 */
	override fun serialize(byteOrder: ByteOrder): Array<Byte> {
		val stream = StreamSerializableStream(byteOrder = byteOrder)

		stream.serialize(_uInt8Scalar)

		stream.serializeArray(_enumArray, ENUM_ARRAY_COUNT)
		stream.serializeArray(_uInt8Array, U_INT8_ARRAY_COUNT)
		stream.serializeArray(_sInt8Array, S_INT8_ARRAY_COUNT)
		stream.serializeArray(_uInt16Array, U_INT16_ARRAY_COUNT)
		stream.serializeArray(_sInt16Array, S_INT16_ARRAY_COUNT)
		stream.serializeArray(_uInt24Array, U_INT24_ARRAY_COUNT)
		stream.serializeArray(_sInt24Array, S_INT24_ARRAY_COUNT)
		stream.serializeArray(_uInt32Array, U_INT32_ARRAY_COUNT)
		stream.serializeArray(_sInt32Array, S_INT32_ARRAY_COUNT)
		stream.serializeArray(_bool8Array, BOOL8_ARRAY_COUNT)

		// The result holds the scalar followed by every array in declaration order,
		// SERIALIZED_BYTE_COUNT bytes in all.
		return stream.bytes
	}

	// Arrays are compared by content rather than by reference
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as TestStruct2

		// The cached wrapper fields are left out of the comparison because they are derived from
		// these properties.
		if (uInt8Scalar != other.uInt8Scalar) return false
		if (!enumArray.contentEquals(other.enumArray)) return false
		if (!uInt8Array.contentEquals(other.uInt8Array)) return false
		if (!sInt8Array.contentEquals(other.sInt8Array)) return false
		if (!uInt16Array.contentEquals(other.uInt16Array)) return false
		if (!sInt16Array.contentEquals(other.sInt16Array)) return false
		if (!uInt24Array.contentEquals(other.uInt24Array)) return false
		if (!sInt24Array.contentEquals(other.sInt24Array)) return false
		if (!uInt32Array.contentEquals(other.uInt32Array)) return false
		if (!sInt32Array.contentEquals(other.sInt32Array)) return false
		if (!bool8Array.contentEquals(other.bool8Array)) return false

		return true
	}

	override fun hashCode(): Int {
		// Hashes the same properties that equals compares, each by content, so equal instances
		// hash equally. The multiplier 31 folds each field into the result in order.
		var result = uInt8Scalar.hashCode()
		result = 31 * result + enumArray.contentHashCode()
		result = 31 * result + uInt8Array.contentHashCode()
		result = 31 * result + sInt8Array.contentHashCode()
		result = 31 * result + uInt16Array.contentHashCode()
		result = 31 * result + sInt16Array.contentHashCode()
		result = 31 * result + uInt24Array.contentHashCode()
		result = 31 * result + sInt24Array.contentHashCode()
		result = 31 * result + uInt32Array.contentHashCode()
		result = 31 * result + sInt32Array.contentHashCode()
		result = 31 * result + bool8Array.contentHashCode()
		return result
	}
}
