package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

// GENERATED FILE. DO NOT EDIT!

@Serializable
data class LiveWalkingDistanceDeviceObject(
    override val content: LiveWalkingDistance
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.LIVE_WALKING_DISTANCE
}
