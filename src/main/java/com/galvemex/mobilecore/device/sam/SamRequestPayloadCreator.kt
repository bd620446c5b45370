/*
 * Builds little-endian request payloads: an object id in two bytes, then, for array requests, a
 * two-byte offset and a one-byte count, optionally followed by the bytes to write.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.utils.toUByteArray
import javax.inject.Inject

internal class SamRequestPayloadCreator @Inject constructor() {
    internal fun createSingularRequestPayload(objectId: DeviceObjectId) = ubyteArrayOf(
        objectId.value.lowerUByte,
        objectId.value.upperUByte,
    )

    /**
     * Five bytes in order: id low, id high, offset low, offset high, count; count keeps only its
     * low 8 bits, so 300 becomes 44.
     */
    internal fun createArrayRequestPayload(objectId: DeviceObjectId, offset: Int, count: Int) = ubyteArrayOf(
        objectId.value.lowerUByte,
        objectId.value.upperUByte,
        offset.lowerUByte,
        offset.upperUByte,
        count.toUByte(),
    )

    /**
     * Write payload: the two id bytes followed directly by the object's serialized bytes.
     */
    internal fun createSingularRequestPayload(deviceObject: DeviceObject): UByteArray = createSingularRequestPayload(
        objectId = deviceObject.id
    ) + deviceObject.serialize().toUByteArray()

    internal fun createArrayRequestPayload(
        id: DeviceObjectId,
        offset: Int,
        count: Int,
        bytes: UByteArray
    ) = createArrayRequestPayload(id, offset, count) + bytes

    private val Int.lowerUByte
        get() = (this and 0xFF).toUByte()

    /**
     * Takes bits 8 to 15, so 0x1234 gives 0x12; any bits above 16 are dropped.
     */
    private val Int.upperUByte
        get() = (this shr 8).toUByte()
}
