/*
 * Gives callers one entry point to a device: support checks ask the info provider, while reads,
 * writes and notification observers pass straight to the communicator. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.galvemex.logandevicesupport.device

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.common.WriteSamObjectResult
import com.galvemex.logandevicesupport.requiredInterface.LoganDeviceCommunicator
import com.galvemex.logandevicesupport.requiredInterface.Logger
import com.galvemex.logandevicesupport.requiredInterface.ObjectNotificationObserver
import com.galvemex.logandevicesupport.requiredInterface.hdinfoProvider.HdInfoProvider
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest

class DeviceIo(
    private val communicator: LoganDeviceCommunicator,
    internal val infoProvider: HdInfoProvider,
    val logger: Logger
) {
    /**
     * A feature is supported if at least one group of object IDs is fully supported by the device.
     */
    fun supportsFeature(
        device: LDSDevice,
        samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>>
    ): Boolean {
        // Flattens the groups of every SAM object type into one set, dropping duplicate groups,
        // then returns true once any group has all its IDs supported. No groups at all gives
        // false, while an empty group counts as supported. E.g. groups {1,2} and {3} with only 3
        // supported return true.
        return samObjectIds.values.fold<Set<Set<DeviceObjectId>>, Collection<Set<DeviceObjectId>>>(
            emptyList()
        ) { acc, value -> acc + value }.toSet().any { supportedObjectIDGroup ->
            supportedObjectIDGroup.all { deviceObjectId ->
                infoProvider.isDeviceObjectSupported(device, deviceObjectId)
            }
        }
    }

    fun isDeviceObjectSupported(device: LDSDevice, objectId: DeviceObjectId): Boolean {
        return infoProvider.isDeviceObjectSupported(device, objectId)
    }

    suspend fun read(device: LDSDevice, samObjectRequests: List<SamReadObjectRequest>): ReadSamObjectResult {
        return communicator.readSamObjects(device, samObjectRequests)
    }

    suspend fun write(device: LDSDevice, samObjectRequests: List<SamWriteObjectRequest>): WriteSamObjectResult {
        return communicator.writeSamObjects(device, samObjectRequests)
    }

    fun registerObjectNotifications(device: LDSDevice, ids: Set<DeviceObjectId>, observer: ObjectNotificationObserver) {
        // The communicator takes the raw ID values, so the IDs are mapped to a set of those
        // values.
        communicator.registerObserver(device, ids.map { deviceObjectId ->
            deviceObjectId.value
        }.toSet(), observer)
    }

    fun unregisterObjectNotifications(device: LDSDevice, observer: ObjectNotificationObserver) {
        // Removes the observer for this device without naming any IDs.
        communicator.unregisterObserver(device, observer)
    }
}
