/*
 * Holds one implant impedance measurement as integers and converts it to and from a byte stream of
 * 16-bit unsigned values. The constructor converts the integers once into a private UInt16 array,
 * which serialize writes. The companion reads 16 values back into one instance or splits a buffer
 * into consecutive fixed-size records.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ImplantImpedanceMeasurementData(
    val impedances: Array<Int>,
) : StructureType {

    // Impedances as 16-bit unsigned values used for the byte stream
    @Transient
    private val _impedances: Array<UInt16> = impedances.map { UInt16(it) }.toTypedArray()

    /**
     * The caller chooses the byte order here, but the deserializers default to little-endian, so
     * writer and reader must agree on it.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        return StreamSerializableStream(byteOrder = byteOrder).apply {
            serializeArray(_impedances, 16)
        }.bytes
    }

    /**
     * Arrays compare by identity by default, so hashCode and equals use the contents of impedances
     * to keep equal measurements equal.
     */
    override fun hashCode(): Int {
        return impedances.contentHashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ImplantImpedanceMeasurementData

        if (!impedances.contentEquals(other.impedances)) return false

        return true
    }

    override fun toString(): String = "ImplantImpedanceMeasurementData(" +
            "impedances=${impedances.contentToString()})"

    companion object {
        const val IMPEDANCES_COUNT = 16
        /**
         * 16 values of two bytes each give 32 bytes per record.
         */
        const val SERIALIZED_BYTE_COUNT = 32
        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): ImplantImpedanceMeasurementData {
            return ImplantImpedanceMeasurementData(
                UInt16.deserializeArrayFrom(StreamSerializableStream(bytes, byteOrder), 16).get()
            )
        }

        fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN,
        ): Array<ImplantImpedanceMeasurementData> {
            return buildList {
                val stream = StreamSerializableStream(bytes, byteOrder)
                repeat(count) {
                    // One stream serves every iteration, so a count of 3 requests three 32-byte
                    // slices, 96 bytes in all.
                    this += deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)
                }
            }.toTypedArray()
        }
    }
}
