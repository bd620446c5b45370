/*
 * Converts Bluetooth classic paired-device records between typed fields and a fixed 59-byte wire
 * layout. The constructor builds transient wire-form copies of each field right away. serialize
 * writes those copies through a StreamSerializableStream, and the companion's deserializeFrom
 * reads the fields back in that same order, so the two must change together. deserializeArrayFrom
 * splits a byte array into consecutive records of SERIALIZED_BYTE_COUNT bytes. equals and hashCode
 * compare the two Short array fields by content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.controller.internal.Bool8
import com.galvemex.communicationtypes.controller.internal.Enum8
import com.galvemex.communicationtypes.controller.internal.StreamSerializableStream
import com.galvemex.communicationtypes.controller.internal.UInt8
import com.galvemex.communicationtypes.controller.internal.get
import com.galvemex.communicationtypes.semantictypes.BtAddress
import com.galvemex.communicationtypes.semantictypes.Utf8String

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Bluetooth classic paired device info
 *
 * @property validity Indicator if this info is valid
 * @property remoteDeviceId Id of the paired/bonded devices. Array must always contain exactly [REMOTE_DEVICE_ID_COUNT] elements.
 * @property deviceAddress Address of the paired/bonded device
 * @property deviceName Name of the paired/bonded device
 * @property classOfDevice Class of the paired/bonded device. Array must always contain exactly [CLASS_OF_DEVICE_COUNT] elements.
 * @property pairedViaCtkd Flag if device paired via ctkd
 *
 */
@Serializable
public data class BtClassicPairedDeviceInfo constructor(
    public val validity: Validity,
    public val remoteDeviceId: Array<Short>,
    public val deviceAddress: BtAddress,
    public val deviceName: Utf8String,
    public val classOfDevice: Array<Short>,
    public val pairedViaCtkd: Boolean,
) : StructureType {
    /**
     * The underscored fields are computed once from the public properties and marked Transient, so
     * kotlinx.serialization skips them. They exist only to feed serialize and are left out of
     * equals and hashCode.
     */
    @Transient
    private val _validity: Enum8 = Enum8(this.validity.value)

    @Transient
    private val _remoteDeviceId: Array<UInt8> = this.remoteDeviceId.map { UInt8(it) }.toTypedArray()

    @Transient
    private val _deviceAddress: Array<UInt8> = this.deviceAddress.rawValue

    @Transient
    private val _deviceName: Array<UInt8> = this.deviceName.rawValue

    @Transient
    private val _classOfDevice: Array<UInt8> = this.classOfDevice.map { UInt8(it) }.toTypedArray()

    @Transient
    private val _pairedViaCtkd: Bool8 = Bool8(this.pairedViaCtkd)

    /**
     * Write order here is the wire order and must mirror the read order in deserializeFrom. Each
     * array is written with its fixed count from the companion, and the parts add up to
     * SERIALIZED_BYTE_COUNT.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> {
        val stream = StreamSerializableStream(byteOrder = byteOrder)
        stream.serialize(this._validity)
        stream.serializeArray(this._remoteDeviceId, REMOTE_DEVICE_ID_COUNT)
        stream.serializeArray(this._deviceAddress, DEVICE_ADDRESS_COUNT)
        stream.serializeArray(this._deviceName, DEVICE_NAME_COUNT)
        stream.serializeArray(this._classOfDevice, CLASS_OF_DEVICE_COUNT)
        stream.serialize(this._pairedViaCtkd)
        return stream.getBytes()
    }

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is-check keeps equality symmetric; any other
        // type or null is never equal.
        if (other == null || javaClass != other.javaClass) return false
        other as BtClassicPairedDeviceInfo
        if (validity != other.validity) return false
        if (!remoteDeviceId.contentEquals(other.remoteDeviceId)) return false
        if (deviceAddress != other.deviceAddress) return false
        if (deviceName != other.deviceName) return false
        if (!classOfDevice.contentEquals(other.classOfDevice)) return false
        return pairedViaCtkd == other.pairedViaCtkd
    }

    /**
     * contentHashCode on the two Short arrays keeps hashing consistent with equals, which compares
     * those arrays by content. Multiplying by 31 at each step makes the result depend on field
     * order.
     */
    override fun hashCode(): Int {
        var result = validity.hashCode()
        result = result * 31 + remoteDeviceId.contentHashCode()
        result = result * 31 + deviceAddress.hashCode()
        result = result * 31 + deviceName.hashCode()
        result = result * 31 + classOfDevice.contentHashCode()
        result = result * 31 + pairedViaCtkd.hashCode()
        return result
    }

    public companion object {
        /**
         * Record length: the validity and pairedViaCtkd fields take one byte each, and the arrays
         * add 8 + 6 + 40 + 3 = 57, giving 59. deserializeArrayFrom uses this as its stride.
         */
        public const val SERIALIZED_BYTE_COUNT: Int = 59

        public const val REMOTE_DEVICE_ID_COUNT: Int = 8

        public const val DEVICE_ADDRESS_COUNT: Int = 6

        public const val DEVICE_NAME_COUNT: Int = 40

        public const val CLASS_OF_DEVICE_COUNT: Int = 3

        /**
         * Byte order defaults to little-endian here, while serialize has no default. Bytes
         * serialized with a different order must be decoded with that same order passed in.
         */
        public fun deserializeFrom(bytes: Array<Byte>, byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN): BtClassicPairedDeviceInfo {
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            return BtClassicPairedDeviceInfo(
                Validity.createFromValue(Enum8.deserializeFrom(stream).get()),
                UInt8.deserializeArrayFrom(stream, REMOTE_DEVICE_ID_COUNT).get(),
                BtAddress(UInt8.deserializeArrayFrom(stream, DEVICE_ADDRESS_COUNT)),
                Utf8String(UInt8.deserializeArrayFrom(stream, DEVICE_NAME_COUNT)),
                UInt8.deserializeArrayFrom(stream, CLASS_OF_DEVICE_COUNT).get(),
                Bool8.deserializeFrom(stream).get()
            )
        }

        public fun deserializeArrayFrom(
            bytes: Array<Byte>,
            count: Int,
            byteOrder: ByteOrder = ByteOrder.LITTLE_ENDIAN
        ): Array<BtClassicPairedDeviceInfo> {
            val elements = mutableListOf<BtClassicPairedDeviceInfo>()
            val stream = StreamSerializableStream(bytes = bytes, byteOrder = byteOrder)
            // Each pass takes the next SERIALIZED_BYTE_COUNT bytes from the shared stream and
            // decodes them separately. For example, a count of 2 uses bytes 0–58 and then 59–117,
            // and a count of 0 returns an empty array.
            repeat(count) { elements.add(deserializeFrom(stream.getBytes(SERIALIZED_BYTE_COUNT), byteOrder)) }
            return elements.toTypedArray()
        }
    }
}
