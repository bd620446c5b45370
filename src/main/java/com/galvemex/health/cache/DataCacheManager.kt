/*
 * Declares one suspend check of whether a device's buffer was reset, given the request, the last
 * read fitting date and a reader.
 */
package com.galvemex.health.cache

import java.time.Instant

internal interface DataCacheManager {

    suspend fun isBufferReset(
        serialNumber: String,
        originalRequest: DeviceDataReadRequest,
        lastReadFittingDate: Instant?,
        deviceDataSetReader: DeviceDataSetReader
    ): Boolean

}
