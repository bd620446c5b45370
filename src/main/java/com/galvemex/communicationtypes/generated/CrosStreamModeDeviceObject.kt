/*
 * Wraps a CrosStreamModeBox as a singular device object whose id is always CROS_STREAM_MODE rather
 * than passed in.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class CrosStreamModeDeviceObject(
    override val content: CrosStreamModeBox
) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.CROS_STREAM_MODE
}
