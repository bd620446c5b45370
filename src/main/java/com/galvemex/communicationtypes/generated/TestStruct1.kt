/*
 * Converts a fixed-layout record of ten scalar fields to and from raw bytes. deserializeFrom reads
 * the fields in declaration order from a StreamSerializableStream. serialize writes wrapper
 * objects, built when the object is constructed, in that same order, so the two methods must stay
 * in step. deserializeArrayFrom splits a buffer of back-to-back records into slices of
 * SERIALIZED_BYTE_COUNT bytes and decodes each one. The kotlinx @Serializable annotation covers
 * only the plain constructor properties.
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

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Each unsigned wire type is held in the next wider signed Kotlin type so its full range fits:
 * uInt8 in Short, uInt16 in Int and uInt32 in Long. Both 24-bit fields are held in Int.
 */
@Serializable
data class TestStruct1 (
    val enumScalar: ErrorCode,    // 1 byte
    val uInt8Scalar: Short,    // 1 byte
    val sInt8Scalar: Byte,    // 1 byte
    val uInt16Scalar: Int,    // 2 bytes
    val sInt16Scalar: Short,    // 2 bytes
    val uInt24Scalar: Int,    // 3 bytes
    val sInt24Scalar: Int,    // 3 bytes
    val uInt32Scalar: Long,    // 4 bytes
    val sInt32Scalar: Int,    // 4 bytes
    val bool8Scalar: Boolean    // 1 byte
    ) : StructureType {


    companion object {
        /**
         * This is the sum of the field widths, 1+1+1+2+2+3+3+4+4+1 = 22. It must be updated
         * whenever a field is added or resized, because deserializeArrayFrom uses it as the stride
         * between records.
         */
        const val SERIALIZED_BYTE_COUNT = 22

        /**
         * Each deserializeFrom call on the shared stream consumes that field's bytes, so the order
         * of these lines is the wire layout and must match serialize. The enum byte is turned into
         * an ErrorCode through createFromValue.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : TestStruct1 {
            val stream = StreamSerializableStream(bytes, byteOrder)

            val enumScalar : ErrorCode = ErrorCode.createFromValue(Enum8.deserializeFrom(stream).get())
            val uInt8Scalar : Short = UInt8.deserializeFrom(stream).get()
            val sInt8Scalar : Byte = SInt8.deserializeFrom(stream).get()
            val uInt16Scalar : Int = UInt16.deserializeFrom(stream).get()
            val sInt16Scalar : Short = SInt16.deserializeFrom(stream).get()
            val uInt24Scalar : Int = UInt24.deserializeFrom(stream).get()
            val sInt24Scalar : Int = SInt24.deserializeFrom(stream).get()
            val uInt32Scalar : Long = UInt32.deserializeFrom(stream).get()
            val sInt32Scalar : Int = SInt32.deserializeFrom(stream).get()
            val bool8Scalar : Boolean = Bool8.deserializeFrom(stream).get()

            return TestStruct1(enumScalar, uInt8Scalar, sInt8Scalar, uInt16Scalar, sInt16Scalar, uInt24Scalar, sInt24Scalar, uInt32Scalar, sInt32Scalar, bool8Scalar)
        }

        /**
         * Element i occupies bytes i*22 through i*22+21, so the third element (i=2) starts at byte
         * 44. A count of 0 returns an empty array without reading anything. The same byteOrder is
         * passed to the outer stream and to each element.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN) : Array<TestStruct1> {
            val list = ArrayList<TestStruct1>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // getBytes(SERIALIZED_BYTE_COUNT) moves the outer stream forward by one record and
                // hands exactly that slice to deserializeFrom.
                val element = deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                list.add(element)
            }
            return list.toTypedArray()
        }

    }

    @Transient private val _enumScalar: Enum8 = Enum8(enumScalar.value)
    @Transient private val _uInt8Scalar: com.galvemex.communicationtypes.controller.internal.UInt8 = com.galvemex.communicationtypes.controller.internal.UInt8(uInt8Scalar)
    @Transient private val _sInt8Scalar: com.galvemex.communicationtypes.controller.internal.SInt8 = com.galvemex.communicationtypes.controller.internal.SInt8(sInt8Scalar)
    @Transient private val _uInt16Scalar: com.galvemex.communicationtypes.controller.internal.UInt16 = com.galvemex.communicationtypes.controller.internal.UInt16(uInt16Scalar)
    @Transient private val _sInt16Scalar: com.galvemex.communicationtypes.controller.internal.SInt16 = com.galvemex.communicationtypes.controller.internal.SInt16(sInt16Scalar)
    @Transient private val _uInt24Scalar: com.galvemex.communicationtypes.controller.internal.UInt24 = com.galvemex.communicationtypes.controller.internal.UInt24(uInt24Scalar)
    @Transient private val _sInt24Scalar: com.galvemex.communicationtypes.controller.internal.SInt24 = com.galvemex.communicationtypes.controller.internal.SInt24(sInt24Scalar)
    @Transient private val _uInt32Scalar: com.galvemex.communicationtypes.controller.internal.UInt32 = com.galvemex.communicationtypes.controller.internal.UInt32(uInt32Scalar)
    @Transient private val _sInt32Scalar: com.galvemex.communicationtypes.controller.internal.SInt32 = com.galvemex.communicationtypes.controller.internal.SInt32(sInt32Scalar)
    @Transient private val _bool8Scalar: com.galvemex.communicationtypes.controller.internal.Bool8 = com.galvemex.communicationtypes.controller.internal.Bool8(bool8Scalar)

    /**
     * Writes fields in the order deserializeFrom reads them, into a fresh stream with no backing
     * bytes. The bytes decode back to the same values only when the same byteOrder is used for
     * reading.
     */
    override fun serialize(byteOrder: ByteOrder) : Array<Byte> {
        val stream = StreamSerializableStream(byteOrder=byteOrder)
        stream.serialize(_enumScalar)
        stream.serialize(_uInt8Scalar)
        stream.serialize(_sInt8Scalar)
        stream.serialize(_uInt16Scalar)
        stream.serialize(_sInt16Scalar)
        stream.serialize(_uInt24Scalar)
        stream.serialize(_sInt24Scalar)
        stream.serialize(_uInt32Scalar)
        stream.serialize(_sInt32Scalar)
        stream.serialize(_bool8Scalar)
        return stream.getBytes()
    }
}
