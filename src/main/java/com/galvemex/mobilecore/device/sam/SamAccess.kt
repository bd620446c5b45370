package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Provides read, write and subscribe capabilities to the SAM objects on a device.
 *
 * To read or write SAM objects, construct a `SamReadRequest` or `SamWriteRequest` with the requisite
 * parameters and submit it into one of the read or write methods.
 */
interface SamAccess {
    /**
     * The SAM Device Object IDs which are provided by the device.
     */
    val supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>

    /**
     * Reads a SAM object, using one of the supported read request types.
     *
     * @param request The object ID and read mode information for the SAM object to be read.
     * @return A result containing the `DeviceObject`, or a failure with a `SamAccessError`.
     */
    suspend fun read(request: SamReadRequest): Result<DeviceObject>

    /**
     * Reads multiple SAM objects.
     *
     * @param requests A list of SAM Read Requests.
     * @return A result containing the read `DeviceObject`s, or a failure with a `SamAccessError`.
     */
    suspend fun read(requests: List<SamReadRequest>): Result<List<DeviceObject>>

    /**
     * Writes a SAM object.
     *
     * @param request The object ID and `DeviceObject` to be written to the device.
     */
    suspend fun write(request: SamWriteRequest): Result<Unit>

    /**
     * Writes multiple SAM objects.
     *
     * @param requests A list of SAM Write Requests.
     */
    suspend fun write(requests: List<SamWriteRequest>): Result<Unit>

    /**
     * Subscribes to changes to a set of SAM objects.
     *
     * @param deviceObjectIds A set of IDs of the SAM DeviceObjects to be observed.
     *
     * @return A flow of lists of the observed `DeviceObject`s.
     */
    fun subscribe(deviceObjectIds: Set<DeviceObjectId>): Flow<List<DeviceObject>>
}
