/*
 * Presents a BasSpatialStateBox as the single content of a device object whose id is always
 * BAS_SPATIAL_STATE.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
public data class BasSpatialStateDeviceObject(
    override val content: BasSpatialStateBox
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BAS_SPATIAL_STATE
}
