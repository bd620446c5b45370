/*
 * Resolves each DispatcherType to its coroutine dispatcher.
 */
package com.galvemex.mobileapps.application.dispatcher

import kotlinx.coroutines.CoroutineDispatcher

class DispatcherProviderFactory {
    fun getDispatcher(type: DispatcherType): CoroutineDispatcher {
        // The when is exhaustive, so a new DispatcherType will not compile until it is mapped
        // here.
        return when (type) {
            DispatcherType.IO -> IODispatcherProvider.provide()
        }
    }
}
