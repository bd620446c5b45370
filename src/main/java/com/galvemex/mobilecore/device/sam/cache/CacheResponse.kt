/*
 * Couples a device object with its cache validity state.
 */
package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.deviceobject.DeviceObject

data class CacheResponse(
    val deviceObject: DeviceObject,
    val validity: Validity
)
