/*
 * Hands out the greatest queued element first: put adds under the mutex and then releases a
 * semaphore permit, and take waits for a permit before removing the maximum.
 */
package com.galvemex.mobilecore.utils

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

private const val MAX_TASKS = Integer.MAX_VALUE

internal class PriorityQueue<T : Comparable<T>> @Inject constructor() {

    // All permits start acquired, so take() suspends until put() releases one.
    private val blockSemaphore = Semaphore(
        permits = MAX_TASKS,
        acquiredPermits = MAX_TASKS
    )
    private val items = mutableListOf<T>()
    private val itemsMutex = Mutex()

    suspend fun put(
        item: T
    ) {
        itemsMutex.withLock {
            items.add(item)
        }
        blockSemaphore.release()
    }

    suspend fun take(): T {
        // One permit is released per put, so take only proceeds once an item exists.
        blockSemaphore.acquire()
        return itemsMutex.withLock {
            // The descending sort is stable, so among equal items the earliest added is returned.
            items
                .sortedByDescending { it }
                .first()
                .also {
                    items.remove(it)
                }
        }
    }
}
