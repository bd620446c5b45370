/*
 * Moves byte packets between protocol layers. initializeState first creates and initializes the
 * Frog layer, then builds a State holding the hp, notification, crc32 and fragmentation layers and
 * starts six coroutines that drain the layers' outUp and outDown channels. Packets going up are
 * dispatched by the protocol type read from their bytes. Packets going down move along hp or
 * notification, then crc32, then fragmentation, then frog. Errors are logged; critical ones reset
 * hp and fragmentation, and every error is then delivered to hp as a failure. send and
 * getNotificationsFlow need an initialized state, and disposeState tears it down.
 */
package com.galvemex.mobilecore.protocols

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.device.infodb.HpMaxPdus
import com.galvemex.mobilecore.protocols.errors.CriticalError
import com.galvemex.mobilecore.protocols.errors.ProtocolError
import com.galvemex.mobilecore.protocols.errors.ProtocolRouterInitialisationFailedError
import com.galvemex.mobilecore.protocols.errors.ProtocolRouterNotInitialisedError
import com.galvemex.mobilecore.protocols.errors.ProtocolRouterRouteDownError
import com.galvemex.mobilecore.protocols.errors.ProtocolRouterRouteUpError
import com.galvemex.mobilecore.protocols.errors.ProtocolRouterUnexpectedError
import com.galvemex.mobilecore.protocols.errors.ProtocolTypeUnknownError
import com.galvemex.mobilecore.protocols.fragmentation.Fragmentation
import com.galvemex.mobilecore.protocols.frog.Frog
import com.galvemex.mobilecore.protocols.hp.Hp
import com.galvemex.mobilecore.protocols.hp.HpRequest
import com.galvemex.mobilecore.protocols.hp.command.HpCommandResponse
import com.galvemex.mobilecore.protocols.notification.Notification
import com.galvemex.mobilecore.utils.Disposable
import com.galvemex.mobilecore.utils.Resettable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * scope, device and hpMaxPdus are supplied for each instance through assisted injection, while the
 * factories and logger come from the dependency graph.
 */
class ProtocolRouter @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted private val galvemexBluetoothDevice: GalvemexBluetoothDevice,
    @Assisted val hpMaxPdus: HpMaxPdus,
    private val protocolsFactories: ProtocolsFactories,
    loggerFactory: ProtocolRouterLoggerFactory,
) {
    /**
     * Null until initializeState succeeds and again after disposeState. send and
     * getNotificationsFlow both treat null as not initialised.
     */
    internal var state: State? = null
    internal val logger: ProtocolRouterLogger = loggerFactory.create(galvemexBluetoothDevice)
    private val stateMutex = Mutex()
    /**
     * Handed to the fragmentation factory as its directFragmentReceiver. With the default zero
     * replay, values emitted while nobody collects are lost.
     */
    val fragmentationReceiver = MutableSharedFlow<Result<UByteArray>>()

    internal data class State(
        val hp: Hp,
        val notification: Notification,
        val crc32: Crc32,
        val fragmentation: Fragmentation,
        val frog: Frog,
    ) {
        // receiveAsFlow hands each element to only one collector, so several collectors would
        // split the notifications between them.
        val notificationsFlow: Flow<Result<UByteArray>> = notification.outUp.receiveAsFlow()
        // All five layers are disposed, but only hp and fragmentation are reset after a critical
        // error.
        val disposables: Set<Disposable> = setOf(hp, notification, crc32, fragmentation, frog)
        val resettables: Set<Resettable> = setOf(hp, fragmentation)
        // Filled by setupUpChannels and setupDownChannels, and cancelled by disposeState.
        val jobs = mutableListOf<Job>()
    }

    suspend fun initializeState(): Result<Unit> {
        stateMutex.withLock {
            // A repeated call returns success without creating any new layers.
            if (state != null) {
                logger.logProtocolRouterAlreadyInitialised()
                return success(Unit)
            }
            val frog = protocolsFactories.frog.create(
                scope = scope,
                galvemexBluetoothDevice = galvemexBluetoothDevice,
            )
            // Frog is initialized before any other layer exists. On failure the wrapped error is
            // returned and state stays null.
            frog.initialize()
                .onFailure {
                    return failure(ProtocolRouterInitialisationFailedError(it))
                }
            logger.logHpMaxPdu(hpMaxPdus)
            State(
                hp = protocolsFactories.hp.create(
                    scope = scope,
                    hpMultiCommandMaxPdu = hpMaxPdus.multiCommand,
                ),
                notification = protocolsFactories.notification.create(scope = scope),
                crc32 = protocolsFactories.crc32.create(scope = scope),
                fragmentation = protocolsFactories.fragmentation.create(
                    scope = scope,
                    directFragmentReceiver = fragmentationReceiver,
                ),
                frog = frog,
            ).also {
                // The consumer coroutines get this State object directly, not through the field.
                state = it
                setupUpChannels(it, it.jobs)
                setupDownChannels(it, it.jobs)
            }
            return success(Unit)
        }
    }

    suspend fun getNotificationsFlow(): Result<Flow<Result<UByteArray>>> {
        return stateWithLockOrNull {
            success(it.notificationsFlow)
        } ?: failure(ProtocolRouterNotInitialisedError)
    }

    /**
     * Only frog, fragmentation and crc32 outUp are consumed here. Notification output reaches
     * callers through notificationsFlow instead.
     */
    private suspend fun setupUpChannels(state: State, jobs: MutableList<Job>) {
        val frogJob = scope.async {
            subscribeUp(state, state.frog.outUp, Layer.FROG)
        }
        val fragmentationJob = scope.async {
            subscribeUp(state, state.fragmentation.outUp, Layer.FRAGMENTATION)
        }
        val crc32Job = scope.async {
            subscribeUp(state, state.crc32.outUp, Layer.CRC32)
        }
        jobs.add(frogJob)
        jobs.add(fragmentationJob)
        jobs.add(crc32Job)
    }

    private suspend fun setupDownChannels(state: State, jobs: MutableList<Job>) {
        val hpDownJob = scope.async {
            subscribeDown(state, state.hp.outDown, Layer.HP)
        }
        val fragmentationDownJob = scope.async {
            subscribeDown(state, state.fragmentation.outDown, Layer.FRAGMENTATION)
        }
        val crc32DownJob = scope.async {
            subscribeDown(state, state.crc32.outDown, Layer.CRC32)
        }
        jobs.add(hpDownJob)
        jobs.add(fragmentationDownJob)
        jobs.add(crc32DownJob)
    }

    /**
     * A successful item is routed up from this layer. A failed item goes straight to onError.
     * consumeEach cancels the channel when the loop ends.
     */
    private suspend fun subscribeUp(state: State, upChannel: ReceiveChannel<Result<UByteArray>>, layer: Layer) {
        upChannel.consumeEach {
            it.onSuccess { data ->
                routeUp(state, data, layer)
            }.onFailure { error ->
                onError(state, error)
            }
        }
    }

    private suspend fun subscribeDown(state: State, downChannel: ReceiveChannel<UByteArray>, layer: Layer) {
        downChannel.consumeEach { data ->
            routeDown(state, data, layer)
        }
    }

    /**
     * Runs as a child of the router's scope and is then awaited. The state lock is held for the
     * whole exchange, so concurrent sends and the clearing step in disposeState wait for each
     * other.
     */
    suspend fun send(hpRequests: List<HpRequest>): Result<List<HpCommandResponse>> {
        return scope.async {
            stateWithLockOrNull {
                sendHpRequestsWithTimeout(it, hpRequests)
            } ?: failure(ProtocolRouterNotInitialisedError)
        }.await()
    }

    suspend fun send(data: UByteArray): Result<Unit> {
        return scope.async {
            stateWithLockOrNull {
                sendFragmentWithTimeout(it, data)
            } ?: failure(ProtocolRouterNotInitialisedError)
        }.await()
    }

    /**
     * The whole packet is forwarded unchanged to the inUp of the protocol its bytes name. For
     * example, a CRC32-typed packet from FROG goes to crc32.inUp. An unknown type becomes
     * ProtocolRouterRouteUpError tagged with the source layer.
     */
    private suspend fun routeUp(state: State, data: UByteArray, layer: Layer) {
        data.toProtocolType()
            .onSuccess { protocolType ->
                when (protocolType) {
                    ProtocolType.HP -> state.hp.inUp
                    ProtocolType.NOTIFICATION -> state.notification.inUp
                    ProtocolType.CRC32 -> state.crc32.inUp
                    ProtocolType.FRAGMENTATION -> state.fragmentation.inUp
                }.sendCatching(
                    state,
                    success(data),
                    "Cannot route up packet because ${protocolType.name} protocol inUp channel is closed",
                )
            }.onFailure { error ->
                onError(state, getSpecificError(error, layer) { unknownError, errorLayer ->
                    ProtocolRouterRouteUpError(unknownError, errorLayer)
                })
            }
    }

    /**
     * Each down packet goes to the layer below its own type. An HP packet from hp.outDown goes to
     * crc32.inDown, crc32 output typed CRC32 goes to fragmentation, and FRAGMENTATION-typed output
     * goes to frog.inDown. Frog outDown is not consumed here.
     */
    private suspend fun routeDown(state: State, data: UByteArray, layer: Layer) {
        data.toProtocolType()
            .onSuccess { protocolType ->
                when (protocolType) {
                    ProtocolType.HP -> state.crc32.inDown
                    ProtocolType.NOTIFICATION -> state.crc32.inDown
                    ProtocolType.CRC32 -> state.fragmentation.inDown
                    ProtocolType.FRAGMENTATION -> state.frog.inDown
                }.sendCatching(
                    state,
                    data,
                    "Cannot route down packet from ${protocolType.name} protocol because next protocol inDown is closed",
                )
            }.onFailure { error ->
                onError(state, getSpecificError(error, layer) { unknownError, errorLayer ->
                    ProtocolRouterRouteDownError(unknownError, errorLayer)
                })
            }
    }

    // Critical errors reset the protocols before the error is forwarded to the HP layer.
    private suspend fun onError(state: State, throwable: Throwable) {
        // Critical or not, every error ends up in hp.inUp as a failure. A plain send is used, so a
        // CancellationException from it propagates to the caller.
        logger.logProtocolRouterError(throwable)
        if (throwable is CriticalError) {
            reset()
        }
        state.hp.inUp.send(failure(throwable))
    }

    private fun getSpecificError(
        exception: Throwable,
        layer: Layer,
        toSpecific: (ProtocolTypeUnknownError, Layer) -> ProtocolError,
    ): Throwable {
        // Only unknown protocol type errors are wrapped together with the layer they came from.
        // Every other error passes through unchanged.
        return if (exception is ProtocolTypeUnknownError) {
            toSpecific(exception, layer)
        } else {
            exception
        }
    }

    /**
     * Runs without taking stateMutex, because onError calls it from the consumer coroutines. With
     * no state it only logs.
     */
    private suspend fun reset() {
        val protocolState = state
        if (protocolState != null) {
            logger.logResetProtocols()
            protocolState.resettables.forEach {
                it.reset()
            }
        } else {
            logger.logResetButNotInitialised()
        }
    }

    suspend fun disposeState() {
        state?.let { protocolState ->
            logger.logDisposingProtocols()
            // Consumers are cancelled before the layers are disposed, so no routing reaches a
            // disposed layer. The field is then cleared under the lock after any in-flight send
            // finishes.
            protocolState.jobs.forEach { it.cancel() }
            protocolState.disposables.forEach { it.dispose() }
            stateWithLockOrNull {
                state = null
            }
        }
    }

    // Runs the action under the state lock; null when no state is initialised.
    private suspend fun <T : Any> stateWithLockOrNull(action: suspend (State) -> T): T? {
        stateMutex.withLock {
            // The action runs while the lock is held. Mutex is not reentrant, so the action must
            // not call initializeState or this function again.
            return state?.let { action(it) }
        }
    }

    /**
     * A CancellationException from send, whether from a cancelled channel or a cancelled caller,
     * is reported through onError as ProtocolRouterUnexpectedError instead of being rethrown.
     */
    private suspend fun <T : Any> Channel<T>.sendCatching(state: State, data: T, errorReason: String) {
        try {
            send(data)
        } catch (e: CancellationException) {
            onError(
                state = state,
                throwable = ProtocolRouterUnexpectedError(errorReason),
            )
        }
    }
}
