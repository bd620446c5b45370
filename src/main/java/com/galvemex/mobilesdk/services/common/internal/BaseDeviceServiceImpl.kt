/*
 * Base class for device services that holds the fixed device set, the observable device and
 * service states, and the shared start flow. A subclass calls checkAndStartService, which runs on
 * the disposal-guarded async path. That path rejects the start with the first failing validator's
 * error, cancels any pending stop callback and then runs the subclass work. The work can go on to
 * use startConnectionService and observeConnectionServiceEvents. Connection errors reach
 * errorCallback, and an incompatible-firmware error also stops the service and then disposes it.
 */
package com.galvemex.mobilesdk.services.common.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.isCrosTxDevice
import com.galvemex.mobilesdk.common.internal.isIncompatibleFirmwareVersions
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceService
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.Result
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.ServiceConnectionState
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.ServiceStateStartServiceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.StartServiceValidator

internal abstract class BaseDeviceServiceImpl constructor(
    val devicesToUse: Set<PairedDevice>,
    logger: Logger,
    handler: Handler,
    val connectionService: ConnectionService
) : DisposableServiceImpl(logger, handler), DeviceService {
    private var connectionServiceObserverToken: ObserverToken? = null

    /**
     * Holds the callback of a pending stop request; a later start fails it with RequestCanceled
     * and clears it.
     */
    protected var stopResultCallback: ((AsyncResult<Unit, SMError>) -> Unit)? = null

    protected var errorCallback: ((SMError) -> Unit)? = null

    override val devices: Observable<Set<PairedDevice>> = Observable(devicesToUse, handler, logger)

    override val deviceStates: Observable<Map<PairedDevice, DeviceState>> = Observable(createDefaultDeviceStateMap(devicesToUse), handler, logger)

    override val serviceState = Observable(ServiceState.STOPPED, handler, logger)

    protected val serviceStateStartServiceValidator by lazy { ServiceStateStartServiceValidator(serviceState, logger) }

    /**
     * canServiceStart checks these in list order, and an empty list lets every start proceed.
     */
    protected open val startServiceValidators: List<StartServiceValidator> = listOf(serviceStateStartServiceValidator)

    protected fun checkAndStartService(result: ((AsyncResult<Unit, SMError>) -> Unit)?, work: () -> Unit) {
        asyncCondCheckDisposed("Cannot start service, reason: service disposed") {
            // On a failed validation the caller's result callback has already received the
            // failure, so the work is skipped with no further reporting.
            if (!canServiceStart(result)) {
                return@asyncCondCheckDisposed
            }

            checkAndCancelStopServiceCallback()

            work()
        }
    }

    private fun canServiceStart(result: ((AsyncResult<Unit, SMError>) -> Unit)?): Boolean {
        logger.debug(TAG, "canServiceStart()")

        // Stops at the first Failure, so later validators are not run for that start.
        for (validator in startServiceValidators) {
            val validationResult = validator.validate()
            if (validationResult is Result.Failure) {
                result?.invoke(AsyncResult.Failure(validationResult.error))
                return false
            }
        }
        return true
    }

    private fun checkAndCancelStopServiceCallback() {
        stopResultCallback?.invoke(AsyncResult.Failure(SMError.RequestCanceled("Stop request aborted by a subsequent start request.")))

        // Cleared after the invoke so that repeated starts do not fail the same stop callback
        // twice.
        stopResultCallback = null
    }

    protected fun startConnectionService(result: ((AsyncResult<Unit, SMError>) -> Unit)?, onSuccess: () -> Unit) {
        // On success onSuccess runs before the caller's result callback; on failure errorCallback
        // runs first. In both cases result receives the same connectionResult. Errors given to the
        // second lambda go only to errorCallback and never to result.
        connectionService.start({ connectionResult ->
            when (connectionResult) {
                is AsyncResult.Success -> {
                    logger.debug(TAG, "Received Success from starting ConnectionService")
                    onSuccess()
                }
                is AsyncResult.Failure -> {
                    logger.error(TAG, "Received Failure from starting ConnectionService, reason: ${connectionResult.error}")
                    errorCallback?.invoke(connectionResult.error)
                }
            }
            result?.invoke(connectionResult)
        }, { error ->
            logger.error(TAG, "Received error from starting ConnectionService, reason: ${error.description}")
            // Incompatible firmware: stop the service and dispose it once stopped
            if (error.isIncompatibleFirmwareVersions()) {
                stop { dispose() }
            }
            errorCallback?.invoke(error)
        })
    }


    protected fun unregisterConnectionServiceEvents() {
        logger.debug(TAG, "Unregistering from ConnectionService events")
        connectionServiceObserverToken?.unregister()
        connectionServiceObserverToken = null
    }

    protected fun observeConnectionServiceEvents(newConnectionState: (ServiceConnectionState) -> Unit) {
        if (checkAndLogIfDisposed("Cannot register to ConnectionService events, reason: service disposed")) {
            return
        }

        logger.debug(TAG, "Registering to ConnectionService events")
        // The elvis keeps an existing registration, so a second call adds no second listener.
        // State changes pass through the disposal-guarded async path and are dropped once the
        // service is disposed.
        connectionServiceObserverToken = connectionServiceObserverToken ?: connectionService.state.register({ state: ServiceConnectionState ->
            asyncCondLogDisposed("Ignoring connectionServiceStateChanged, reason: service disposed.") {
                newConnectionState(state)
            }
        })
    }

    private fun createDefaultDeviceStateMap(devices: Set<PairedDevice>): MutableMap<PairedDevice, DeviceState> {
        // Every device starts STOPPED, matching the initial STOPPED serviceState; an empty set
        // gives an empty map.
        return devices.associateWith { DeviceState.STOPPED }.toMutableMap()
    }

    internal fun anyDeviceIsCrosTx(): Boolean {
        return devicesToUse.any { it.isCrosTxDevice()}
    }

    /**
     * For an empty devicesToUse this returns true while anyDeviceIsCrosTx returns false, because
     * all and any behave that way on empty collections.
     */
    internal fun allDevicesAreCrosTx(): Boolean {
        return devicesToUse.all { it.isCrosTxDevice() }
    }
}
