package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * The atomic access state device object (see [DeviceObjectId.ATOMIC_ACCESS_STATE]) holds information on an ongoing atomic access to device objects.
 * This information may include whether the atomic access was started successfully, whether it has finished yet,
 * which device objects are affected and which updates are pending on the hearing device.
 */
@Serializable
data class AtomicAccessStateDeviceObject(
    override val content: AtomicAccessStateDescriptor,
) : SingularDeviceObject {
    /**
     * Fixed to ATOMIC_ACCESS_STATE in the class body rather than the constructor, so every
     * instance reports this id whatever its content holds.
     */
    override val id: DeviceObjectId = DeviceObjectId.ATOMIC_ACCESS_STATE
}
