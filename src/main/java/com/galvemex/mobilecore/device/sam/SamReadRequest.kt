/*
 * Sealed root of read requests; every subtype exposes the id of the object it targets.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId

sealed class SamReadRequest(open val id: DeviceObjectId)
