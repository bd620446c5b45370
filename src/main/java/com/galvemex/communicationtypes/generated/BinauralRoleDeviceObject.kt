/*
 * Pairs a BinauralRoleBox as the content of a single device object, always tagged with the fixed
 * BINAURAL_ROLE identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

/**
 * The binaural role of the device
 */
@Serializable
internal data class BinauralRoleDeviceObject(
        override val content: BinauralRoleBox
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BINAURAL_ROLE
}
