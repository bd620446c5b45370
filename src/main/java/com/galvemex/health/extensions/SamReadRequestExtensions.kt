/*
 * Reads SAM objects through the device's samAccess and unwraps them, and splits a read pointer
 * into consecutive chunk pointers. The reads rethrow failures as device communication exceptions,
 * as the Result extensions do. divided rounds count / perChunk up to get the number of chunks.
 * Each chunk i starts at offset + i * perChunk and holds perChunk elements, except the last, which
 * holds the rest.
 */
package com.galvemex.health.extensions

import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.device.samaccess.SamReadRequest
import com.galvemex.health.device.samaccess.SamReadRequestPointer
import com.galvemex.health.device.samaccess.readObjectInBackground
import com.galvemex.health.exception.toDeviceCommunicationException
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * Suspends until readObjectInBackground returns, then casts the singular content against the
 * reified T, so a type mismatch throws ClassCastException.
 */
internal suspend inline fun <reified T : StructureType>SamReadRequest.readSingularInBackground(device: HCHealthDevice): T =
    device.samAccess.readObjectInBackground(this)
        .also { result: Result<DeviceObject> ->
            result.exceptionOrNull()?.let { throwable: Throwable -> throw throwable.toDeviceCommunicationException(device) }
        }
        .getOrThrow() // Implicitly cast the received value to T by using a reified type T : StructureType.
        .let { (it as SingularDeviceObject).content } as T

/**
 * Non-T array elements are dropped, so a wrong T gives an empty list rather than an error.
 */
internal suspend inline fun <reified T : StructureType>SamReadRequest.readArrayInBackground(device: HCHealthDevice): List<T> =
    device.samAccess.readObjectInBackground(this)
        .also { result: Result<DeviceObject> ->
            result.exceptionOrNull()?.let { throwable: Throwable -> throw throwable.toDeviceCommunicationException(device) }
        }
        .getOrThrow() // Keep only the array elements of the requested type T.
        .let { (it as ArrayDeviceObject<*>).content.filterIsInstance<T>() }

/**
 * Example: offset 10, count 25, perChunk 10 gives three pointers (10, 10), (20, 10), (30, 5);
 * count 0 gives an empty list.
 */
internal fun SamReadRequestPointer.divided(perChunk: Int): List<SamReadRequestPointer> {
    return (0..<getNumberOfChunks(count, perChunk)).map { chunkIndex: Int ->
        SamReadRequestPointer(
            calculateChunkOffset(chunkIndex, perChunk, offset),
            calculateChunkCount(chunkIndex, perChunk, count),
        )
    }
}

/**
 * Dividing as Double and taking the ceiling counts a partial last chunk, e.g. 25 / 10 = 2.5
 * becomes 3.
 */
private fun getNumberOfChunks(count: Int, maxCount: Int): Int = ceil(count.toDouble() / maxCount).roundToInt()

internal fun calculateChunkCount(chunkIndex: Int, chunkSize: Int, basicCount: Int): Int {
    // The last chunk only holds the elements that remain after the preceding full chunks.
    val remainingCount: Int = basicCount - chunkIndex * chunkSize
    // Takes the smaller of the two, e.g. index 2, size 10, count 25 leaves 5, so the chunk holds
    // 5.
    return if (chunkSize < remainingCount) chunkSize else remainingCount
}

private fun calculateChunkOffset(chunkIndex: Int, chunkSize: Int, basicOffset: Int): Int {
    // Each chunk starts where the previous one ends, so the chunks neither overlap nor leave gaps.
    return basicOffset + chunkIndex * chunkSize
}
