/*
 * Answers device-object reads from three caches: one for pushed notifier values, one for singular
 * objects and one for arrays. Singular requests go to the notifier cache first and then to the
 * singular cache, while array requests use only the array cache. Every write and invalidation runs
 * under one mutex, so each batch is applied as a unit, but reads never take the lock.
 */
package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.isSingular
import com.galvemex.mobilecore.device.sam.ArraySamReadRequest
import com.galvemex.mobilecore.device.sam.SamReadRequest
import com.galvemex.mobilecore.device.sam.SingularSamReadRequest
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SamCache @AssistedInject constructor (
    @Assisted private val bluetoothAddress: String,
    private val notifierObjectCache: NotifierObjectCache,
    private val singularCache: SingularObjectCache,
    private val arrayCache: ArrayObjectCache,
    samCacheLoggerFactory: SamCacheLoggerFactory
) {
    private val logger: SamCacheLogger = samCacheLoggerFactory.create(bluetoothAddress)

    /**
     * Serializes the put and invalidate batches against each other; reads can still see a batch
     * that is only partly applied.
     */
    private val mutex = Mutex()

    /**
     * Only containsValid reads this state; getValidOrInvalid returns entries even while the state
     * is unavailable.
     */
    val state = MutableStateFlow(SamCacheState())

    suspend fun containsValid(samReadRequest: SamReadRequest): Boolean =
        if (state.value.isUnavailable()) false
        else when (samReadRequest) {
            is SingularSamReadRequest -> {
                // The notifier cache is checked first, and short-circuiting skips the singular
                // cache once a valid notified value exists.
                val result =
                    notifierObjectCache.containsValid(samReadRequest.id) ||
                            singularCache.containsValid(samReadRequest.id)
                logger.logContainsSingular(samReadRequest.id, result)
                result
            }

            is ArraySamReadRequest -> {
                // The unsigned-style request range becomes an Int offset and count, the same pair
                // that getValidOrInvalid passes.
                val result =
                    arrayCache.containsValid(
                        samReadRequest.id,
                        samReadRequest.startingAt.toInt(),
                        samReadRequest.numberOfElements.toInt()
                    )
                logger.logContainsArray(
                    samReadRequest.id,
                    result,
                    samReadRequest.startingAt.toInt(),
                    samReadRequest.numberOfElements.toInt()
                )
                result
            }
        }


    suspend fun getValidOrInvalid(samReadRequest: SamReadRequest): DeviceObject? =
        when (samReadRequest) {
            is SingularSamReadRequest -> {
                val fromNotifierCache =
                    notifierObjectCache.getValidOrInvalid(samReadRequest.id)
                // Preference order: a valid notifier entry, then any singular cache entry (valid
                // or not), then an invalid notifier entry, else null. For example, an invalid
                // notifier value with no singular entry is still returned.
                if (fromNotifierCache.isNotNullAndValid()) fromNotifierCache?.deviceObject
                else singularCache.getValidOrInvalid(samReadRequest.id)?.deviceObject
                    ?: fromNotifierCache?.deviceObject
            }

            is ArraySamReadRequest ->
                arrayCache.getValidOrInvalid(
                    samReadRequest.id,
                    offset = samReadRequest.startingAt.toInt(),
                    count = samReadRequest.numberOfElements.toInt()
                )
        }

    private fun CacheResponse?.isNotNullAndValid(): Boolean =
        this != null && validity.isValid


    suspend fun putAllAndInvalidateNotifiable(deviceObjects: List<DeviceObject>) {
        mutex.withLock {
            deviceObjects.forEach {
                put(it)
                // Invalidating the notifier copy makes getValidOrInvalid fall through to the value
                // just put, instead of returning an older notified one.
                notifierObjectCache.invalidate(it.id)
            }
        }
    }


    suspend fun putAll(deviceObjects: List<DeviceObject>) {
        mutex.withLock {
            deviceObjects.forEach { put(it) }
        }
    }


    /**
     * Notified values are stored only in the notifier cache and leave the singular cache
     * unchanged.
     */
    suspend fun putAllNotifiable(singularDeviceObjects: List<SingularDeviceObject>) {
        mutex.withLock {
            singularDeviceObjects.forEach { notifierObjectCache.put(it) }
        }
    }

    private suspend fun put(deviceObject: DeviceObject) {
        when (deviceObject) {
            is SingularDeviceObject -> singularCache.put(deviceObject)
            is ArrayDeviceObject<*> -> arrayCache.put(deviceObject)
            else ->  {
                // This throws inside the lock without rollback, so objects earlier in the same
                // batch stay stored.
                throw IllegalArgumentException("Put unknown device object type with id ${deviceObject.id}")
            }
        }
    }


    /**
     * It stops at the first non-singular id, and ids before that one stay invalidated.
     */
    suspend fun invalidateNotifiables(deviceObjectIds: List<DeviceObjectId>) =
        mutex.withLock {
            logger.logInvalidateNotifiables(deviceObjectIds)
            deviceObjectIds.forEach { deviceObjectId ->
                if (deviceObjectId.isSingular()) notifierObjectCache.invalidate(deviceObjectId)
                else throw IllegalArgumentException(
                    "invalidateNotifiables only supports singular notifiable device objects. " +
                            "(Device object with id $deviceObjectId not supported)"
                )
            }
        }


    /**
     * Invalidation by volatility reaches only the singular and array caches, so notifier entries
     * keep their validity.
     */
    suspend fun invalidate(volatility: Volatility) {
        mutex.withLock {
            singularCache.invalidate(volatility)
            arrayCache.invalidate(volatility)
        }
    }

}
