package com.galvemex.health.device.samaccess

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import kotlinx.coroutines.flow.Flow

/**
 * Device Sam Access.
 */
interface SamAccess {
    /**
     * Retrieves the address space value which corresponds to a [DeviceObjectId].
     *
     * @param samReadRequest A [SamReadRequest] request
     * @param priority A [SamAccessPriority]
     */
    suspend fun readObject(
        samReadRequest: SamReadRequest,
        priority: SamAccessPriority,
    ): Result<DeviceObject>

    /**
     * Retrieves a list of address space values which corresponds to a list of [DeviceObjectId].
     *
     * @param samReadRequests A list of [SamReadRequest] requests
     * @param priority A [SamAccessPriority]
     */
    suspend fun readObjects(samReadRequests: List<SamReadRequest>, priority: SamAccessPriority):
        Result<List<DeviceObject>>

    /**
     * Writes a [DeviceObject] to the connected device.
     *
     * @param samWriteRequest Value to write.
     */
    suspend fun writeObject(samWriteRequest: SamWriteRequest): Result<Unit>

    /**
     * Writes an array of [DeviceObject] to the connected device.
     *
     * @param samWriteRequests List of sam write requests.
     */
    suspend fun writeObjects(samWriteRequests: List<SamWriteRequest>): Result<Unit>

    /**
     * Receives updates of the given [DeviceObjectId].
     *
     * @param deviceObjectId Object id to receive updates
     */
    suspend fun subscribeToObject(deviceObjectId: DeviceObjectId): Flow<DeviceObject>
}
