package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

// region Generated Code. Do not edit.
@Serializable
data class FittingIdDeviceObject(override val content : FittingId) :
    SingularDeviceObject {

    override val id = DeviceObjectId.FITTING_ID

}
