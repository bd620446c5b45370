/*
 * Defines access to device objects. Reads and writes each take either a single request or a list,
 * and only reads also take an ObjectAccessPriority. subscribe returns a Flow of object lists for a
 * set of ids. supportedDeviceObjects publishes the available objects as a StateFlow keyed by their
 * id.
 */
package com.galvemex.nativemonitoring.device.samaccess

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SamAccess {

    val supportedDeviceObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>

    suspend fun read(
        samReadRequest: SamReadRequest,
        objectAccessPriority: ObjectAccessPriority,
    ): Result<DeviceObject>

    suspend fun read(
        samReadRequests: List<SamReadRequest>,
        objectAccessPriority: ObjectAccessPriority,
    ): Result<List<DeviceObject>>

    suspend fun write(samWriteRequest: SamWriteRequest): Result<Unit>

    suspend fun write(samWriteRequests: List<SamWriteRequest>): Result<Unit>

    suspend fun subscribe(deviceObjectIds: Set<DeviceObjectId>): Flow<List<DeviceObject>>
}
