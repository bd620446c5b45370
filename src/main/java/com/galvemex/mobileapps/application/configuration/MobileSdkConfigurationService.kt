/*
 * Wraps an SDK configuration service in the StartedConfigurationService interface, exposing its
 * feature and device states as flows and its callback-based writes as suspending functions. Each
 * setter passes an SDK call to suspendForAsyncResult, so the caller stays suspended until the SDK
 * callback delivers its AsyncResult. Per-device writes first find the matching PairedDevice in the
 * shared pairing service. Auto-on results are handed to a single-thread executor, which enqueues
 * an operation on a named sequential queue that logs the result and, on success, sends an
 * analytics event. stop() shuts that executor down, so auto-on logging can only be scheduled
 * before it.
 */
package com.galvemex.mobileapps.application.configuration

import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.DeviceKey
import com.galvemex.mobileapps.application.util.asDeviceKeyFlow
import com.galvemex.mobileapps.application.util.asFlow
import com.galvemex.mobileapps.application.util.stop
import com.galvemex.mobileapps.application.util.suspendForAsyncResult
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.Operation
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueue
import com.galvemex.mobileapps.platformabstraction.SequentialDispatchQueueFactory
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.configuration.ConfigurationService
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import com.galvemex.mobilesdk.services.configuration.autoon.AutoOnState

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.flow.Flow

/**
 * A wrapper around the SDK's ConfigurationService.
 */
class MobileSdkConfigurationService(
    private val configService: ConfigurationService,
    private val platformLogger: PlatformLogger,
    sequentialDispatchQueueFactory: SequentialDispatchQueueFactory,
    private val analyticsDispatcher: AnalyticsDispatcher
) : StartedConfigurationService {

    /**
     * Per-device auto-on states, keyed by DeviceKey.
     */
    override val autoOnStates: Flow<Map<DeviceKey, AutoOnState>> =
        configService.autoOnFeature.states.asDeviceKeyFlow()

    /**
     * Unlike the tap features below, auto-on availability is a single FeatureState rather than a
     * per-device map.
     */
    override val autoOnFeatureState: Flow<FeatureState> =
        configService.autoOnFeature.featureState.asFlow()

    override val deviceStates: Flow<Map<DeviceKey, DeviceState>> =
        configService.deviceStates.asDeviceKeyFlow()

    /**
     * Being a function rather than a property, each call builds a new flow from the SDK feature's
     * states.
     */
    override fun isStreamingEnabled(): Flow<Map<DeviceKey, AcceptEndCallOrAcceptStreamState>> =
        configService.acceptEndCallOrAcceptStreamFeature.states.asDeviceKeyFlow()

    override val streamingAvailabilityState: Flow<FeatureState> =
        configService.acceptEndCallOrAcceptStreamFeature.featureState.asFlow()

    override val doubleTapActionStates: Flow<Map<DeviceKey, DoubleTapAction>> =
        configService.doubleTapActionFeature.states.asDeviceKeyFlow()

    override val tapSensitivityStates: Flow<Map<DeviceKey, TapSensitivity>> =
        configService.tapSensitivityFeature.states.asDeviceKeyFlow()

    override val doubleTapActionFeatureStates: Flow<Map<DeviceKey, FeatureState>> =
        configService.doubleTapActionFeature.featureState.asDeviceKeyFlow()

    override val tapSensitivityFeatureStates: Flow<Map<DeviceKey, FeatureState>> =
        configService.tapSensitivityFeature.featureState.asDeviceKeyFlow()

    /**
     * Runs auto-on logging tasks one at a time on its own thread, away from the SDK callback that
     * produced the result.
     */
    private val executorService: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Operations on this queue run in the order they were enqueued.
     */
    private val configurationManagerQueue: SequentialDispatchQueue =
        sequentialDispatchQueueFactory.create("ConfigurationManagerQueue")

    override suspend fun updateTimestamp() {
        // Suspends until the boot timestamp write reports back; the result is logged before it is
        // passed to the caller.
        suspendForAsyncResult { callback ->
            configService.bootTimestamp.write { result ->
                platformLogger.log(LogLevel.INFO, "ConfigurationManagerImpl.updateTimeStamp: $result)")
                callback(result)
            }
        }
    }

    override suspend fun setAutoOn(value: Boolean) {
        suspendForAsyncResult { callback ->
            val method: (callback: (AsyncResult<Unit, SMError>) -> Unit) -> Unit = if (value) {
                configService.autoOnFeature::enable
            } else {
                configService.autoOnFeature::disable
            }

            // Logging is only scheduled here and runs on the executor, so it may finish after the
            // caller has resumed.
            method { result ->
                logSetAutoOnAsyncResult(value, result)
                callback(result)
            }
        }
    }

    override suspend fun setAcceptEndCallOrAcceptStream(enabled: Boolean) {
        suspendForAsyncResult { callback ->
            val method: (callback: (AsyncResult<Unit, SMError>) -> Unit) -> Unit = if (enabled) {
                configService.acceptEndCallOrAcceptStreamFeature::enable
            } else {
                configService.acceptEndCallOrAcceptStreamFeature::disable
            }
            // Unlike setAutoOn, this result goes straight to the caller with no logging or
            // analytics.
            method { result ->
                callback(result)
            }
        }
    }

    override suspend fun setDoubleTapAction(deviceKey: DeviceKey, type: DoubleTapAction) {
        // Resolved before suspending, so an unpaired key throws SMException without any SDK call
        // being made.
        val device = getPairedDevice(deviceKey)
        suspendForAsyncResult { callback ->
            configService.doubleTapActionFeature.update(device, type, callback)
        }
    }

    /**
     * Sets the tap sensitivity for the device with the given device key.
     *
     * @param deviceKey identifies the device for which to set the tap sensitivity.
     * @param sensitivity to set.
     */
    override suspend fun setTapSensitivity(deviceKey: DeviceKey, sensitivity: TapSensitivity) {
        // Same lookup as setDoubleTapAction; an unknown serial number fails before the SDK is
        // called.
        val device = getPairedDevice(deviceKey)
        suspendForAsyncResult { callback ->
            configService.tapSensitivityFeature.update(device, sensitivity, callback)
        }
    }

    /**
     * Gets the [PairedDevice] for the given [DeviceKey], throwing an [SMException] with [InvalidArgumentReason.DeviceNotPaired] reason and a specific message if there is no paired device for them.
     */
    private fun getPairedDevice(deviceKey: DeviceKey): PairedDevice {
        // Taken from the global GalvemexMobile instance rather than injected like the
        // configuration service.
        val pairingService = GalvemexMobile.shared.getPairingService()

        // Matches on serial number only, against the current snapshot of paired devices; if
        // several devices share a serial, the first one wins.
        return pairingService.pairedDevices.value.firstOrNull { pairedDevice ->
            pairedDevice.serialNumber == deviceKey.serialNumber
        } ?: throw SMException(SMError.InvalidArgument(InvalidArgumentReason.DeviceNotPaired("No paired device found with serial number ${deviceKey.serialNumber}")))
    }

    /**
     * Stops this configuration service.
     */
    override suspend fun stop() {
        // The SDK service is stopped first, then the executor; shutdown lets tasks already
        // submitted finish but refuses new ones.
        configService.stop()
        executorService.shutdown()
    }

    /**
     * Logs the auto-on result on the configuration queue and reports successful changes to analytics.
     */
    internal fun logSetAutoOnAsyncResult(enable: Boolean, asyncResult: AsyncResult<Unit, SMError>) {
        // Two hand-offs: the executor thread builds the operation, and the sequential queue runs
        // it in order with other configuration operations.
        executorService.execute {
            val operation = RunnableOperation {
                if (asyncResult is AsyncResult.Success) {
                    // Fixed to BOTH because setAutoOn takes no device or side.
                    val fittingSide = ActionSide.BOTH
                    // The builder may be null; then both parameter calls are skipped and
                    // logEventAsync receives null.
                    val builder = analyticsDispatcher.makeEventBuilder()
                    builder?.withString(Parameter.fittingSide, fittingSide.toString())
                    builder?.withBool(Parameter.value, enable)
                    analyticsDispatcher.logEventAsync(Event.autoOn, builder)
                }
                // Logged for both success and failure, after any analytics event.
                platformLogger.log(LogLevel.INFO, "ConfigurationManagerImpl.setAutoOnAsync($enable): $asyncResult")
            }
            configurationManagerQueue.enqueue(operation)
        }
    }

    /**
     * Adapts a plain Runnable to the Operation type that the sequential queue accepts.
     */
    private class RunnableOperation(private val runnable: Runnable) : Operation() {
        override fun execute() {
            runnable.run()
        }
    }
}
