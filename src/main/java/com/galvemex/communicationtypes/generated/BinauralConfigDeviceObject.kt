/*
 * Pairs a BinauralConfig content value with the fixed BINAURAL_CONFIG identifier, as a
 * kotlinx-serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class BinauralConfigDeviceObject(
    override val content: BinauralConfig
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BINAURAL_CONFIG
}
