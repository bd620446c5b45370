/*
 * Wraps an ActiveVentSwitches payload as a serializable singular device object whose id is always
 * ACTIVE_VENT_SWITCHES.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ActiveVentSwitchesDeviceObject(override val content: ActiveVentSwitches) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.ACTIVE_VENT_SWITCHES
}
