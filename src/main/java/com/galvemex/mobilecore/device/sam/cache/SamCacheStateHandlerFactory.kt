/*
 * This Dagger assisted factory builds a SamCacheStateHandler. The caller passes every argument:
 * the scope, the address, the cache, the reader, the notifier and the connection.
 */
package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.sam.SamNotifier
import com.galvemex.mobilecore.device.sam.SamReader

import dagger.assisted.AssistedFactory

import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface SamCacheStateHandlerFactory {
    fun create(
        scope: CoroutineScope,
        bluetoothAddress: String,
        samCache: SamCache,
        samReader: SamReader,
        samNotifier: SamNotifier,
        connection: Connection
    ): SamCacheStateHandler
}
