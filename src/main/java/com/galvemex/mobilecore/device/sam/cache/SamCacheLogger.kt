/*
 * Formats the SAM cache's lifecycle, invalidation and lookup events as log lines for one device.
 * Every line starts with that device's address. Messages are passed as lambdas to the d extension
 * of the injected Logger. Start failures are the only exception and go through e. The assisted
 * factory supplies the address when it creates the logger, and injection supplies the Logger.
 */
package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.volatility
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.loggers.Logger
import com.galvemex.mobilecore.loggers.d
import com.galvemex.mobilecore.loggers.e
import com.galvemex.mobilecore.utils.joinToFullString
import com.galvemex.mobilecore.utils.toFullString

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class SamCacheLogger @AssistedInject constructor(
    @Assisted private val deviceAddress: String,
    private val logger: Logger
) {

    /**
     * The prefix is built once at construction. Every message therefore begins with the bracketed
     * address followed by SamCache:.
     */
    private val TAG = "[$deviceAddress]SamCache:"

    fun logStarting() {
        logger.d { "$TAG Starting..." }
    }

    fun logStarted() {
        logger.d { "$TAG Started" }
    }

    /**
     * The connection state that caused the stop is printed through its string form.
     */
    fun logStopping(value: Connection.ConnectionState) {
        logger.d { "$TAG Stopping as new connection state is $value" }
    }

    fun logStop() {
        logger.d { "$TAG Stopped" }
    }

    fun logStartTrackingChanges() {
        logger.d { "$TAG Starting to track volatile and persistent access id changes" }
    }

    fun logVolatileIdChanged() {
        logger.d { "$TAG Received VolatileAccessId notification, invalidating Volatile objects..." }
    }

    fun logPersistentIdChanged() {
        logger.d { "$TAG Received PersistentAccessId notification, invalidating Persistent objects..." }
    }

    fun logBootCycleChanged() {
        logger.d { "$TAG BootCycleId changed, invalidating Volatile objects..." }
    }

    fun logTransactionIdChanged() {
        logger.d { "$TAG BootCycleId changed, invalidating Persistent objects..." }
    }

    fun logCacheStateChange(samCacheState: SamCacheState) {
        logger.d { "$TAG State changed to: $samCacheState" }
    }

    /**
     * A hit prints only the id. A miss also prints the id's volatility next to the id.
     */
    fun logContainsSingular(deviceObjectId: DeviceObjectId, contains: Boolean) {
        if (contains) {
            logger.d { "$TAG Hit singular object ${deviceObjectId.toFullString()}" }
        } else {
            logger.d { "$TAG Miss singular(${deviceObjectId.volatility}) object ${deviceObjectId.toFullString()}" }
        }
    }

    /**
     * Offset and count are printed unchanged on both hit and miss. The method does not check their
     * ranges.
     */
    fun logContainsArray(
        deviceObjectId: DeviceObjectId,
        contains: Boolean,
        offset: Int,
        count: Int
    ) {
        if (contains) {
            logger.d { "$TAG Hit array object ${deviceObjectId.toFullString()}, offset $offset and count $count" }
        } else {
            logger.d { "$TAG Miss array object ${deviceObjectId.toFullString()}, offset $offset and count $count" }
        }
    }

    /**
     * All ids go into one bracketed log line, not one line per id.
     */
    fun logInvalidateNotifiables(deviceObjectIds: List<DeviceObjectId>) {
        logger.d { "$TAG Invalidates objects [${deviceObjectIds.joinToFullString()}]" }
    }

    /**
     * This is logged at error level. stackTraceToString includes the throwable's cause chain along
     * with its own trace.
     */
    fun logFailedToStart(throwable: Throwable) {
        logger.e { "$TAG Failed to start, due to: ${throwable.stackTraceToString()}" }
    }
}
