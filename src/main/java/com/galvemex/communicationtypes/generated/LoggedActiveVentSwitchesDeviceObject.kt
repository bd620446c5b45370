package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Logged Active Vent Switches Device Object.
 */
@Serializable
public data class LoggedActiveVentSwitchesDeviceObject(

    /**
    * The actual content of this Device Object.
    **/
    override val content: ActiveVentSwitches

) : SingularDeviceObject {
    /**
     * Fixed identifier shared by every instance of this device object.
     */
    override val id: DeviceObjectId = DeviceObjectId.LOGGED_ACTIVE_VENT_SWITCHES

    /**
     * Uses the SingularDeviceObject default serialization unchanged.
     */
    override fun serialize(byteOrder: ByteOrder): Array<Byte> = super.serialize(byteOrder)
}
