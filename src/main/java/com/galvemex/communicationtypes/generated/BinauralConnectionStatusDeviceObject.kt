/*
 * Pairs a BinauralConnectionStatus payload with the fixed BINAURAL_CONNECTION_STATUS identifier,
 * so every instance of this device object carries the same id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.controller.ByteOrder
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class BinauralConnectionStatusDeviceObject(
    override val content: BinauralConnectionStatus
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.BINAURAL_CONNECTION_STATUS
}
