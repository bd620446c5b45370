package com.galvemex.mobilecore.utils

/**
 * A [Resettable] defines a safe way to reset resources and state
 * before they are potentially used again.
 */
internal interface Resettable {

    /**
     * Resets the [Resettable] which resets all its resources and
     * cancels any running jobs. This will be blocking until all jobs
     * have been successfully cancelled.
     *
     * Note: Calling [reset()][suspend fun reset] does NOT guarantee that all created coroutines are actually reset.
     * A coroutine might be reset later on, given a specific [coroutine context][CoroutineContext].
     */
    suspend fun reset()
}
