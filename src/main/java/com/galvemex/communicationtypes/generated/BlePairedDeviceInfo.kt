/*
 * Packs a paired-device record into a fixed binary layout made of three enum codes, an 8-element
 * id and a 6-byte address. On construction, each public property is converted into a wire wrapper
 * held in a transient field, and serialize writes those wrappers through a
 * StreamSerializableStream in a fixed field order. deserializeFrom reads the same order back and
 * rebuilds each enum via createFromValue. deserializeArrayFrom cuts a buffer into consecutive
 * 17-byte records. equals and hashCode compare the id array by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import com.galvemex.communicationtypes.semantictypes.BtAddress
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class BlePairedDeviceInfo(
    val validity: Validity,
    val remoteDeviceId: Array<Short>,
    val deviceAddressType: BleIdentityAddressType,
    val deviceAddress: BtAddress,
    val deviceCategory: BleDeviceCategory
) : StructureType {
    /**
     * These transient wire copies are built once from the public properties, so
     * kotlinx.serialization skips them and serialize() reuses them. Changing a property therefore
     * needs a new instance, for example through copy(), to refresh them.
     */
    @Transient
    private val _validity: Enum8 = Enum8(this.validity.value)

    @Transient
    private val _remoteDeviceId: Array<UInt8> = this.remoteDeviceId.map { UInt8(it) }.toTypedArray()

    @Transient
    private val _deviceAddressType: Enum8 = Enum8(this.deviceAddressType.value)

    @Transient
    private val _deviceAddress: Array<UInt8> = this.deviceAddress.rawValue

    @Transient
    private val _deviceCategory: Enum8 = Enum8(this.deviceCategory.value)

    // Wire representations used by serialize()
    init {
    }

    /**
     * The write order here must match the read order in deserializeFrom, because swapping two
     * writes would shift every later field when the bytes are read back.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(this._validity)
        stream.serializeArray(this._remoteDeviceId, 8)
        stream.serialize(this._deviceAddressType)
        stream.serializeArray(this._deviceAddress, 6)
        stream.serialize(this._deviceCategory)
        return stream.bytes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BlePairedDeviceInfo

        if (validity != other.validity) return false
        // Under the default equals, arrays compare by reference, so contentEquals is needed for
        // two instances holding the same ids to count as equal.
        if (!remoteDeviceId.contentEquals(other.remoteDeviceId)) return false
        if (deviceAddressType != other.deviceAddressType) return false
        if (deviceAddress != other.deviceAddress) return false
        if (deviceCategory != other.deviceCategory) return false

        return true
    }

    override fun hashCode(): Int {
        var result = validity.hashCode()
        // contentHashCode keeps hashCode consistent with the content-based equals above.
        result = 31 * result + remoteDeviceId.contentHashCode()
        result = 31 * result + deviceAddressType.hashCode()
        result = 31 * result + deviceAddress.hashCode()
        result = 31 * result + deviceCategory.hashCode()
        return result
    }

    companion object {
        /**
         * 17 equals 1 + 8 + 1 + 6 + 1, which is one byte per Enum8 and per UInt8 element, in
         * serialize order.
         */
        const val SERIALIZED_BYTE_COUNT: Int = 17

        const val REMOTE_DEVICE_ID_COUNT: Int = 8

        const val DEVICE_ADDRESS_COUNT: Int = 6

        /**
         * The byte order defaults to little-endian here, but serialize has no default, so callers
         * must pass matching orders on both sides.
         */
        fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BlePairedDeviceInfo {
            val stream = StreamSerializableStream(bytes, byteOrder)
            return BlePairedDeviceInfo(
                validity = Validity.createFromValue(Enum8.deserializeFrom(stream).get()),
                remoteDeviceId = UInt8.deserializeArrayFrom(stream, 8).get(),
                deviceAddressType = BleIdentityAddressType.createFromValue(Enum8.deserializeFrom(stream).get()),
                deviceAddress = BtAddress(
                    UInt8.deserializeArrayFrom(stream, 6)),
                deviceCategory = BleDeviceCategory.createFromValue(Enum8.deserializeFrom(stream).get())
            )
        }

        fun deserializeArrayFrom(bytes: Array<Byte>, count: Int, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): Array<BlePairedDeviceInfo> {
            val list = mutableListOf<BlePairedDeviceInfo>()
            val stream = StreamSerializableStream(bytes, byteOrder)

            for (i in 0 until count) {
                // Each record is read from its own 17-byte slice, so a count of 2 reads two
                // consecutive 17-byte slices, and a count of 0 returns an empty array.
                list.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder))
            }

            return list.toTypedArray()
        }
    }
}
