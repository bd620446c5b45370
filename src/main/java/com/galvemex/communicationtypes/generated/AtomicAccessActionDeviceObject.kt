/*
 * Pairs an AtomicAccessAction as content with the fixed ATOMIC_ACCESS_ACTION id, making it a
 * singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class AtomicAccessActionDeviceObject(
    override val content: AtomicAccessAction
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.ATOMIC_ACCESS_ACTION
}
