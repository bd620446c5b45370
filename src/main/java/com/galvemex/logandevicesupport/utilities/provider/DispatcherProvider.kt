/*
 * Returns the standard kotlinx coroutine IO, Main and Default dispatchers from one object, so
 * callers all get them from a single place.
 */
package com.galvemex.logandevicesupport.utilities.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object DispatcherProvider {
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
    fun providerMainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
    fun providerDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
}
