/*
 * Singleton DispatcherProvider that returns the kotlinx Dispatchers.IO pool for blocking work.
 */
package com.galvemex.mobileapps.application.dispatcher

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IODispatcherProvider : DispatcherProvider {
    override fun provide(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
