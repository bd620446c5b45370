/*
 * Carries a DoubleTapConfiguration as a serializable singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class CrosDoubleTapConfigurationDeviceObject(
    override val content: DoubleTapConfiguration
) : SingularDeviceObject {
    /**
     * Not a constructor parameter, so data-class equality compares content only.
     */
    override val id: DeviceObjectId = DeviceObjectId.CROS_DOUBLE_TAP_CONFIGURATION
}
