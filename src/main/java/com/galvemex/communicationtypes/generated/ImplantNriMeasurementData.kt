/*
 * Holds three UInt16 NRI readings and converts them to and from their 6-byte binary form. Decoding
 * reads the three fields in declaration order from a StreamSerializableStream. Encoding writes the
 * transient UInt16 wrappers in that same order, so the field order on both sides must stay in
 * step. Array decoding slices the input into fixed 6-byte records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ImplantNriMeasurementData (
    val positiveData: Int,
    val negativeData: Int,
    val signatureData: Int) : StructureType {

    companion object {
        /**
         * Serialized size (in Bytes) of this structure.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 6

        /**
         * Creates a new instance of this structure from serialized bytes.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): ImplantNriMeasurementData {

            return with(StreamSerializableStream(bytes, byteOrder)) {
                ImplantNriMeasurementData(
                    positiveData = UInt16.deserializeFrom(this).get(),
                    negativeData = UInt16.deserializeFrom(this).get(),
                    signatureData = UInt16.deserializeFrom(this).get(),
                )
            }
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<ImplantNriMeasurementData> =
            ArrayList<ImplantNriMeasurementData>().apply {
                val stream = StreamSerializableStream(bytes, byteOrder)
                for (i in 0 until count) {
                    // With a count of 2, bytes 0–5 form the first record and bytes 6–11 the
                    // second, and each slice is decoded by its own fresh stream.
                    add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
                }
            }.toTypedArray()
    }

    /**
     * These wrappers are built once at construction and are excluded from kotlinx serialization,
     * which sees only the plain Int properties.
     */
    @Transient
    private val _positiveData = UInt16(positiveData)
    @Transient
    private val _negativeData = UInt16(negativeData)
    @Transient
    private val _signatureData = UInt16(signatureData)

    /**
     * Serializes this structure into bytes.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> =
        StreamSerializableStream(byteOrder = byteOrder)
            .apply {
                serialize(_positiveData)
                serialize(_negativeData)
                serialize(_signatureData)
            }.bytes
}
