/*
 * Pairs a gesture-authentication state box with the fixed SSMP_GESTURE_AUTH_STATE id, exposing it
 * as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SsmpGestureAuthStateDeviceObject(
    override val content: SsmpGestureAuthStateBox
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SSMP_GESTURE_AUTH_STATE

    public companion object
}
