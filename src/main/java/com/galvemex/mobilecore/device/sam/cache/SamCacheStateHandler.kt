/*
 * Keeps a SAM cache's state in step with a device connection. When the connection reports
 * Connected and the cache is not yet available, it reads four state objects, folds them into a
 * SamCacheState and starts following access id notifications. Any other connection state marks the
 * cache unavailable and cancels that follow-up job. Every handler reads and writes the same
 * samCache.state, and changes that make cached data stale invalidate its volatile or persistent
 * part.
 */
package com.galvemex.mobilecore.device.sam.cache

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.communicationtypes.generated.BootCycleIdDeviceObject
import com.galvemex.communicationtypes.generated.ConfigTransactionStateDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.PersistentAccessIdStateDeviceObject
import com.galvemex.communicationtypes.generated.VolatileAccessIdStateDeviceObject
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.sam.SamNotifier
import com.galvemex.mobilecore.device.sam.SamReader
import com.galvemex.mobilecore.device.sam.SingularSamReadRequest
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SamCacheStateHandler @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted bluetoothAddress: String,
    @Assisted private val samCache: SamCache,
    @Assisted private val samReader: SamReader,
    @Assisted private val samNotifier: SamNotifier,
    @Assisted private val connection: Connection,
    samCacheLoggerFactory: SamCacheLoggerFactory
) {

    /**
     * Set only after a successful read in start and cancelled in stop, so at most one subscription
     * runs per connected period.
     */
    private var accessIdChangesJob: Job? = null
    private val logger = samCacheLoggerFactory.create(bluetoothAddress)

    /**
     * Built once, on the first start, and reused on every reconnect.
     */
    private val stateRequests: List<SingularSamReadRequest> by lazy {
        // Order matches the indices read in toSamCacheState.
        listOf(
            // Volatile
            SingularSamReadRequest(DeviceObjectId.BOOT_CYCLE_ID),
            SingularSamReadRequest(DeviceObjectId.VOLATILE_ACCESS_ID_STATE),
            // Persistent
            SingularSamReadRequest(DeviceObjectId.PERSISTENT_ACCESS_ID_STATE),
            SingularSamReadRequest(DeviceObjectId.CONFIG_TRANSACTION_STATE)
        )
    }

    init {
        // The cache is filled and tracked while the connection is connected, and made unavailable
        // on any other connection state.
        scope.launch {
            // start and stop suspend inside this collector, so a new connection state is handled
            // only after the previous call has returned.
            connection.state.collect { if (it is Connection.ConnectionState.Connected) start() else stop() }
        }
    }

    private suspend fun start() {
        // Repeated Connected values do nothing while the cache is available, so there is no second
        // read and no second subscription job.
        if (samCache.isAvailable()) return

        logger.logStarting()

        // On failure the cache stays unavailable and nothing retries here; another read happens
        // only on a later Connected value.
        samReader.readObjects(stateRequests).fold(
            onSuccess = { deviceObjects ->
                val cacheState = deviceObjects.toSamCacheState()
                onCacheStateChange(cacheState)

                accessIdChangesJob = scope.launch { subscribeToAccessIdChanges().collect() }
                logger.logStarted()
            },
            onFailure = { exception -> logger.logFailedToStart(exception) }
        )
    }

    /**
     * Relies on readObjects returning objects in the order of stateRequests; a shorter list or a
     * different order throws instead of building a state.
     */
    private fun List<DeviceObject>.toSamCacheState(): SamCacheState {
        return SamCacheState(
            bootCycleId = this[0].castTo<BootCycleIdDeviceObject>().content.bootCycleId,
            volatileAccessId = this[1].castTo<VolatileAccessIdStateDeviceObject>().content.volatileAccessId,
            persistentAccessId = this[2].castTo<PersistentAccessIdStateDeviceObject>().content.persistentAccessId,
            transactionId = this[3].castTo<ConfigTransactionStateDeviceObject>().content.transactionId,
            availability = Availability.AVAILABLE
        )
    }

    /**
     * Because T is reified, the cast is checked at runtime, and a mismatch is rethrown with the
     * object's id and the expected type name.
     */
    private inline fun <reified T : DeviceObject> DeviceObject.castTo(): T {
        return try {
            this as T
        } catch (e: ClassCastException) {
            throw ClassCastException("DeviceObject with id $id is not of type ${T::class.simpleName}")
        }
    }

    private suspend fun stop() {
        // Not-connected states arriving while the cache is already unavailable are no-ops.
        if (samCache.isAvailable().not()) return

        logger.logStopping(connection.state.value)
        // copy keeps the old ids, so the next onCacheStateChange can compare the boot cycle and
        // transaction id against them.
        val newState = samCache.state.value.copy(availability = Availability.UNAVAILABLE)
        if (newState != samCache.state.value) {
            samCache.state.emit(newState)
        }
        // Without this cancel, notifications would keep changing the state of an unavailable
        // cache.
        accessIdChangesJob?.cancel()
        logger.logStop()
    }

    /**
     * Monitors the [samNotifier] for changes of access id state (volatile or persistent). If
     * a change is detected respectively updates the [samCache] state
     */
    internal fun subscribeToAccessIdChanges() : Flow<List<DeviceObject>> {
        // The returned flow is cold: the subscription opens only when start's job collects it,
        // while the log line below runs when the flow is built.
        return samNotifier.subscribeToObjects(setOf(
            DeviceObjectId.VOLATILE_ACCESS_ID_STATE,
            DeviceObjectId.PERSISTENT_ACCESS_ID_STATE
        )).onEach {
            it.forEach {
                // Any object of another type in a notification is ignored.
                when (it) {
                    is VolatileAccessIdStateDeviceObject -> onVolatileIdChange(it)
                    is PersistentAccessIdStateDeviceObject -> onPersistentIdChange(it)
                }
            }
        }.also {
            logger.logStartTrackingChanges()
        }
    }

    /**
     * Unlike a persistent change, a volatile id change is always applied, and the new id is
     * published before volatile entries are invalidated.
     */
    private suspend fun onVolatileIdChange(volatileAccessIdStateDeviceObject: VolatileAccessIdStateDeviceObject) {
        samCache.state.emit(
            samCache.state.value.copy(
                volatileAccessId = volatileAccessIdStateDeviceObject.content.volatileAccessId
            )
        )

        logger.logVolatileIdChanged()
        samCache.invalidate(Volatility.VOLATILE)
    }


    private suspend fun onPersistentIdChange(persistentAccessIdStateDeviceObject: PersistentAccessIdStateDeviceObject) {
        val newState = samCache.state.value.copy(
            persistentAccessId = persistentAccessIdStateDeviceObject.content.persistentAccessId
        )
        // When hasPersistentIdIncreased reports false, both the state and the cached entries are
        // left untouched.
        if (samCache.state.value.hasPersistentIdIncreased(newState).not()) return

        logger.logPersistentIdChanged()
        samCache.invalidate(Volatility.PERSISTENT)
        // Persistent entries are invalidated before the new id is published, the reverse order of
        // onVolatileIdChange.
        samCache.state.emit(newState)
    }

    private suspend fun onCacheStateChange(newState: SamCacheState) {
        logger.logCacheStateChange(newState)
        // After a reconnect this is the state stop left behind, so a boot cycle or transaction
        // change between connections is detected here.
        val currentState = samCache.state.value
        if (currentState.hasBootCycleIdChanged(newState)) {
            logger.logBootCycleChanged()
            samCache.invalidate(Volatility.VOLATILE)
        }
        if (currentState.hasTransactionIdChanged(newState)) {
            logger.logTransactionIdChanged()
            samCache.invalidate(Volatility.PERSISTENT)
        }
        // The new state carries AVAILABLE, which is what start's guard and stop's guard read.
        samCache.state.emit(newState)
    }

    private suspend fun SamCache.isAvailable(): Boolean {
        // Reads the first value of the state flow instead of value, so this call can suspend.
        return state.first().isAvailable
    }
}
