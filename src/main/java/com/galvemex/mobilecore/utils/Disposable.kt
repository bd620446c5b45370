package com.galvemex.mobilecore.utils

/**
 * A [Disposable] defines a safe way to finalize and release resources after they are
 * not needed anymore without the hassle of manually cancelling any running co-routines.
 */
public interface Disposable {

    /**
     * Disposes the [Disposable] which releases all its resources and
     * cancels all its child jobs.
     *
     * Note: Calling [dispose()][suspend fun dispose] does NOT guarantee that all created coroutines are actually disposed.
     * A coroutine might be disposed later on, given a specific [coroutine context][CoroutineContext].
     */
    public suspend fun dispose()
}
