/*
 * Requests one device object by id, without an element range.
 */
package com.galvemex.nativemonitoring.device.samaccess

import com.galvemex.communicationtypes.generated.DeviceObjectId

data class SingularSamReadRequest(
    override val id: DeviceObjectId,
) : SamReadRequest(
    id = id,
)
