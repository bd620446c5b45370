/*
 * Wraps a DirectActivationAction as a SingularDeviceObject whose id is always
 * DeviceObjectId.DIRECT_ACTIVATION_ACTION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class DirectActivationActionDeviceObject(override val content: DirectActivationAction): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.DIRECT_ACTIVATION_ACTION
}
