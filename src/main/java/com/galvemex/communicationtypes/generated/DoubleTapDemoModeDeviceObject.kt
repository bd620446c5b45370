package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class DoubleTapDemoModeDeviceObject
/**
 *  Create a new [DoubleTapDemoModeDeviceObject].
 *
 * @param content new value to be set on the device.
 */
(override val content: DoubleTapDemoMode) : SingularDeviceObject {
    // Every instance reports the same id, whatever its content value.
    override val id: DeviceObjectId = DeviceObjectId.DOUBLE_TAP_DEMO_MODE
}
