/*
 * Periodically reads the RSSI of sets of paired devices and passes each round of readings to a
 * caller's callback as an RssiEvent, keyed by a random UUID for each subscription.
 * startObservingRssi validates the request under the service handler's syncCond, then launches a
 * loop on the IO dispatcher; the loop's Job and its device set are stored in rssiReadJobs. One
 * service-state observer is registered when none exists and is unregistered when the last
 * subscription is removed. It stops every subscription on STOPPING or STOPPED. Reads go through
 * the legacy callback API or the native connection, depending on the core variant.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilecore.CommunicationFailureReason
import com.galvemex.mobilecore.Device
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.monitoring.RssiEvent
import com.galvemex.mobilesdk.services.monitoring.RssiProvider
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RssiProviderImpl(
    private val mobileCoreVariant: MobileCoreVariant,
    private val service: MonitoringServiceImpl,
    coroutineContext: CoroutineContext,
) : CoroutineScope, RssiProvider {
    /**
     * The fresh Job replaces any Job in the given context, so dispose cancels the launched loops
     * through this Job rather than through the caller's Job.
     */
    override val coroutineContext: CoroutineContext = coroutineContext + Dispatchers.IO + Job()

    private val handler = service.handler
    private val logger = service.logger
    /**
     * Maps each subscription UUID to its read loop and its devices. sanityChecks uses the device
     * sets to refuse overlapping subscriptions, and start and stop change the map only inside
     * handler.syncCond.
     */
    private val rssiReadJobs = mutableMapOf<UUID, Pair<Job, Set<PairedDevice>>>()
    private var serviceStatesObserverToken: ObserverToken? = null

    override fun startObservingRssi(
        readInterval: Int,
        devices: Set<PairedDevice>,
        event: (RssiEvent) -> Unit,
    ): Result<UUID, SMError> =
        handler.syncCond {
            val uuid = UUID.randomUUID()
            // This runs before the checks, so the observer is registered even when the request is
            // then refused.
            registerForServiceStateChanges()

            val sanityChecks = sanityChecks(readInterval, devices, uuid)
            if (sanityChecks is Result.Failure)
                return@syncCond sanityChecks

            rssiReadJobs[uuid] = readRssiEvery(readInterval.toLong(), devices, event, uuid)

            Result.Success(uuid)
        }

    private fun readRssiEvery(
        interval: Long,
        devices: Set<PairedDevice>,
        event: (RssiEvent) -> Unit,
        uuid: UUID,
    ): Pair<Job, Set<PairedDevice>> =
        Pair(
            launch {
                // Waits only for the part of the interval not already spent reading
                while (coroutineContext.isActive) {
                    // Example: with an interval of 500 ms and a read taking 120 ms, the loop
                    // delays 380 ms. If a read takes longer than the interval, the delay is
                    // negative, delay returns at once and the next round starts immediately.
                    val timeMark = TimeSource.Monotonic.markNow()
                    readRssi(devices, uuid, event)
                    val time = timeMark.elapsedNow().inWholeMilliseconds
                    delay(delayTime(time, interval))
                }
            },
            devices,
        )

    private fun delayTime(
        readTime: Long,
        interval: Long,
    ) = interval - readTime

    /**
     * Checks run in order and the first failure is returned. A disposed service throws instead of
     * returning a Failure.
     */
    private fun sanityChecks(
        readInterval: Int,
        devices: Set<PairedDevice>,
        uuid: UUID,
    ): Result<UUID, SMError> {
        service.throwIfDisposed("Exception while startObservingRSSI(), reason: service is disposed")

        if (service.serviceState.value != ServiceState.RUNNING) {
            val reason = "Failed to startObservingRSSI(), reason: service not running"
            logger.debug(TAG, reason)
            return Result.Failure(
                SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState(reason),
                ),
            )
        }

        // An empty device set passes this check, because containsAll is true for it.
        if (!service.devices.value.containsAll(devices)) {
            val reason = "Failed to startObservingRSSI(), reason: invalid devices"
            logger.debug(TAG, reason)
            return Result.Failure(
                SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState(reason),
                ),
            )
        }

        // The interval is in milliseconds, because it is passed to delay. A value of 99 fails as
        // OutOfRange, while 100 passes.
        if (readInterval < 100) {
            val reason = "Read interval too small. Minimum read interval is 100"
            logger.debug(TAG, reason)
            return Result.Failure(
                SMError.InvalidArgument(
                    InvalidArgumentReason.OutOfRange(reason),
                ),
            )
        }

        // Example: an active subscription for {A, B} blocks a new request for {B, C}, because both
        // share B.
        val alreadyObservedDevices = rssiReadJobs.values.map { it.second }.flatten()
        if (alreadyObservedDevices.intersect(devices).isNotEmpty()) {
            val reason = "Failed to startObservingRssi(), reason: already observing"
            logger.debug(TAG, reason)
            return Result.Failure(
                SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState(reason),
                ),
            )
        }

        return Result.Success(uuid)
    }

    private fun registerForServiceStateChanges() {
        if (serviceStatesObserverToken == null) {
            serviceStatesObserverToken =
                service.serviceState.register(::stopObservingIfServiceStopped)
        }
    }

    private fun unregisterForServiceStateChanges() {
        serviceStatesObserverToken?.unregister()
        serviceStatesObserverToken = null
    }

    /**
     * This is the callback given to serviceState.register.
     */
    @Suppress("WeakerAccess")
    internal fun stopObservingIfServiceStopped(state: ServiceState) {
        when (state) {
            ServiceState.STOPPING, ServiceState.STOPPED ->
                stopAllObservingRssi()
            else ->
                Unit
        }
    }

    /**
     * For an unknown UUID, nothing is cancelled or removed, but the observer is still unregistered
     * if no subscriptions remain.
     */
    override fun stopObservingRssi(uuid: UUID) =
        handler.syncCond {
            rssiReadJobs[uuid]?.first?.cancel()
            rssiReadJobs.remove(uuid)
            if (rssiReadJobs.isEmpty())
                unregisterForServiceStateChanges()
        }

    private suspend fun readRssi(
        devices: Set<PairedDevice>,
        uuid: UUID,
        event: (RssiEvent) -> Unit,
    ) = coroutineScope {
            // map suspends on each device in turn, so one round takes the sum of all read times.
            // The results are keyed by device.
            val results = devices.map { readRssi(it) }.associate { it.first to it.second.toAsyncResult(it.first) }
            event(RssiEvent(uuid, results))
        }

    @Suppress("WeakerAccess")
    internal suspend fun readRssi(device: PairedDevice): Pair<PairedDevice, Device.RssiResult> =
        when (mobileCoreVariant) {
            MobileCoreVariant.LEGACY -> readRssiLegacy(device)
            MobileCoreVariant.NATIVE -> readRssiNative(device)
        }

    /**
     * When mcDevice is null, the elvis branch resumes at once with a CommunicationFailed result
     * instead of waiting for a callback.
     */
    private suspend fun readRssiLegacy(device: PairedDevice): Pair<PairedDevice, Device.RssiResult> =
        suspendCancellableCoroutine { cont ->
            device.mcDevice?.readRssi { result -> cont.resume(Pair(device, result), null) }
                ?: cont.resume(getRssiFailure(device), null)
        }

    private suspend fun readRssiNative(device: PairedDevice): Pair<PairedDevice, Device.RssiResult> {
        // A missing native device and a failed read both become the same CommunicationFailed
        // result, and the original error is dropped.
        val nativeDevice = device.nativeDevice ?: return getRssiFailure(device)

        val connection = nativeDevice.connection
        val result = connection.readRssi()
        return if (result.isSuccess)
            Pair(device, Device.RssiResult(result.getOrThrow(), null))
        else
            getRssiFailure(device)
    }

    private fun getRssiFailure(device: PairedDevice): Pair<PairedDevice, Device.RssiResult> =
        Pair(device, Device.RssiResult(null, CommunicationFailureReason.CommunicationFailed))

    private fun stopAllObservingRssi() {
        // The keys are copied first, because stopObservingRssi removes entries from the map while
        // this loop runs.
        rssiReadJobs.keys.toList().forEach {
            stopObservingRssi(it)
        }
    }

    /**
     * Subscriptions are stopped before the scope is cancelled, so the map is emptied and the state
     * observer is unregistered.
     */
    internal fun dispose() {
        stopAllObservingRssi()
        coroutineContext.cancel()
    }
}
