/*
 * Holds one entry of a paired-device table and converts it to and from a fixed 14-byte record. The
 * constructor wraps each property in its wire type, held in transient fields: Enum8 for the two
 * enums, one UInt8 per remote id byte, and UInt32 for the network id. serialize writes these in
 * order in the caller's byte order. deserializeFrom reads them back in the same order and turns
 * the enum numbers into constants. deserializeArrayFrom cuts a buffer into consecutive records.
 * equals and hashCode are written out so that remoteDeviceId is compared by contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.UInt32
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.get
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Info on one paired wireless device of the direct messaging device organisation: whether the
 * entry is valid, the id of the paired device, its device type and its network id.
 */
@Serializable
data class DmGroupedDeviceInfo(
    val validity: Validity,
    val remoteDeviceId: Array<Short>,
    val deviceType: DmDeviceType,
    val networkId: Long
) : StructureType {
    // Wire representations, kept out of the serial form
    @Transient
    private val _validity = Enum8(validity.value)
    @Transient
    private val _remoteDeviceId = remoteDeviceId.map { UInt8(it) }.toTypedArray()
    @Transient
    private val _deviceType = Enum8(deviceType.value)
    @Transient
    private val _networkId = UInt32(networkId)

    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        // Field order here is the wire layout and must match the read order in deserializeFrom.
        stream.serialize(_validity)
        stream.serializeArray(_remoteDeviceId, REMOTE_DEVICE_ID_COUNT)
        stream.serialize(_deviceType)
        stream.serialize(_networkId)
        return stream.bytes
    }

    /**
     * Overridden because generated data class equality would compare remoteDeviceId by reference;
     * here every property is compared, and remoteDeviceId is compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DmGroupedDeviceInfo

        if (validity != other.validity) return false
        if (!remoteDeviceId.contentEquals(other.remoteDeviceId)) return false
        if (deviceType != other.deviceType) return false
        if (networkId != other.networkId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = validity.hashCode()
        result = 31 * result + remoteDeviceId.contentHashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + networkId.hashCode()
        return result
    }

    companion object {
        /**
         * Fixed wire size: validity (1) + remoteDeviceId (8) + deviceType (1) + networkId (4) = 14 bytes.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 14

        /**
         * Count of remote id entries, one byte each on the wire; changing it also changes
         * SERIALIZED_BYTE_COUNT.
         */
        const val REMOTE_DEVICE_ID_COUNT: Int = 8

        /**
         * Reads the fields in the order serialize writes them, so both must change together; a
         * device type number outside 0 to 3 makes DmDeviceType.createFromValue throw
         * NoSuchElementException.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): DmGroupedDeviceInfo {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return DmGroupedDeviceInfo(
                validity = Validity.createFromValue(Enum8.deserializeFrom(stream).get()),
                remoteDeviceId = UInt8.deserializeArrayFrom(stream, REMOTE_DEVICE_ID_COUNT).get(),
                deviceType = DmDeviceType.createFromValue(Enum8.deserializeFrom(stream).get()),
                networkId = UInt32.deserializeFrom(stream).get()
            )
        }

        /**
         * Reads count records of SERIALIZED_BYTE_COUNT bytes each, back to back; count zero gives
         * an empty array.
         */
        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<DmGroupedDeviceInfo> {
            val list = mutableListOf<DmGroupedDeviceInfo>()
            val stream = StreamSerializableStream(bytes, byteOrder)
            for (i in 0 until count) {
                // Each pass takes the next 14 bytes from the shared stream and parses them as a
                // separate record, so with count 3 the records come from bytes 0 to 13, 14 to 27
                // and 28 to 41.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }
            return list.toTypedArray()
        }
    }
}
