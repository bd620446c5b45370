package com.galvemex.monitoring

/**
 * Result handler used for passing data asynchronously.
 */
interface ResultHandler<T> {
    /**
     * Called when task finishes successfully.
     * @param data retrieved data.
     */
    fun onSuccess(data: T)

    /**
     * Called when task fails.
     * @param e the exception that caused the failure.
     */
    fun onFailure(e: Exception)
}
