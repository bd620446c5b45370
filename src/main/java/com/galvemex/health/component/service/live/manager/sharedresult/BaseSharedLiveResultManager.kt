/*
 * Caches a per-device live result behind a lock and refreshes it only after its expiry passes. On
 * a miss, fetchResult calls the subclass's fetchLiveValue and then mapResult, stores the mapped
 * map through the LiveDataStorageManager, and caches it. cancel clears both the cache and the
 * expiry so that the next fetch refreshes. updateTimeout changes the cache lifetime and cancels
 * only when the normalized value differs.
 */
package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.component.service.live.manager.LiveDataStorageManager
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue
import com.galvemex.health.utils.datetime.TimeHelper
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.runBlocking

/**
 * A live value fetch time-out guarding class implementing the thread-safety and fetch time-out logic
 *
 * @param initTimeout initial live value fetch time-out [seconds]
 * @property liveDataStorageManager [LiveDataStorageManager] implementation responsible for storing the live values
 * @constructor Creates [SharedLiveResultManager]
 */
internal abstract class BaseSharedLiveResultManager<T : HealthValue<T>, R : HealthValue<R>>(
    initTimeout: Double,
    private val liveDataStorageManager: LiveDataStorageManager
) : SharedLiveResultManager<T, R> {

    companion object {
        const val DEFAULT_EXPIRATION_TIME = 0L
        const val TIMEOUT_DELAY_BUFFER_MILLIS = 5L
        private const val ONE_SECOND_MILLIS = 1000
        /**
         * 5 * 1000 - 5 = 4995 ms, the largest value a normalized timeout can take.
         */
        const val MAX_LIVE_VALUE_FETCH_TIMEOUT = 5 * ONE_SECOND_MILLIS - TIMEOUT_DELAY_BUFFER_MILLIS
    }

    protected abstract fun fetchLiveValue(): Map<DeviceInfo, Result<LiveValueInternal<R>>>

    protected abstract fun mapResult(receivedResult: Map<DeviceInfo, Result<LiveValueInternal<R>>>): Map<DeviceInfo, Result<LiveValueInternal<T>>>

    private var result: Map<DeviceInfo, Result<LiveValueInternal<T>>>? = null
    private val lock = Any()

    private val expirationTimeMillis = AtomicLong(DEFAULT_EXPIRATION_TIME)

    private var timeout = initTimeout.normalizeTimeout()

    final override fun fetchResult(): Map<DeviceInfo, Result<LiveValueInternal<T>>> {
        synchronized(lock) {
            val currentTimeMillis = TimeHelper.currentTimeMillis()
            val result = this.result
            // An expiry of DEFAULT_EXPIRATION_TIME (0) is at or before any non-negative current
            // time, so after cancel the next call refetches.
            val fetchForced = expirationTimeMillis.get() <= currentTimeMillis

            return if (result == null || fetchForced) {
                // The expiry is measured from the time read on entry, before fetching, so the time
                // the fetch itself takes counts against the timeout.
                this.expirationTimeMillis.set(currentTimeMillis + this.timeout)
                refreshResult()
            } else {
                result
            }
        }
    }

    final override fun cancel() {
        synchronized(lock) {
            expirationTimeMillis.set(DEFAULT_EXPIRATION_TIME)
            result = null
        }
    }

    final override fun updateTimeout(newTimeout: Double) {
        val normalized = newTimeout.normalizeTimeout()
        // A new timeout that normalizes to the current value leaves the cached result in place.
        if (timeout != normalized) {
            timeout = normalized
            // We need to cancel the current result. Otherwise the result would be returned until the expiration time.
            cancel()
        }
    }

    private fun refreshResult(): Map<DeviceInfo, Result<LiveValueInternal<T>>> {
        val result = mapResult(fetchLiveValue())


        // This runs inside fetchResult's lock, so concurrent callers wait for both the fetch and
        // the blocking store to finish.
        runBlocking {
            liveDataStorageManager.storeLiveValue(result)
        }

        this.result = result

        return result
    }

    /**
     * Example: 2.0 s gives 2000 - 5 = 1995 ms; 0.003 s gives 3 - 5 = -2, which is raised to 0; 10
     * s gives 9995, which is capped at 4995.
     */
    private fun Double.normalizeTimeout(): Long {
        return this
            .asMillis()
            .minus(TIMEOUT_DELAY_BUFFER_MILLIS).coerceAtLeast(DEFAULT_EXPIRATION_TIME)
            .coerceAtMost(MAX_LIVE_VALUE_FETCH_TIMEOUT)
    }

    private fun Double.asMillis(): Long {
        return (this * ONE_SECOND_MILLIS).toLong()
    }
}
