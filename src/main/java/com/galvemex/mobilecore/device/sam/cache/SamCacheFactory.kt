/*
 * This Dagger assisted factory builds a SamCache for the Bluetooth address that the caller passes
 * in.
 */
package com.galvemex.mobilecore.device.sam.cache

import dagger.assisted.AssistedFactory

@AssistedFactory
interface SamCacheFactory {
    fun create(bluetoothAddress: String): SamCache
}
