/*
 * Serializable singular device object whose content is typed Void and whose id is always the same
 * constant.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

// Auto generated class for device object 'TriggerSsmpGestureAuthAction'.
@Serializable
public data class TriggerSsmpGestureAuthActionDeviceObject(
    override val content: Void,
) : SingularDeviceObject {
    /**
     * Declared in the body, so it takes no part in equals, hashCode or copy.
     */
    override val id: DeviceObjectId = DeviceObjectId.TRIGGER_SSMP_GESTURE_AUTH_ACTION
}
