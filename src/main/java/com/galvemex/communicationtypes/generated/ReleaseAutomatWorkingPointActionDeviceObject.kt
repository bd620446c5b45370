/*
 * Serializable SingularDeviceObject whose id is always RELEASE_AUTOMAT_WORKING_POINT_ACTION and
 * whose content is typed Void.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ReleaseAutomatWorkingPointActionDeviceObject(
    override val content: Void,
) : SingularDeviceObject {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.RELEASE_AUTOMAT_WORKING_POINT_ACTION
}
