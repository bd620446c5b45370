/*
 * Wraps a DoubleTapConfiguration as a singular device object whose id is always
 * DOUBLE_TAP_CONFIGURATION.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class DoubleTapConfigurationDeviceObject(override val content: DoubleTapConfiguration) : SingularDeviceObject {
	override val id: DeviceObjectId = DeviceObjectId.DOUBLE_TAP_CONFIGURATION
}
