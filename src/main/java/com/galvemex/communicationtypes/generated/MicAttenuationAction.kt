package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt16
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The mic attenuation action to be performed by definition
 *
 * These values are de/serialized little endian by default.
 *
 * MicAttenuationAction . randId : UInt16
 * MicAttenuationAction . silent : Bool8
 * MicAttenuationAction . destination : Enum8
 * MicAttenuationAction . attenuation : Enum8
 */
@Serializable
data class MicAttenuationAction(
    val randId: Int,
    val silent: Boolean,
    val destination: Destination,
    val attenuation: BinaryControl
) : StructureType {

    /**
     * Wire representations used to (de)serialize the fields as bytes
     */
    @Transient
    private val _randId = UInt16(randId)
    @Transient
    private val _silent = Bool8(silent)
    @Transient
    private val _destination = Enum8(destination.value)
    @Transient
    private val _attenuation = Enum8(attenuation.value)

    /**
     * Fields are written in the order randId, silent, destination, attenuation, which is the same
     * order deserializeFrom reads them back, so reordering either side breaks round-tripping.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {

        val serializableStream = StreamSerializableStream(byteOrder = byteOrder)

        serializableStream.serialize(_randId)
        serializableStream.serialize(_silent)
        serializableStream.serialize(_destination)
        serializableStream.serialize(_attenuation)

        return serializableStream.bytes
    }

    companion object {

        /**
         * The total of the wire widths: UInt16 (2) + Bool8 (1) + Enum8 (1) + Enum8 (1) = 5. This
         * value must change whenever a field is added or its wire type changes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 5

        fun deserializeFrom(
            bytes: Array<Byte>,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): MicAttenuationAction {

            val serializableStream =
                StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            // Reads 2 bytes in the given byteOrder; the following reads each consume 1 byte from
            // the same stream position.
            val rand_id = UInt16.deserializeFrom(serializableStream).get()
            val silent = Bool8.deserializeFrom(serializableStream).get()
            // The raw byte is mapped through Destination.createFromValue, so whatever that does
            // with an unknown value applies here.
            val destination = Destination.createFromValue(Enum8.deserializeFrom(serializableStream).get())
            val attenuation = BinaryControl.createFromValue(Enum8.deserializeFrom(serializableStream).get())

            return MicAttenuationAction(
                rand_id,
                silent,
                destination,
                attenuation
            )
        }

        /**
         * Deserialize array of [MicAttenuationAction] from the given byte array.
         *
         * @param bytes the array of bytes to be deserialized
         * @param count the number of structs to be deserialized
         * @param byteOrder the byte order of the device
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<MicAttenuationAction> {

            // A count of zero or less skips the loop and returns an empty array.
            val items = mutableListOf<MicAttenuationAction>()

            val serializableStream =
                StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)

            // Each item is cut as its own 5-byte slice before decoding, so one item never reads
            // into the next. For example, count 3 consumes bytes 0-4, 5-9 and 10-14.
            for (i in 0 until count) {
                val itemBytes = serializableStream.getBytes(SERIALIZED_BYTE_COUNT)
                val item = deserializeFrom(itemBytes, byteOrder)
                items += item
            }

            return items.toTypedArray()
        }
    }
}
