package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.volatility

/**
 * Stores a cache entry for a singular device object. Its [validity]
 * defaults to one derived from the device object's volatility.
 */
data class SingularObjectCacheEntry(
    val singularDeviceObject: SingularDeviceObject,
    val validity: Validity = singularDeviceObject.id.volatility.toValidity()
) {
    /**
     * Returns a [CacheResponse] containing the [SingularDeviceObject]
     * using its [DeviceObject] super type and associated [validity].
     */
    fun toCacheResponse(): CacheResponse {
        // Validity is passed as stored, so an invalidated entry reports INVALID until it is put
        // again.
        return CacheResponse(
            deviceObject = singularDeviceObject,
            validity = validity
        )
    }
}
