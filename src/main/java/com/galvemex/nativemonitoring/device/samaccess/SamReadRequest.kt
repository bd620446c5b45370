/*
 * Sealed base of read requests; each names its target object by id.
 */
package com.galvemex.nativemonitoring.device.samaccess

import com.galvemex.communicationtypes.generated.DeviceObjectId

sealed class SamReadRequest(open val id: DeviceObjectId)
