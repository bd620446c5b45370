/*
 * Wraps one device object as a write request by handing it to the SamWriteRequest base.
 */
package com.galvemex.nativemonitoring.device.samaccess

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

data class SingularSamWriteRequest(val deviceObject: SingularDeviceObject) : SamWriteRequest(deviceObject)
