package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import kotlinx.serialization.Serializable

/**
 * BLE radio statistics from the device.
 *
 * @property [content] [Blob100Bytes] The content of the array.
 * @property [offset] Offset of the selected elements.
 */
@Serializable
public data class BleRxStatisticsDeviceObject(
    override val content: Array<Blob100Bytes>,
    private val offset: Int = 0,
) : ArrayDeviceObject<Blob100Bytes> {
    /**
     * Provides the selector over the content.
     */
    override val selector: ElementSelector = ElementSelector(content.size, offset)

    /** The identifier of the device object. */
    override val id: DeviceObjectId = DeviceObjectId.BLE_RX_STATISTICS

    public companion object;

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }

        other as BleRxStatisticsDeviceObject

        // Arrays compare by reference by default, so content is checked element by element.
        if (!content.contentEquals(other.content)) {
            return false
        }
        // offset is not compared, so objects that differ only in offset are equal.
        return id == other.id
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, so equal objects get equal hashes.
        var result = content.contentHashCode() * 31 + id.hashCode()
        return result
    }

    override fun toString(): String = "BleRxStatisticsDeviceObject(content=${content.contentToString()}, offset=$offset)"
}
