/*
 * Wraps a SetAutomatWorkingPointAction as serializable singular device object content with a fixed
 * id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetAutomatWorkingPointActionDeviceObject public constructor(
    override val content: SetAutomatWorkingPointAction,
) : SingularDeviceObject {
    /**
     * Declared in the class body, so the data-class equals, hashCode, copy and toString ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_AUTOMAT_WORKING_POINT_ACTION
}
