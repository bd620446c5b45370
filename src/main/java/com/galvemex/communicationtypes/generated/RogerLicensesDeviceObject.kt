/*
 * Wraps RogerLicenses as a serializable singular device object whose id is always fixed to
 * ROGER_LICENSES.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class RogerLicensesDeviceObject(
    override val content: RogerLicenses
): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.ROGER_LICENSES
}
