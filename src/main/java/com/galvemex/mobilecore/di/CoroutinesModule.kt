/*
 * Builds the coroutine scope for IO work from the injected master job and the IO dispatcher, and
 * exposes the IO and Default dispatchers under string qualifiers.
 */
package com.galvemex.mobilecore.di

import com.galvemex.mobilecore.utils.createCoroutineContext

import dagger.Module
import dagger.Provides

import javax.inject.Named

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@Module
internal class CoroutinesModule {

    /**
     * Not scoped, so each injection builds a fresh CoroutineScope from the single masterJob bound
     * on the component builder.
     */
    @Provides
    fun getScopeWithIoDispatcher(
        masterJob: Job,
        @Named(IO_DISPATCHER_NAME) ioDispatcher: CoroutineDispatcher
    ): CoroutineScope {
        val scopeCoroutineContext = masterJob.createCoroutineContext(
            dispatcher = ioDispatcher
        )
        return CoroutineScope(scopeCoroutineContext)
    }

    @Named(IO_DISPATCHER_NAME)
    @Provides
    fun getIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Named(DEFAULT_DISPATCHER_NAME)
    @Provides
    fun getDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
}

const val IO_DISPATCHER_NAME = "IoDispatcher"
const val DEFAULT_DISPATCHER_NAME = "DefaultDispatcher"
