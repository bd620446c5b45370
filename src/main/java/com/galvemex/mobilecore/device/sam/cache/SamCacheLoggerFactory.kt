/*
 * This Dagger assisted factory creates a SamCacheLogger for the given device address.
 */
package com.galvemex.mobilecore.device.sam.cache

import dagger.assisted.AssistedFactory

@AssistedFactory
interface SamCacheLoggerFactory {
    fun create(deviceAddress: String) : SamCacheLogger
}
