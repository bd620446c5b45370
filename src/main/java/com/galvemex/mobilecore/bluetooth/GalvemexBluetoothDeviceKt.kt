package com.galvemex.mobilecore.bluetooth

import com.galvemex.mobilecore.bluetooth.gatt.GattTimeoutError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout

/**
 * Add the block to the [Mutex] queue and wait for its completion.
 *
 * @param action description of the operation, used in the timeout error message
 * @return a [Result] with the result of the operation
 */
internal suspend fun <T> queueWithTimeout(mutex: Mutex, scope: CoroutineScope, action: String, timeout: Long, block: suspend CoroutineScope.() -> Result<T>): Result<T> {
    // Runs in the given scope, so cancelling that scope also cancels the queued operation.
    return scope.async {
        try {
            // Waiting for the lock is outside the timeout, so time spent queued does not count
            // against it.
            mutex.lock()

            try {
                withTimeout<Result<T>>(timeout, block)
            } finally {
                // Unlocks even on timeout or an exception, so later queued operations are not
                // blocked.
                mutex.unlock()
            }
        } catch (cancellation: TimeoutCancellationException) {
            Result.failure(GattTimeoutError("Timeout (${timeout}ms) on: $action"))
        }
    }.await()
}
