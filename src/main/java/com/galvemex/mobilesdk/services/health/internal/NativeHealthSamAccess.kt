/*
 * Implements the health SamAccess by converting each request to its native form and calling the
 * native device's SAM access. Reads and writes return the native Result unchanged, and
 * subscriptions are flattened into single objects.
 */
package com.galvemex.mobilesdk.services.health.internal

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.health.device.samaccess.SamAccess
import com.galvemex.health.device.samaccess.SamAccessPriority
import com.galvemex.health.device.samaccess.SamReadRequest
import com.galvemex.health.device.samaccess.SamWriteRequest
import com.galvemex.mobilecore.device.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat

internal class NativeHealthSamAccess(
    private val nativeDevice: Device
) : SamAccess {

    override suspend fun readObject(samReadRequest: SamReadRequest, priority: SamAccessPriority): Result<DeviceObject> {
        return nativeDevice.samAccess.read(samReadRequest.toNativeSamReadRequest())
    }

    override suspend fun readObjects(samReadRequests: List<SamReadRequest>, priority: SamAccessPriority): Result<List<DeviceObject>> {
        // Each request goes through the same converter as a single read, and the whole batch
        // yields one Result.
        return nativeDevice.samAccess.read(samReadRequests.map(SamReadRequest::toNativeSamReadRequest))
    }

    override suspend fun subscribeToObject(deviceObjectId: DeviceObjectId): Flow<DeviceObject> {
        // The native subscribe takes a set, here holding one id. flatMapConcat flattens each
        // emitted collection in order, so an emission of [a, b] yields a and then b.
        return nativeDevice.samAccess.subscribe(setOf(deviceObjectId))
            .flatMapConcat { it.asFlow() }
    }

    override suspend fun writeObject(samWriteRequest: SamWriteRequest): Result<Unit> {
        return nativeDevice.samAccess.write(samWriteRequest.toNativeSamWriteRequest() as com.galvemex.mobilecore.device.sam.SamWriteRequest)
    }

    override suspend fun writeObjects(samWriteRequests: List<SamWriteRequest>): Result<Unit> {
        // All writes go to the native layer in one call and share a single Result<Unit>.
        return nativeDevice.samAccess.write(samWriteRequests.map(SamWriteRequest::toNativeSamWriteRequest))
    }
}
