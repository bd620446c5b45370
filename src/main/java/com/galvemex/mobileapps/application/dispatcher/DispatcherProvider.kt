/*
 * Abstraction for choosing which coroutine dispatcher work runs on.
 */
package com.galvemex.mobileapps.application.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provide Coroutine dispatcher
 */
interface DispatcherProvider {
    fun provide(): CoroutineDispatcher
}
