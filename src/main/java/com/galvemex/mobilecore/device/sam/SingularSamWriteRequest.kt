/*
 * Write request whose payload is exactly one singular device object.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

internal data class SingularSamWriteRequest(
    override val deviceObject: SingularDeviceObject,
) : SamWriteRequest(deviceObject)
