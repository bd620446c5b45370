/*
 * Serializable singular device object whose content is typed as Void and whose id is fixed to the
 * accelerometer self-test action.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class AccelerometerSelfTestActionDeviceObject(
    override val content: Void
) : SingularDeviceObject {

    override val id = DeviceObjectId.ACCELEROMETER_SELF_TEST_ACTION

}
