/*
 * Wraps LogBlobChunk arrays as a serializable array device object tagged DEVICE_LOG_BLOB_SPD, with
 * equality redefined to compare array contents.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector

import kotlinx.serialization.Serializable

@Serializable
data class DeviceLogBlobSpdDeviceObject(override val content: Array<LogBlobChunk>, private val offset: Int = 0) : ArrayDeviceObject<LogBlobChunk> {
    /**
     * Selects content.size elements starting at offset, e.g. three chunks at offset 5.
     */
    override val selector = ElementSelector(count = content.size, offset = offset)
    override val id = DeviceObjectId.DEVICE_LOG_BLOB_SPD

    /**
     * Compares chunks element by element, since data-class equality compares arrays by reference;
     * offset is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is DeviceLogBlobSpdDeviceObject -> {
                this.content.contentEquals(other.content) &&
                this.id == other.id
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Hashes the same fields equals compares, keeping the two consistent.
        return 31 * this.content.contentHashCode() + id.hashCode()
    }
}
