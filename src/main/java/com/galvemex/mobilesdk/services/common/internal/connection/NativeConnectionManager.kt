/*
 * Opens connections to devices and keeps each one alive only while some client holds interest in
 * it. Calls to open are serialized per device by a mutex, and each device gets one holder. The
 * subscriber count of the holder's shared flow is what this class treats as the number of
 * interested clients. On the first subscriber, two jobs start in the given scope: one closes the
 * connection whenever the count drops to zero, and the other reopens it when it is lost while the
 * count is above zero. Exclusive options are refused while the device is exclusively connected or
 * anyone still holds interest.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

import com.galvemex.mobilecore.device.Device
import com.galvemex.mobilecore.device.connection.ConfidentialityLevel
import com.galvemex.mobilecore.device.connection.Connection
import com.galvemex.mobilecore.device.connection.ConnectionMode
import com.galvemex.mobilecore.device.connection.ConnectionOptions
import com.galvemex.mobilecore.device.connection.ConnectionParameters
import com.galvemex.mobilecore.device.connection.FullyBootedOptions
import com.galvemex.mobilecore.device.connection.IntegrityLevel
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.internal.extensions.isExclusive
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import kotlin.random.nextUInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * reconnectRetryDelayMs sets the pause between failed automatic reconnect attempts.
 */
internal class NativeConnectionManager(
    private val logger: Logger,
    private val scope: CoroutineScope,
    private val reconnectRetryDelayMs: Long = RECONNECT_RETRY_DELAY_MS,
) {

    /**
     * Holds one lock per device, created on demand and kept. Holding it makes the checks, the open
     * and the holder creation in open a single step per device, so two concurrent callers can't
     * both pass the exclusive checks.
     */
    private val deviceMutexes = ConcurrentHashMap<Device, Mutex>()
    /**
     * Entries are created under the device lock, so only one flow and one pair of watcher jobs
     * exist per device. Nothing in this class removes entries.
     */
    private val connectionHolders: MutableMap<Device, ConnectionInterestHolder> = ConcurrentHashMap()

    /**
     * Exclusive conflicts and a failed open are returned as a failure rather than thrown. A
     * success wraps the device's shared interest flow.
     */
    suspend fun open(nativeDevice: Device, options: ConnectionOptions = defaultOptions): Result<ConnectionInterest> {
        val deviceMutex = deviceMutexes.getOrPut(nativeDevice) { Mutex() }
        deviceMutex.withLock {
            if (hasActiveExclusiveAccess(nativeDevice)) {
                return Result.failure(
                    IllegalStateException(
                        "[${nativeDevice.bluetoothAddress}] Device has an active exclusive connection"
                    )
                )
            }
            if (hasActiveConnectionOnExclusiveAccessRequest(nativeDevice, options)) {
                return Result.failure(
                    IllegalStateException(
                        "[${nativeDevice.bluetoothAddress}] Exclusive access not allowed due to an active connection"
                    )
                )
            }
            // Only a Disconnecting or Disconnected device is opened here. A device in any other
            // state, such as Connecting or Connected, is reused with its current options even when
            // the caller passed different ones.
            when (nativeDevice.connection.state.value) {
                Connection.ConnectionState.Disconnecting,
                Connection.ConnectionState.Disconnected -> nativeDevice
                    .connection
                    .open(options)
                    .exceptionOrNull()
                    ?.let {
                        return Result.failure(it)
                    }

                else -> {}
            }
            // The options captured below come from the call that creates the holder, and later
            // automatic reconnects keep using them even if later callers pass others.
            val holder = connectionHolders.getOrPut(nativeDevice) {
                val interestFlow = MutableSharedFlow<Unit>()
                // The watcher runs in the background so open returns without waiting for a
                // subscriber.
                scope.launch {
                    // On the first subscription, start closing the connection once no one is interested in it anymore.
                    interestFlow.onFirstSubscription {
                        closeOnInactive(nativeDevice, interestFlow, scope)
                        // React on unexpected disconnects and auto reconnect if anybody is still interested on the connection.
                        reopenOnConnectionLost(nativeDevice, options, interestFlow, scope)
                    }
                }
                return@getOrPut ConnectionInterestHolder(interestFlow)
            }
            // The interest is built while holding the holder's mutex, the same lock it receives as
            // interestCountMutex.
            return holder.interestMutex.withLock {
                Result.success(
                    ConnectionInterest(
                        nativeDevice = nativeDevice,
                        interestFlow = holder.interestFlow,
                        interestCountMutex = holder.interestMutex,
                        scope = scope,
                    )
                )
            }
        }
    }

    private fun hasActiveExclusiveAccess(nativeDevice: Device): Boolean {
        val connectionState = nativeDevice.connection.state.value
        return connectionState is Connection.ConnectionState.Connected && connectionState.options.isExclusive
    }

    private fun hasActiveConnectionOnExclusiveAccessRequest(
        nativeDevice: Device,
        options: ConnectionOptions
    ): Boolean {
        // For example, if one client holds a non-exclusive interest, subscriptionCount is 1, so a
        // second call with exclusive options gets true here and fails. A second call with
        // non-exclusive options passes.
        return options.isExclusive && connectionHolders[nativeDevice]?.interestFlow?.hasActiveSubscriptions == true
    }

    private val MutableSharedFlow<*>.hasActiveSubscriptions get() = !subscriptionCount.value.isZero()

    /**
     * Suspends until the count is exactly 1, runs block once, and then returns because first()
     * stops collecting. Later rises back to 1 don't run block again.
     */
    private suspend fun MutableSharedFlow<*>.onFirstSubscription(block: suspend () -> Unit) = subscriptionCount
        .filter { it.isOne() }
        .onEach { block() }
        .first()

    /**
     * The job runs until scope is cancelled. subscriptionCount emits only changes, so each drop to
     * zero triggers one close attempt.
     */
    private suspend fun closeOnInactive(
        nativeDevice: Device,
        sharedFlow: MutableSharedFlow<*>,
        scope: CoroutineScope,
    ): Job = scope.launch {
        sharedFlow
            .subscriptionCount
            .filter { it.isZero() }
            .onEach {
                closeWhenConnected(nativeDevice)
            }.collect()
    }

    /**
     * The job reacts to Disconnecting or Disconnected only while someone is subscribed. A failed
     * open throws from getOrThrow, and retry then waits reconnectRetryDelayMs and restarts
     * collection of the state. A device still down while interest remains is therefore retried
     * after every delay, with no cap because the predicate always returns true.
     */
    private suspend fun reopenOnConnectionLost(
        nativeDevice: Device,
        options: ConnectionOptions,
        sharedFlow: MutableSharedFlow<*>,
        scope: CoroutineScope,
    ): Job =
        scope.launch {
            nativeDevice.connection.state
                .filter {
                    it == Connection.ConnectionState.Disconnected ||
                        it == Connection.ConnectionState.Disconnecting
                }
                //if somebody is still interested on the connection, reconnect
                .filter { sharedFlow.hasActiveSubscriptions }
                .onEach {
                    logAutoReconnect(nativeDevice, sharedFlow)
                    nativeDevice
                        .connection
                        .open(options)
                        .getOrThrow()
                }
                //when reopening fails, wait and try again.
                .retry {
                    delay(reconnectRetryDelayMs)
                    true
                }
                .collect()
        }

    /**
     * Any state other than Connecting or Connected skips closing and reports success, so a device
     * that is already down or going down is not closed again.
     */
    private suspend fun closeWhenConnected(nativeDevice: Device): Result<Unit> {
        when (nativeDevice.connection.state.value) {
            is Connection.ConnectionState.Connecting,
            is Connection.ConnectionState.Connected -> {
                logAutoClose(nativeDevice)
                return nativeDevice
                    .connection
                    .close()
            }

            else -> {
                return Result.success(Unit)
            }
        }
    }

    private fun logAutoClose(nativeDevice: Device) {
        logger.debug(
            tag = TAG,
            text = "[${nativeDevice.bluetoothAddress}]Connection will be closed as no one is interested on it anymore",
        )
    }

    private fun logAutoReconnect(nativeDevice: Device, sharedFlow: MutableSharedFlow<*>) {
        logger.debug(
            tag = TAG,
            text = "Auto reconnecting to device ${nativeDevice.bluetoothAddress} as ${sharedFlow.subscriptionCount.value} clients are interested and current state is ${nativeDevice.connection.state.value}"
        )
    }

    private fun Int.isOne() = this == 1
    private fun Int.isZero() = this == 0

    companion object {
        private const val RECONNECT_RETRY_DELAY_MS = 1000L
        /**
         * Client ids are drawn from 65536 up to the largest UInt.
         */
        private val CLIENT_ID_RANGE by lazy {
            (65536u..UInt.MAX_VALUE)
        }
        private const val ATOMIC_ACCESS_TIMEOUT: UShort = 40u
        private const val SERVER_LOCK_TIMEOUT: UShort = 80u

        /**
         * The client id is drawn once, when the companion object is initialized, so every open in
         * the process that uses these defaults shares the same id.
         */
        val defaultConnectionParameters = ConnectionParameters(
            clientId = Random.nextUInt(CLIENT_ID_RANGE),
            serverLockTimeout = SERVER_LOCK_TIMEOUT,
            atomicAccessTimeout = ATOMIC_ACCESS_TIMEOUT,
            confidentiality = ConfidentialityLevel.HEALTH_DATA,
            integrity = IntegrityLevel.BREACH_OF_MEDICAL_SAFETY,
        )
        val defaultOptions = FullyBootedOptions(
            ConnectionMode.STANDARD,
            defaultConnectionParameters,
            false,
        )
    }
}
