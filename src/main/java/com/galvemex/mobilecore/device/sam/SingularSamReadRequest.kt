/*
 * Read request for a single object, identified only by its id.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId

internal data class SingularSamReadRequest(override val id: DeviceObjectId) : SamReadRequest(id)
