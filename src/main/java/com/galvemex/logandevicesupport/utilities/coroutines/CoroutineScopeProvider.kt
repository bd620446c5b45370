/*
 * Creates standalone coroutine scopes on a chosen dispatcher, by default printing the stack trace
 * of any uncaught exception.
 */
package com.galvemex.logandevicesupport.utilities.coroutines

import com.galvemex.logandevicesupport.utilities.provider.DispatcherProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object CoroutineScopeProvider {
    fun provideSupervisorCoroutineScope(
        dispatcher: CoroutineDispatcher = DispatcherProvider.providerDefaultDispatcher(),
        exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }
    ): CoroutineScope {
        // A SupervisorJob means one child's failure cancels neither its siblings nor the scope
        // itself.
        return CoroutineScope(SupervisorJob() + dispatcher + exceptionHandler)
    }
}
