/*
 * Keeps the device's notification registration table in step with the objects that subscribers
 * want, and fans incoming notifications out to per-subscriber flows. A collector started in init
 * launches the notification listener on each connect, rewrites the whole table from
 * notifiableSubscribedObjectIds, and cancels the listener on any other state. Each incoming SDU is
 * parsed into device objects. Notifiable ones are cached, and non-notifiable subscribed objects
 * whose volatility matches a notified access-id state are re-read through samReader. Values that
 * differ from the last ones stored are then emitted to each matching subscription.
 * subscribeToObjects registers ids when collection starts and unregisters them once its shared
 * flow has no collectors; notificationsMutex serializes table writes, notification handling and
 * changes to the subscription state.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.ObjectId
import com.galvemex.communicationtypes.generated.SetNotificationRegistrationTableActionDeviceObject
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.communicationtypes.generated.isArray
import com.galvemex.communicationtypes.generated.serializedByteCount
import com.galvemex.communicationtypes.generated.volatility
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.Connection.ConnectionState
import com.galvemex.mobilecore.device.connection.sanityCheck
import com.galvemex.mobilecore.device.sam.cache.SamCache
import com.galvemex.mobilecore.protocols.ProtocolRouter
import com.galvemex.mobilecore.utils.toArrayOfBytes

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.EnumMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * All parameters except masterJob come from the assisted factory; masterJob is the parent of the
 * per-subscription cleanup jobs created in createNewSubscription.
 */
class SamNotifier @AssistedInject internal constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted private val protocolRouter: ProtocolRouter,
    @Assisted private val supportedObjects: StateFlow<Map<DeviceObjectId, ObjectInformation>>,
    @Assisted private val connection: Connection,
    @Assisted private val samReader: SamReader,
    @Assisted private val samWriter: SamWriter,
    @Assisted private val samCache: SamCache,
    @Assisted private val samLogger: SamLogger,
    private val masterJob: Job
) {

    /**
     * Guards subscriptions, allSubscribedObjects and notifiableSubscribedObjectIds while
     * notifications are handled, subscriptions are added or removed, and the table is rewritten
     * after a reconnect; parsing runs outside it.
     */
    private val notificationsMutex = Mutex()

    /**
     * One entry per registered shared flow; the same id may appear in several entries, and
     * unsubscribeToObjects counts those entries to decide what to drop from the table.
     */
    private val subscriptions = mutableListOf<Subscription>()

    /**
     * Holds every id a subscriber asked for, mapped to the last delivered value, or null until one
     * arrives; a null entry never equals a real object, so the first value for an id is always
     * emitted.
     */
    private val allSubscribedObjects = EnumMap<DeviceObjectId, DeviceObject?>(DeviceObjectId::class.java)

    /**
     * The ids currently written to the device table: notifiable ids themselves, plus the volatile
     * or persistent access-id state ids that stand in for non-notifiable objects.
     */
    private val notifiableSubscribedObjectIds = MutableStateFlow<Set<DeviceObjectId>>(mutableSetOf())

    init {
        // Listen for notifications while connected and restore the notification table after connecting
        scope.launch {
            // The null check below keeps a repeated Connected state from starting a second
            // listener or rewriting the table again.
            var notificationsJob: Job? = null
            connection.state
                .onEach { connectionState ->
                    when (connectionState) {
                        is ConnectionState.Connected -> {
                            if (notificationsJob == null) {
                                // Launched inside the collecting coroutine, so the listener is
                                // also cancelled when the scope is cancelled.
                                notificationsJob = launch { listenForNotifications() }
                                // The result is ignored here; reestablishSubscriptions logs
                                // failures itself.
                                reestablishSubscriptions()
                            }
                        }
                        else -> {
                            // Any state other than Connected stops listening; the next Connected
                            // starts a fresh listener and writes the table again.
                            notificationsJob?.cancel()
                            notificationsJob = null
                        }
                    }
                }
                .collect()
        }
    }

    /**
     * Returns null when nothing is registered; otherwise returns the result of writing the whole
     * current set again, logging on failure.
     */
    private suspend fun reestablishSubscriptions(): Result<Unit>? {
        notificationsMutex.withLock {
            val subscribedObjects = notifiableSubscribedObjectIds.value
            if (subscribedObjects.isEmpty()) {
                // Not subscribed to any notification
                return null
            }
            samLogger.logReestablishSubscriptions(subscribedObjects)
            return writeNotificationTable(subscribedObjects.toObjectIds())
                .onFailure { samLogger.logErrorRegisteringNotifications(subscribedObjects, it) }
        }
    }

    private suspend fun listenForNotifications() {
        // If the notifications flow cannot be obtained, the error is logged and nothing is heard
        // until the next connect. Failed SDUs and SDUs that cannot be parsed are dropped without
        // logging.
        protocolRouter.getNotificationsFlow().fold({ notificationsFlow ->
            notificationsFlow.onEach { sdu ->
                sdu.onSuccess { bytes -> parseNotification(bytes).onSuccess { onNewNotification(it) } }
            }.collect()
        }, { samLogger.logErrorListeningForNotifications(it) })
    }

    /**
     * An SDU is a run of records, each holding a two-byte little-endian id followed by
     * serializedByteCount payload bytes for that id. For example, the bytes 0x34 and 0x12 give id
     * 0x1234; its payload follows, and the loop restarts on the bytes after it. One bad record
     * fails the whole SDU, discarding the objects already parsed.
     */
    private fun parseNotification(sdu: UByteArray): Result<List<DeviceObject>> {
        val deviceObjects = mutableListOf<DeviceObject>()
        var remainingData: UByteArray = sdu
        while (remainingData.isNotEmpty()) {
            notificationSanityCheck(remainingData).onFailure {
                return Result.failure(it)
            }

            val deviceObjectId = DeviceObjectId.createFromBytes(
                lowerByte = remainingData[NOTIFICATION_DEVICE_OBJECT_ID_LOWER_BYTE_INDEX],
                upperByte = remainingData[NOTIFICATION_DEVICE_OBJECT_ID_UPPER_BYTE_INDEX]
            ).onFailure { return Result.failure(it) }.getOrThrow()
            // sliceArray throws when fewer payload bytes remain than the id needs, and deserialize
            // may throw; both report the whole SDU with the id.
            try {
                val deviceObjectPayloadEndIndex =
                    NOTIFICATION_DEVICE_OBJECT_PAYLOAD_START_INDEX + deviceObjectId.serializedByteCount

                val deviceObjectPayload = remainingData
                    .sliceArray(NOTIFICATION_DEVICE_OBJECT_PAYLOAD_START_INDEX until deviceObjectPayloadEndIndex)
                    .toArrayOfBytes()
                val deviceObject = deviceObjectId.deserialize<DeviceObject>(deviceObjectPayload)

                deviceObjects.add(deviceObject)
                remainingData = remainingData
                    .sliceArray(deviceObjectPayloadEndIndex until remainingData.size)
            } catch (exception: Exception) {
                return Result.failure(SamNotifierInvalidPayloadReceivedError(deviceObjectId, sdu))
            }
        }
        return Result.success(deviceObjects)
    }

    private fun notificationSanityCheck(
        payload: UByteArray
    ): Result<Unit> = when {
        // Two bytes are enough to read the id; a record with no payload bytes passes only if the
        // id's serializedByteCount is zero.
        payload.size < MINIMUM_NOTIFICATION_PAYLOAD_SIZE ->
            Result.failure(SamNotifierInvalidSizeError(MINIMUM_NOTIFICATION_PAYLOAD_SIZE, payload.size))

        else -> Result.success(Unit)
    }

    /**
     * The order matters. Re-read values and notified values are gathered first, subscribers are
     * compared against allSubscribedObjects, and only then is the map updated, so each comparison
     * sees the previous values.
     */
    private suspend fun onNewNotification(deviceObjects: List<DeviceObject>) {
        notificationsMutex.withLock {
            val updatedSubscribedObjects = mutableMapOf<DeviceObjectId, DeviceObject>()

            // Partially read the device objects since we can't assure the success of the non notifiable reads
            updateNotNotifiableObjects(deviceObjects, updatedSubscribedObjects)
                .onFailure {
                    // A failed read is only logged; any partial results were already put into
                    // updatedSubscribedObjects.
                    samLogger.logErrorReadingNotNotifiableValues(deviceObjects, supportedObjects.value, it)
                }

            updateNotifiableObjects(deviceObjects, updatedSubscribedObjects)
            notifySubscribers(updatedSubscribedObjects)
            allSubscribedObjects.putAll(updatedSubscribedObjects)
        }
    }

    private suspend fun updateNotifiableObjects(
        deviceObjects: List<DeviceObject>,
        updatedSubscribedObjects: MutableMap<DeviceObjectId, DeviceObject>
    ) {
        // Only ids that supportedObjects marks as notifiable pass. Singular objects are cached,
        // while all notifiable objects, singular or not, are queued for subscribers.
        deviceObjects
            .filter { it.id.isNotifiable }
            .also { notifiables ->
                samCache.putAllNotifiable(notifiables.filterIsInstance<SingularDeviceObject>())
            }
            .forEach { updatedSubscribedObjects[it.id] = it }
    }

    /**
     * Ids missing from supportedObjects count as not notifiable instead of failing.
     */
    private val DeviceObjectId.isNotifiable: Boolean
        get() = supportedObjects.value[this]?.isNotifiable ?: false

    private suspend fun updateNotNotifiableObjects(
        deviceObjects: List<DeviceObject>,
        updatedSubscribedObjects: MutableMap<DeviceObjectId, DeviceObject>
    ): Result<*> {
        // The presence of a volatile or persistent access-id state object is treated as a change
        // in that volatility class, and this triggers the re-read.
        val notifiedVolatility = deviceObjects.mapToValidVolatility()
        if (notifiedVolatility.isEmpty()) {
            // No notification has the id of the volatile access id, thus there is no change in the object array to filter
            return Result.success(Unit)
        }

        // For example, if the notification holds VOLATILE_ACCESS_ID_STATE and the subscribed ids
        // include a non-notifiable volatile A and a persistent B, only A is read.
        val existingObjectIdsToReadValue = allSubscribedObjects.keys
            .filter { !it.isNotifiable && notifiedVolatility.contains(it.volatility) }
            .toSet()
        if (existingObjectIdsToReadValue.isEmpty()) {
            // No object to update, since there are no not notifiable subscribed objects with the notified volatility
            return Result.success(Unit)
        }

        val listOfReadRequests = existingObjectIdsToReadValue.map { SingularSamReadRequest(it) }

        // On success every read object is stored. On a MultipleReadSamAccessError the individual
        // reads that succeeded are still stored. Any other failure stores nothing. The failure is
        // returned so the caller can log it.
        return samReader.readObjects(listOfReadRequests)
            .also { result -> result.onSuccess { objects -> updatedSubscribedObjects.updateWith(objects) } }
            .onFailure {
                (it as? MultipleReadSamAccessError)?.results
                    ?.mapNotNull { it.getOrNull() }
                    ?.also { results -> updatedSubscribedObjects.updateWith(results) }
            }
    }

    /**
     * Each subscription gets only the objects in its ids that differ from the stored value, so one
     * object can go to several subscriptions. The shared flows have no buffer, so emit suspends
     * until every collector takes the value, and it does so while the mutex is held.
     */
    private suspend fun notifySubscribers(newObjects: Map<DeviceObjectId, DeviceObject>) {
        val allSubscribedNotifiedNewObjects = mutableSetOf<DeviceObject>()
        val allSubscribedUnchangedObjects = mutableSetOf<DeviceObject>()
        subscriptions.forEach { subscription ->
            val subscribedNotifiedNewObjects = newObjects
                .filter { (id, _) -> id in subscription.ids }
                .filter { (id, newObject) ->
                    val equals = allSubscribedObjects[id] == newObject
                    // Unchanged objects are gathered only for the log line below.
                    if (equals) allSubscribedUnchangedObjects.add(newObject)
                    !equals
                }.values.toList()

            if (subscribedNotifiedNewObjects.isEmpty()) {
                // None of the new objects are subscribed
                return@forEach
            }

            allSubscribedNotifiedNewObjects += subscribedNotifiedNewObjects
            subscription.flow.emit(Result.success(subscribedNotifiedNewObjects))
        }

        samLogger.logNotifiedObjects(allSubscribedNotifiedNewObjects, allSubscribedUnchangedObjects, newObjects)
    }

    /**
     * Returns a flow of notifications with provided device objects. Errors are **not** thrown by this function but
     * are delivered through the returned flow.
     *
     * @return a flow emitting new device objects from the subscribed [ids], failing on error.
     */
    internal fun subscribeToObjects(
        ids: Set<DeviceObjectId>
    ): Flow<List<DeviceObject>> {
        // A validation failure is returned as a flow that throws when collected, so callers see
        // every error through the flow.
        subscribeSanityCheck(ids).onFailure {
            return flow { throw it }
        }

        // One shared flow per call; its hashCode identifies this subscription in log lines.
        val notificationsFlow = MutableSharedFlow<Result<List<DeviceObject>>>()

        @OptIn(ExperimentalCoroutinesApi::class)
        val cancellableNotificationsFlow = notificationsFlow.onSubscription {
            notificationsMutex.withLock {
                samLogger.logRegisteringNotificationsForIds(notificationsFlow.hashCode(), ids)

                // On failure, the emitted failure is rethrown below and ends collection, and no
                // subscription is recorded.
                subscribeToNewObjects(ids)
                    .onFailure { emit(Result.failure(it)) }
                    .onSuccess { createNewSubscription(ids, notificationsFlow) }
            }
        }

        return flow { cancellableNotificationsFlow.collect { emit(it.getOrThrow()) } }
    }

    private fun subscribeSanityCheck(
        ids: Set<DeviceObjectId>
    ): Result<Unit> {
        // Every id is checked and all errors are gathered into one validation error. A failed
        // connection check produces an error for each id.
        val errors: List<Throwable> = ids.mapNotNull { id ->
            val objectInfo = supportedObjects.value[id]
            val error: Throwable? = connection.sanityCheck().exceptionOrNull() ?: when {
                id.isArray() -> SamNotifierObjectIsAnArrayError(id)
                objectInfo == null -> SamNotifierObjectIsNotSupportedError(id)
                // A non-notifiable id is still accepted when it is volatile or persistent, because
                // it can follow access-id state notifications.
                !objectInfo.isNotifiable && !id.isVolatilityNotifiable ->
                    SamNotifierObjectDoesNotSupportNotificationsError(id)

                else -> null
            }

            return@mapNotNull error
        }

        return when {
            errors.isNotEmpty() -> Result.failure(SamNotifierValidationError(errors))
            else -> Result.success(Unit)
        }
    }

    /**
     * Requested ids are mapped to the ids the table holds. For example, a notifiable A and a
     * non-notifiable volatile B map to A and VOLATILE_ACCESS_ID_STATE; if the table already holds
     * only VOLATILE_ACCESS_ID_STATE, the only new id is A, and the table is written as A plus
     * VOLATILE_ACCESS_ID_STATE.
     */
    private suspend fun subscribeToNewObjects(ids: Set<DeviceObjectId>): Result<Unit> {
        val notifiableIds = ids.mapToNotifiableIds()

        val newNotifiableIds = notifiableIds - notifiableSubscribedObjectIds.value
        if (newNotifiableIds.isEmpty()) {
            // All new ids are already subscribed
            (ids - allSubscribedObjects.keys).forEach { newId ->
                allSubscribedObjects[newId] = null
            }
            return Result.success(Unit)
        }

        // The write always carries the complete set of registered ids, not only the new ones.
        val allIdsToSubscribe = (notifiableIds + notifiableSubscribedObjectIds.value).toSet()
        val allIdsToSubscribeObjectIds = allIdsToSubscribe.toObjectIds()

        return writeNotificationTable(allIdsToSubscribeObjectIds).onSuccess {
            // State changes only after a successful write; on failure, neither the registered ids
            // nor allSubscribedObjects change.
            notifiableSubscribedObjectIds.value = allIdsToSubscribeObjectIds.toDeviceObjectIds().toMutableSet()

            // Add all ids to allSubscribedObjects map, so we have an entry on it in case it is not notifiable and needs
            // to be read
            (ids - allSubscribedObjects.keys).forEach { newId ->
                allSubscribedObjects[newId] = null
            }
        }
    }

    /**
     * Called with the mutex held from onSubscription; the cleanup coroutine below has to wait for
     * that lock before it can unsubscribe.
     */
    private fun createNewSubscription(
        ids: Set<DeviceObjectId>,
        flow: MutableSharedFlow<Result<List<DeviceObject>>>
    ) {
        val subscription = Subscription(ids, flow)
        subscriptions.add(subscription)
        val job = Job(masterJob)
        (scope + job).launch {
            // Unsubscribe once the last collector of this subscription is gone
            flow.subscriptionCount.first { it == 0 }
            notificationsMutex.withLock {
                unsubscribeToObjects(flow.hashCode(), ids)
                subscriptions.remove(subscription)
            }
            // Cancelling the child job lets masterJob drop it once cleanup is done.
            job.cancel()
        }
    }

    /**
     * An id is removed from the table only if exactly one subscription, the one being removed and
     * still in the list, maps to its table id. Two subscriptions each holding a volatile
     * non-notifiable id both map to VOLATILE_ACCESS_ID_STATE, so that entry stays.
     */
    private suspend fun unsubscribeToObjects(flowHashCode: Int, ids: Set<DeviceObjectId>): Result<Unit> {
        val idsToRemove = ids.filter { id ->
            subscriptions.count { subscription ->
                subscription.ids.mapToNotifiableIds().contains(id.toNotifiableId())
            } == 1
        }
        samLogger.logUnregisteringNotificationsForIds(flowHashCode, idsToRemove.toSet())

        if (idsToRemove.isEmpty()) {
            // No notification to remove
            return Result.success(Unit)
        }

        // Only the ids that supportedObjects marks as notifiable have their cached values
        // invalidated.
        val notifiableIdsToRemove = idsToRemove.mapToNotifiableIds().apply {
            // Drop the cached values of the notifiable ids that are no longer subscribed
            samCache.invalidateNotifiables(this.filter { it.isNotifiable })
        }
        val objectIdsToRemove = notifiableIdsToRemove.toObjectIds().toSet()

        val allSubscribedIds = notifiableSubscribedObjectIds.value.toObjectIds()
        // The written array keeps one entry for each previously registered id, with the freed
        // entries set to NOT_REGISTERED_OBJECT_ID; for example, removing A from A and V writes V
        // followed by that marker.
        val newNotifiableSubscribedObjectIds = (allSubscribedIds - objectIdsToRemove) +
                objectIdsToRemove.map { NOT_REGISTERED_OBJECT_ID }

        // When disconnected the write is skipped; the next connect writes the updated set through
        // reestablishSubscriptions.
        val result = when {
            // Device not connected, nothing to write
            connection.sanityCheck().isFailure -> Result.success(Unit)

            else -> writeNotificationTable(newNotifiableSubscribedObjectIds)
        }.onFailure { samLogger.logErrorUnregisteringNotifications(ids, it) }

        // Unregistration is always successful for the existing subscriptions
        notifiableSubscribedObjectIds.value = newNotifiableSubscribedObjectIds
            .filter { id -> id != NOT_REGISTERED_OBJECT_ID }
            .toDeviceObjectIds()
            .toMutableSet()

        objectIdsToRemove.toDeviceObjectIds().forEach { id ->
            allSubscribedObjects.remove(id)
        }

        return result
    }

    /**
     * Writes the whole list as a single array write request.
     */
    private suspend fun writeNotificationTable(objectIds: List<ObjectId>): Result<Unit> = samWriter.writeObjects(
        listOf(
            ArraySamWriteRequest(
                SetNotificationRegistrationTableActionDeviceObject(objectIds.toTypedArray())
            )
        )
    )

    private fun Collection<DeviceObjectId>.toObjectIds() = map { ObjectId(it.value) }

    private fun Collection<ObjectId>.toDeviceObjectIds(): List<DeviceObjectId> =
        map { DeviceObjectId.createFrom(it.objectId) }

    private fun Collection<DeviceObjectId>.mapToNotifiableIds(): List<DeviceObjectId> =
        mapNotNull { it.toNotifiableId() }

    /**
     * The !! throws for ids missing from supportedObjects, so callers must pass validated ids. A
     * non-notifiable id of any volatility other than volatile or persistent maps to null and is
     * dropped by mapToNotifiableIds.
     */
    private fun DeviceObjectId.toNotifiableId(): DeviceObjectId? {
        val objectInfo = supportedObjects.value[this]!!
        if (objectInfo.isNotifiable) return this

        return when (volatility) {
            Volatility.VOLATILE -> DeviceObjectId.VOLATILE_ACCESS_ID_STATE
            Volatility.PERSISTENT -> DeviceObjectId.PERSISTENT_ACCESS_ID_STATE
            else -> null
        }
    }

    /**
     * Builds the id from two bytes, low byte first: lower 0x34 and upper 0x12 give 0x1234. An
     * exception from createFrom becomes an unknown-id error that carries both bytes.
     */
    private fun DeviceObjectId.Companion.createFromBytes(
        lowerByte: UByte,
        upperByte: UByte
    ): Result<DeviceObjectId> = try {
        val lowerIntByte = lowerByte.toInt() and 0xFF
        val upperIntByte = (upperByte.toInt() and 0xFF) shl 8

        val deviceObjectId = DeviceObjectId.createFrom(upperIntByte or lowerIntByte)
        Result.success(deviceObjectId)
    } catch (exception: Exception) {
        Result.failure(SamNotifierUnknownDeviceObjectIdReceivedError(lowerByte, upperByte))
    }

    private val DeviceObjectId.isVolatilityNotifiable: Boolean
        get() = volatility == Volatility.VOLATILE || volatility == Volatility.PERSISTENT

    private fun Map<DeviceObjectId, DeviceObject>.copy() =
        entries.associateTo(mutableMapOf(), { it.key to it.value })

    private fun MutableMap<DeviceObjectId, DeviceObject>.updateWith(objects: List<DeviceObject>) {
        objects.forEach { object_ -> this[object_.id] = object_ }
    }

    /**
     * Returns the volatility classes whose access-id state object appears in the notification.
     */
    private fun List<DeviceObject>.mapToValidVolatility(): Set<Volatility> {
        return mapNotNull {
            when (it.id) {
                DeviceObjectId.VOLATILE_ACCESS_ID_STATE -> Volatility.VOLATILE
                DeviceObjectId.PERSISTENT_ACCESS_ID_STATE -> Volatility.PERSISTENT
                else -> null
            }
        }.toSet()
    }

    /**
     * flow is the shared flow that this subscription's collectors receive emissions through.
     */
    internal data class Subscription(
        val ids: Set<DeviceObjectId>,
        val flow: MutableSharedFlow<Result<List<DeviceObject>>>
    )

    internal companion object {
        /**
         * A record must hold at least the two id bytes.
         */
        private const val MINIMUM_NOTIFICATION_PAYLOAD_SIZE = 2
        private const val NOTIFICATION_DEVICE_OBJECT_ID_LOWER_BYTE_INDEX = 0
        private const val NOTIFICATION_DEVICE_OBJECT_ID_UPPER_BYTE_INDEX = 1
        /**
         * The payload starts right after the two id bytes.
         */
        private const val NOTIFICATION_DEVICE_OBJECT_PAYLOAD_START_INDEX = 2

        /**
         * Fills table entries that have been freed by unsubscribing.
         */
        private val NOT_REGISTERED_OBJECT_ID = ObjectId(0)
    }
}
