/*
 * Runs a service that lets a caller adjust, save, replace and reset the active preset of a
 * remote-controlled device, tracking its own lifecycle in serviceState. start() moves STOPPED to
 * STARTING, which subscribes this class to its own serviceState. That listener then subscribes to
 * remote-control and connection events, and a Connected event while STARTING starts adjustment on
 * rcPresetToAdjust. Cascaded remote-control registrations call back into the internal handle and
 * propagate methods, which bind the preset's modifiers to the seven modifier objects and recompute
 * canSave, canUpdate, canReset and baseProgramType. Save, replace and reset read those flags and
 * rcPresetToAdjust, and a pending save or replace result held in saveOrReplaceCallback blocks
 * stop() until it is answered. Disconnection, device errors and dispose() drive STOPPING then
 * STOPPED, which answers the stored stop result and drops the subscriptions.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.CallCompletedCallback
import android.os.Handler
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.SMSeverity
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.DisposableServiceImpl
import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.ServiceConnectionState
import com.galvemex.mobilesdk.services.remotecontrol.AdvancedRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.BassModifier
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType
import com.galvemex.mobilesdk.services.remotecontrol.MiddleModifier
import com.galvemex.mobilesdk.services.remotecontrol.NoiseReductionModifier
import com.galvemex.mobilesdk.services.remotecontrol.Program
import com.galvemex.mobilesdk.services.remotecontrol.RemoteControlFailureReason
import com.galvemex.mobilesdk.services.remotecontrol.SoftLoudNoiseModifier
import com.galvemex.mobilesdk.services.remotecontrol.SpeechFocusModifier
import com.galvemex.mobilesdk.services.remotecontrol.TrebleModifier
import com.galvemex.mobilesdk.services.remotecontrol.VolumeModifier
import com.galvemex.remotecontrol.interfacemodel.BaseCascade
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascadeMarker
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlError
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlErrorCode
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarning
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarningCode
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeatureTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierFeature
import com.galvemex.remotecontrol.interfacemodel.registrationCascade
import com.galvemex.remotecontrol.interfacemodel.recurring

/**
 * Name length bounds are counted in Unicode code points, not UTF-16 chars, so a name of 22 emoji
 * (44 chars) is still accepted.
 */
private const val Min_Program_Name_Length = 1
private const val Max_Program_Name_Length = 22

internal class AdvancedRemoteControlServiceImpl(
    handler: Handler,
    logger: Logger,
    rcRemoteControl: RemoteControl,
    private val connectionService: ConnectionService,
    private val programs: Observable<List<Program>>
) : DisposableServiceImpl(logger, handler), AdvancedRemoteControlService {

    companion object {
        /**
         * Returns null when the name is acceptable, otherwise an InvalidArgument error with an
         * OutOfRange reason. It lives in the companion so it can be called without a service
         * instance. For example, "" has 0 code points and fails, "Home" has 4 and passes, and a
         * 23-letter name fails.
         */
        fun validateName(name: String): SMError? {
            // codePointCount counts a surrogate pair as one, so characters outside the Basic
            // Multilingual Plane count once against the limit.
            val codePointCount = name.codePointCount(0, name.length)
            if (codePointCount !in Min_Program_Name_Length..Max_Program_Name_Length) {
                return SMError.InvalidArgument(
                    InvalidArgumentReason.OutOfRange("Cannot rename, reason: The name argument is less than 1 character or greater than 22 characters.")
                )
            }

            return null
        }
    }

    private val rcRemoteControl: RemoteControl = rcRemoteControl

    /**
     * A non-null token means the subscription is live; the register functions reuse an existing
     * token, so a repeated STARTING does not subscribe twice.
     */
    private var connectionServiceStateToken: ObserverToken? = null
    private var serviceStateToken: ObserverToken? = null

    /**
     * Filled by registrationCascade through a property reference in registerRemoteControlEvents,
     * and unregistered and cleared in unregisterRemoteControlEvents.
     */
    internal var remoteControlCascade: BaseCascade<AdvancedRemoteControlServiceImpl>? = null

    /**
     * Held from start() until the RUNNING branch answers it or a Connected event finds the preset
     * not adjustable; cleared after use so it fires once.
     */
    private var startResultCallback: ((AsyncResult<Unit, SMError>) -> Unit)? = null
    /**
     * Held from stop() until the STOPPED branch of handleServiceStateChangedEvent answers it.
     */
    private var stopResultCallback: ((AsyncResult<Unit, SMError>) -> Unit)? = null
    /**
     * Non-null while a save or replace is waiting for its result; stop() and
     * resetActiveCustomProgram refuse to run while it is set, and every path that invokes it also
     * sets it back to null.
     */
    internal var saveOrReplaceCallback: ((AsyncResult<Unit, SMError>) -> Unit)? = null

    /**
     * Set by start() and cleared on the way to STOPPED; it receives device errors and warnings
     * that are not tied to a single request.
     */
    internal var errorCallback: ((SMError) -> Unit)? = null
    /**
     * The preset being adjusted; start, save, replace and reset all read it and treat null as
     * having no active preset.
     */
    internal var rcPresetToAdjust: Preset? = null

    /**
     * Each modifier keeps its concrete type privately so propagateModifierFeaturesUp can pass it
     * as a FeatureImpl, while the public property exposes only the interface.
     */
    private val _bass: BassModifierImpl = BassModifierImpl(handler, logger)
    override val bass: BassModifier
        get() = _bass

    private val _middle: MiddleModifierImpl = MiddleModifierImpl(handler, logger)
    override val middle: MiddleModifier
        get() = _middle

    private val _treble: TrebleModifierImpl = TrebleModifierImpl(handler, logger)
    override val treble: TrebleModifier
        get() = _treble

    private val _volume: VolumeModifierImpl = VolumeModifierImpl(handler, logger)
    override val volume: VolumeModifier
        get() = _volume

    private val _softLoudNoise: SoftLoudNoiseModifierImpl = SoftLoudNoiseModifierImpl(handler, logger)
    override val softLoudNoise: SoftLoudNoiseModifier
        get() = _softLoudNoise

    private val _noiseReduction: NoiseReductionModifierImpl = NoiseReductionModifierImpl(handler, logger)
    override val noiseReduction: NoiseReductionModifier
        get() = _noiseReduction

    private val _speechFocus: SpeechFocusModifierImpl = SpeechFocusModifierImpl(handler, logger)
    override val speechFocus: SpeechFocusModifier
        get() = _speechFocus

    /**
     * These three flags start false and are recomputed together by propagateButtonStatesUp
     * whenever the active preset's adjustment state or resettable changes are reported.
     */
    override val canSave: Observable<Boolean> = Observable(false, handler, logger)
    override val canUpdate: Observable<Boolean> = Observable(false, handler, logger)
    override val canReset: Observable<Boolean> = Observable(false, handler, logger)
    /**
     * Null until updateAdjustmentBaseProgramType maps the preset's base program type.
     */
    override val baseProgramType: Observable<FittedProgramType?> = Observable(null, handler, logger)

    /**
     * Cached by handlePresetKitEvent; replace and deletableProgramsOnExceedingCustomProgramLimit
     * read it, and a null value makes those steps do nothing or return an empty list.
     */
    internal var presetKit: PresetKitFeature? = null

    /**
     * The class subscribes to this observable itself through serviceStateToken, so every
     * assignment made by setServiceState also triggers handleServiceStateChangedEvent.
     */
    override val serviceState: Observable<ServiceState> = Observable(ServiceState.STOPPED, handler, logger)

    /**
     * Only a STOPPED service does any work. STARTING or RUNNING answers success at once, STOPPING
     * answers an InvalidState failure, and STOPPED stores both callbacks before switching to
     * STARTING.
     */
    override fun start(result: ((AsyncResult<Unit, SMError>) -> Unit)?, error: ((SMError) -> Unit)?) {
        asyncCondCheckDisposed("Cannot start(), reason: service disposed.") {
            logger.debug(TAG, "Received request to start() (AdjustmentState:${rcPresetToAdjust?.adjustmentState}) (ServiceState:${serviceState.value}).")

            when (serviceState.value) {
                ServiceState.STARTING, ServiceState.RUNNING -> {
                    logger.info(TAG, "Cannot start AdvancedRemoteControlService, reason: service already starting or running.")
                    // It is not invalid to start the service while it is already starting or running.
                    result?.invoke(AsyncResult.Success(Unit))
                }
                ServiceState.STOPPING -> {
                    logger.warning(TAG, "Cannot start AdvancedRemoteControlService, reason: service is stopping.")
                    result?.invoke(AsyncResult.Failure(
                        SMError.InvalidRequest(InvalidRequestReason.InvalidState("Cannot start AdvancedRemoteControlService, reason: service is stopping."))
                    ))
                }
                ServiceState.STOPPED -> {
                    logger.debug(TAG, "Starting...")
                    // The callbacks must be stored before the state change, because the start
                    // result is answered later from the RUNNING branch of
                    // handleServiceStateChangedEvent or from a Connected event.
                    startResultCallback = result
                    errorCallback = error
                    // On STARTING, setServiceState registers the serviceState listener, and that
                    // listener's STARTING branch makes the remote-control and connection
                    // subscriptions.
                    setServiceState(ServiceState.STARTING)
                }
            }
        }
    }

    /**
     * Repeated stops succeed at once when the service is already STOPPING or STOPPED. From
     * STARTING or RUNNING it stores the result and moves to STOPPING, unless a save or replace is
     * still pending.
     */
    override fun stop(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        asyncCondCheckDisposed("Cannot stop(), reason: service disposed.") {
            logger.debug(TAG, "Received request to stop() (AdjustmentState:${rcPresetToAdjust?.adjustmentState}) (ServiceState:${serviceState.value}).")

            when (serviceState.value) {
                ServiceState.STOPPING -> {
                    logger.debug(TAG, "AdvancedRemoteControlService is already stopping.")
                    result?.invoke(AsyncResult.Success(Unit))
                }
                ServiceState.STOPPED -> {
                    logger.debug(TAG, "AdvancedRemoteControlService is already stopped.")
                    result?.invoke(AsyncResult.Success(Unit))
                }
                ServiceState.STARTING, ServiceState.RUNNING -> {
                    // A pending save or replace makes stop fail with InvalidState; the caller has
                    // to retry once that save or replace has been answered.
                    if (saveOrReplaceCallback != null) {
                        logger.error(TAG, "Service is saving or replacing a custom Program. It will stop when saved.")
                        result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Service is saving or replacing a custom Program. It will stop when saved."))))
                    } else {
                        logger.debug(TAG, "Stopping AdvancedRemoteControlService.")
                        stopResultCallback = result
                        setServiceState(ServiceState.STOPPING)
                    }
                }
            }
        }
    }

    /**
     * The result is stored in saveOrReplaceCallback before validation so that every outcome,
     * whether a validation error, a missing cloneable or the asynchronous clone result, goes
     * through the same field and clears it.
     */
    override fun saveAsNewCustomProgram(name: String, result: (AsyncResult<Unit, SMError>) -> Unit) {
        logger.debug(TAG, "Save new custom program with name '$name'" +
                " (AdjustmentState:${rcPresetToAdjust?.adjustmentState})" +
                " (ServiceState:${serviceState.value}).")
        asyncCondCheckDisposed("Cannot saveAsNewCustomProgram, reason: service disposed.") {
            saveOrReplaceCallback = result
            // On a validation failure the stored callback is answered and cleared, and the clone
            // is never attempted.
            validateSaveProgram(name)?.let { error ->
                saveOrReplaceCallback?.invoke(AsyncResult.Failure(error))
                saveOrReplaceCallback = null
                return@asyncCondCheckDisposed
            }

            // validateSaveProgram has already rejected a null cloneable; re-reading it here gives
            // a non-null local for the calls below, with the null branch answering an
            // InternalError.
            val cloneable = rcPresetToAdjust?.customPresetCloneable

            if (cloneable == null) {
                logger.debug(TAG, "Failed saving new custom program with name '$name'.")
                saveOrReplaceCallback?.invoke(
                    AsyncResult.Failure(
                        SMError.RemoteControlFailure(
                            RemoteControlFailureReason.InternalError("Could not save new custom program.")
                        )
                    )
                )
                saveOrReplaceCallback = null

                return@asyncCondCheckDisposed
            }

            // enterCustomPresetChange is called before the clone is requested. The asynchronous
            // outcome is handed to SaveAsNewCustomProgramCallback, which receives this service and
            // the name.
            cloneable.enterCustomPresetChange()
            cloneable.cloneAsCustomPreset(name, SaveAsNewCustomProgramCallback(this, name))
        }
    }

    /**
     * Deletes programToDelete and saves the current adjustment under name in one
     * processMultipleCustomPresetsAsync call, passing one id and one name. On completion it stops
     * adjustment with STOPPED_USER_REQUEST_SUCCESS and reports success.
     */
    override fun replace(
        programToDelete: Program,
        name: String,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        logger.debug(TAG, "Save new custom program with name '$name'" +
                " (AdjustmentState:${rcPresetToAdjust?.adjustmentState})" +
                " (ServiceState:${serviceState.value}).")
        asyncCondCheckDisposed("Cannot replace, reason: service disposed.") {
            saveOrReplaceCallback = result
            validateSaveProgram(name)?.let { error ->
                saveOrReplaceCallback?.invoke(AsyncResult.Failure(error))
                saveOrReplaceCallback = null
                return@asyncCondCheckDisposed
            }

            val cloneable = rcPresetToAdjust?.customPresetCloneable
            if (cloneable != null) {
                cloneable.enterCustomPresetChange()
                // Both lists hold exactly one entry, so exactly one stored custom preset is
                // handled under the new name.
                presetKit?.processMultipleCustomPresetsAsync(
                    arrayListOf(programToDelete.id),
                    arrayListOf(name),
                    name,
                    object : CallCompletedCallback { override fun completed() {
                    // The completion acts only if the result is still pending. A disconnect or a
                    // custom-presets-full warning may already have answered and cleared it, and
                    // then completion only logs.
                    saveOrReplaceCallback?.let { callback ->
                        rcPresetToAdjust?.stopAdjustment(AdjustmentState.STOPPED_USER_REQUEST_SUCCESS)
                        callback.invoke(AsyncResult.Success(Unit))
                        saveOrReplaceCallback = null
                    }
                    logger.debug(TAG, "Executed replaced custom program \"${programToDelete.customName}\" with new program \"$name\".")
                } }
                )
            } else {
                val message =
                    "Failed replace custom program \"${programToDelete.customName}\" with new program \"$name\"."
                logger.debug(TAG, message)
                saveOrReplaceCallback?.invoke(
                    AsyncResult.Failure(
                        SMError.RemoteControlFailure(
                            RemoteControlFailureReason.InternalError(message)
                        )
                    )
                )
                saveOrReplaceCallback = null
                return@asyncCondCheckDisposed
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failure wins: name length, then RUNNING state,
     * canSave, a non-null preset and finally a cloneable preset. For example, an empty name while
     * the service is STOPPED yields the OutOfRange name error, not the state error.
     */
    private fun validateSaveProgram(name: String): SMError? {
        validateName(name)?.let { error ->
            return error
        }

        if (serviceState.value != ServiceState.RUNNING) {
            logger.error(TAG, "Service not running.")
            return SMError.InvalidRequest(InvalidRequestReason.InvalidState("Service not running."))
        }
        if (!canSave.value) {
            logger.error(TAG, "Active program cannot be saved.")

            return SMError.InvalidRequest(InvalidRequestReason.Unavailable("Active program cannot be saved."))
        }
        if (rcPresetToAdjust == null) {
            logger.error(TAG, "No active preset.")

            return SMError.InternalError("No active preset.")
        }
        if (rcPresetToAdjust?.customPresetCloneable == null) {
            logger.error(TAG, "Active preset not cloneable.")

            return SMError.InternalError("Active preset not cloneable.")
        }

        return null
    }

    /**
     * The checks and the work are delegated to UpdateActiveCustomProgramAction, which is built
     * with this service and the result and invoked at once.
     */
    override fun updateActiveCustomProgram(
        name: String,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        logger.debug(TAG, "Update active custom program with name '$name'" +
                " (ServiceState:${serviceState.value}).")
        asyncCondCheckDisposed("Cannot updateActiveCustomProgram, reason: service disposed.") {
            UpdateActiveCustomProgramAction(name, this, result)()
        }
    }

    /**
     * Synchronous getter that throws SMException when the service is disposed or not RUNNING. The
     * second throwIfDisposed covers disposal that happens before the syncCond block runs.
     */
    override val deletableProgramsOnExceedingCustomProgramLimit: List<Program> get() {
        throwIfDisposed()
        return handler.syncCond {
            throwIfDisposed()
            if (serviceState.value != ServiceState.RUNNING) {
                logger.error(TAG, "Service not running.")
                throw SMException(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Service not running.")))
            }

            val presetKit = presetKit
            if (presetKit != null) {
                getDeletableProgramsOnExceedingCustomProgramLimit(presetKit, programs.value)?.let { list ->
                    return@syncCond list
                }
            }

            // With no cached presetKit the answer is an empty list rather than an error.
            listOf()
        }
    }

    /**
     * Checks run in order: a pending save or replace, RUNNING state, a non-null preset, then
     * canReset together with a cloneable. Only the last succeeding case changes the device.
     */
    override fun resetActiveCustomProgram(result: (AsyncResult<Unit, SMError>) -> Unit) {
        logger.debug(TAG, "Reset active custom program" +
                " (AdjustmentState:${rcPresetToAdjust?.adjustmentState})" +
                " (ServiceState:${serviceState.value}).")
        asyncCondCheckDisposed("Cannot resetActiveCustomProgram, reason: service disposed.") {
            if (saveOrReplaceCallback != null) {
                logger.error(TAG, "Service is saving as new. It will stop when saved.")
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Service is saving as new. It will stop when saved."))))
            } else if (serviceState.value != ServiceState.RUNNING) {
                logger.error(TAG, "Service not running.")
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Service not running."))))
            } else if (rcPresetToAdjust == null) {
                logger.warning(TAG, "No active preset.")
                result?.invoke(AsyncResult.Failure(SMError.InternalError("No active preset.")))
            } else if (canReset.value && rcPresetToAdjust?.customPresetCloneable != null) {
                // First reverts the preset's values to its reference, then applies them; success
                // is reported at once, without waiting for any device callback.
                rcPresetToAdjust?.resetChangesToReference()
                rcPresetToAdjust?.applyChanges()
                logger.debug(TAG, "Reset active custom program done.")
                result?.invoke(AsyncResult.Success(Unit))
            } else if (canReset.value) {
                logger.debug(TAG, "Could not reset active custom program. (cloneable:${rcPresetToAdjust?.customPresetCloneable != null}).")
                result?.invoke(AsyncResult.Failure(SMError.RemoteControlFailure(RemoteControlFailureReason.InternalError("Could not reset active custom program."))))
            } else {
                logger.error(TAG, "Active program not resettable.")
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.Unavailable("Active program not resettable."))))
            }
        }
    }

    // Must be called in handler thread
    internal fun setServiceState(newState: ServiceState) {
        // Only STARTING has a side effect here. The other states are acted on by
        // handleServiceStateChangedEvent, which runs because this class listens to serviceState.
        logger.debug(TAG, "ServiceState changed from ${serviceState.value} to $newState.")
        serviceState.value = newState

        when(newState) {
            ServiceState.STARTING -> registerServiceStateEvents()
            else -> {}
        }
    }

    /**
     * This is the state machine behind serviceState. STARTING subscribes to events, RUNNING
     * answers start, STOPPING ends adjustment or goes straight to STOPPED, and STOPPED answers
     * stop and tears down the subscriptions.
     */
    private fun handleServiceStateChangedEvent(newState: ServiceState) {
        asyncCondLogDisposed("Ignoring serviceStateChangedHandler, reason: service disposed.") {
            logger.debug(TAG, "handleServiceStateChangedEvent (AdjustmentState:${rcPresetToAdjust?.adjustmentState}) (ServiceState:${newState}).")

            when (newState) {
                ServiceState.STARTING -> {
                    registerRemoteControlEvents()
                    registerConnectionServiceEvents()
                }
                ServiceState.RUNNING -> {
                    startResultCallback?.invoke(AsyncResult.Success(Unit))
                    startResultCallback = null
                }
                ServiceState.STOPPING -> {
                    // If an adjustment is running, it is asked to stop with STOPPED_USER_REQUEST.
                    // This branch does not set STOPPED itself; it waits for the adjustment to
                    // stop.
                    if (rcPresetToAdjust?.adjustmentState?.isStarted == true) {
                        rcPresetToAdjust?.stopAdjustment(AdjustmentState.STOPPED_USER_REQUEST)
                    } else {
                        // With no adjustment running there is nothing to wait for, so the service
                        // drops errorCallback and moves straight to STOPPED.
                        errorCallback = null
                        setServiceState(ServiceState.STOPPED)
                    }
                }
                ServiceState.STOPPED -> {
                    // Any pending save or replace result is dropped here without being invoked,
                    // along with errorCallback.
                    stopResultCallback?.invoke(AsyncResult.Success(Unit))
                    stopResultCallback = null
                    saveOrReplaceCallback = null
                    errorCallback = null

                    // The connection subscription is dropped at once, while the remote-control
                    // subscription is dropped later on the handler.
                    unregisterConnectionServiceEvents()
                    handler.post {
                        // Unregister on a later pass of the handler.
                        unregisterRemoteControlEvents()
                    }
                }
            }
        }
    }

    /**
     * Reacts to connection changes. Connected while STARTING begins adjustment, partial connection
     * forces STOPPING, and disconnection fails any pending save or replace and then calls stop.
     */
    private fun handleConnectionServiceStateChanged(newState: ServiceConnectionState) {
        asyncCondLogDisposed("Ignoring handleConnectionServiceStateChanged, reason: service disposed.") {
            logger.debug(TAG, "ServiceConnectionState changed to ${newState.TAG} " +
                    "(AdjustmentState:${rcPresetToAdjust?.adjustmentState}) " +
                    "(ServiceState:${serviceState.value}).")
            when (newState) {
                is ServiceConnectionState.Connected -> {
                    when (serviceState.value) {
                        ServiceState.STARTING -> {
                            // Adjustment starts only on Connected while STARTING. If the preset
                            // cannot be adjusted, the start result fails and the service stops.
                            if (rcPresetToAdjust?.canStartAdjustment == true) {
                                // The elvis throw fires only when rcPresetToAdjust became null
                                // after the canStartAdjustment check.
                                rcPresetToAdjust?.startAdjustment() ?: throw SMException(SMError.InternalError())
                            } else {
                                logger.debug(TAG, "Service not available, preset cannot be adjusted.")
                                // The start result is answered as a failure before STOPPING. Since
                                // no adjustment started, the STOPPING branch then goes straight to
                                // STOPPED.
                                startResultCallback?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Service not available, preset cannot be adjusted."))))
                                startResultCallback = null
                                setServiceState(ServiceState.STOPPING)
                            }
                        }
                        else -> {}
                    }
                }
                is ServiceConnectionState.Connecting -> {
                    // nothing todo
                }
                is ServiceConnectionState.PartiallyConnected -> {
                    when (serviceState.value) {
                        // This moves directly to STOPPING through setServiceState, so it is not
                        // subject to the pending-save check in stop().
                        ServiceState.STARTING, ServiceState.RUNNING -> setServiceState(ServiceState.STOPPING)
                        else -> {}
                    }
                }
                is ServiceConnectionState.Disconnected,
                is ServiceConnectionState.Disconnecting -> {
                    // stop(null) is a no-op when already STOPPED or STOPPING, so repeated
                    // disconnect events are harmless. A pending save or replace is failed first
                    // so it does not block stopping.
                    saveOrReplaceCallback?.invoke(AsyncResult.Failure(SMError.RemoteControlFailure(RemoteControlFailureReason.InternalError("Connection lost."))))
                    saveOrReplaceCallback = null
                    stop(null)
                }
            }
        }
    }

    /**
     * Does nothing once disposed. An existing token is kept, so calling this again does not add a
     * second listener.
     */
    private fun registerConnectionServiceEvents() {
        if (disposed) {
            logger.error(TAG, "Cannot register to ConnectionService events, reason: service disposed.")
            return
        }

        logger.debug(TAG, "Registering to ConnectionService events")
        connectionServiceStateToken = connectionServiceStateToken
            ?: connectionService.state.register({ handleConnectionServiceStateChanged(it) })
    }

    /**
     * Same idempotent pattern as the connection registration. The log line shows whether a token
     * was already present.
     */
    private fun registerServiceStateEvents() {
        if (disposed) {
            logger.error(TAG, "Cannot register to ServiceState events, reason: service disposed.")
            return
        }

        logger.debug(TAG, "Registering to ServiceState events, token(${if (serviceStateToken == null) { "null" } else { "already set" }}).")
        serviceStateToken = serviceStateToken
            ?: serviceState.register({ handleServiceStateChangedEvent(it) })
    }

    /**
     * registrationCascade stores the resulting cascade into remoteControlCascade through the
     * property reference. RegisterAdvancedRemoteControlEventsHandler receives this service so that
     * remote-control events can reach the internal handle methods below.
     */
    private fun registerRemoteControlEvents() {
        if (disposed) {
            return
        }
        logger.debug(TAG, "registerRemoteControlEvents...")

        registrationCascade(::remoteControlCascade) {
            recurring(rcRemoteControl, RegisterAdvancedRemoteControlEventsHandler(this@AdvancedRemoteControlServiceImpl))
        }

        logger.debug(TAG, "registerRemoteControlEvents done.")
    }

    /**
     * Used by dispose to drop all three subscriptions, including the service's own serviceState
     * listener that stop never removes.
     */
    private fun unregisterAllEvents() {
        logger.debug(TAG, "Unregister for events (ServiceState:${serviceState.value}).")

        unregisterConnectionServiceEvents()
        unregisterRemoteControlEvents()
        unregisterServiceStateEvents()
    }

    /**
     * Each unregister helper nulls its field after unregistering, so calling it again is a no-op
     * and a later registration creates a fresh subscription.
     */
    private fun unregisterRemoteControlEvents() {
        logger.debug(TAG, "Unregistering from RemoteControl events")
        remoteControlCascade?.unregister()
        remoteControlCascade = null
    }

    private fun unregisterConnectionServiceEvents() {
        logger.debug(TAG, "Unregistering from ConnectionService events")
        connectionServiceStateToken?.unregister()
        connectionServiceStateToken = null
    }

    private fun unregisterServiceStateEvents() {
        logger.debug(TAG, "Unregistering from ServiceState events")
        serviceStateToken?.unregister()
        serviceStateToken = null
    }

    /**
     * Caches the preset kit for replace and the deletable-programs getter, then subscribes to its
     * Active property twice: once through a handler that accepts a null value and once through
     * ActivePresetRecurringRegistration.
     */
    internal fun handlePresetKitEvent(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, RemoteControl>) {
        presetKit = cascade.target.presetKit?.value
        cascade.recurring(cascade.target.presetKit?.value) {
            // Register for active preset.
            handleNullable(PresetKitFeatureTrackableProperty.Active, PresetKitFeatureHandler(this@AdvancedRemoteControlServiceImpl))
            handle(PresetKitFeatureTrackableProperty.Active, ActivePresetRecurringRegistration(this@AdvancedRemoteControlServiceImpl))
        }
    }

    /**
     * Adjustment state and resettable changes share one handler, because both feed the button
     * flags; the base program type has its own handler.
     */
    internal fun <T : PresetKitFeature> handleActivePresetChangedEvent(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, T>) {
        cascade.recurring(cascade.target?.active) {
            handleNullable(PresetTrackableProperty.ADJUSTMENT_STATE, PresetTrackableProperty.HAS_RESETTABLE_CHANGES, handler = ActivePresetChangedPropertiesHandler(this@AdvancedRemoteControlServiceImpl))
            handleNullable(PresetTrackableProperty.ADJUSTMENT_BASE_PROGRAM_TYPE, ActivePresetBaseProgramTypeHandler(this@AdvancedRemoteControlServiceImpl))
        }
    }

    /**
     * Binds each of the seven modifier features of the current preset to the matching local
     * modifier object. A null target preset passes null features through.
     */
    internal fun propagateModifierFeaturesUp(
        cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, Preset>
    ) {
        asyncCondLogDisposed("Cannot propagateModifierFeaturesUp, reason: service disposed") {
            recurringResettingFeature(cascade, cascade.target?.bass, _bass, cascade.target)
            recurringResettingFeature(cascade, cascade.target?.middle, _middle, cascade.target)
            recurringResettingFeature(cascade, cascade.target?.treble, _treble, cascade.target)
            recurringResettingFeature(cascade, cascade.target?.volume, _volume, cascade.target)
            recurringResettingFeature(cascade, cascade.target?.softLoudSounds, _softLoudNoise, cascade.target)
            recurringResettingFeature(cascade, cascade.target?.noiseReduction, _noiseReduction, cascade.target)
            recurringResettingFeature(cascade, cascade.target?.focus, _speechFocus, cascade.target)
        }
    }

    /**
     * recurringAnyNullable accepts a null localTarget, so a preset that lacks a modifier is still
     * registered. ResettingFeatureCascade receives the local feature and the preset.
     */
    @RegistrationCascadeMarker
    private fun <T : Any> recurringResettingFeature(
        cascade: RegistrationCascade<*, *>,
        localTarget: ModifierFeature<out T, Unit>?,
        feature: FeatureImpl<T>,
        preset: Preset?
    ) = cascade.recurringAnyNullable(localTarget, ResettingFeatureCascade(feature, preset))

    internal fun handleLastErrorEvent(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, RemoteControl>) {
        asyncCondLogDisposed("Cannot handleLastErrorEvent, reason: service disposed.") {
            // The left and right values are read separately, so one event can report up to two
            // errors, left first.
            rcRemoteControl.lastError?.defactoLValue?.let { error ->
                handleRcError(error, Side.LEFT)
            }
            rcRemoteControl.lastError?.defactoRValue?.let { error ->
                handleRcError(error, Side.RIGHT)
            }
        }
    }

    internal fun handleLastWarningEvent(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, RemoteControl>) {
        asyncCondLogDisposed("Cannot handleLastWarningEvent, reason: service disposed.") {
            LastWarningAction(cascade, this)()
        }
    }

    /**
     * Builds a message such as "LEFT error (CODE): text", with "SideIndependent" when side is
     * null. An UNEXPECTED_ACTIVE_PRESET code also requests a stop, which stop() refuses while a
     * save or replace is pending.
     */
    private fun handleRcError(error: RemoteControlError, side: Side?) {
        val errorMsg = "${side?.toString() ?: "SideIndependent"} error (${error.code}): ${error.message}"
        logger.error(TAG, "Handling error: $errorMsg (errorCallback is null:${errorCallback == null})")
        val errorObj = SMError.RemoteControlFailure(RemoteControlFailureReason.DeviceStateChanged(errorMsg))
        if (error.code == RemoteControlErrorCode.UNEXPECTED_ACTIVE_PRESET) {
            stop(null) // stop the whole service
        }
        errorCallback?.invoke(errorObj)
    }

    /**
     * For side-independent warnings, the two custom-presets-full codes fail and clear a pending
     * save or replace with WARNING severity, TOGGLE_FULL goes to errorCallback, and all other
     * codes are only logged.
     */
    internal fun handleRcWarning(warning: RemoteControlWarning) {
        val warningMsg = "SideIndependent warning (${warning.code}): ${warning.message}"
        logger.warning(TAG, "Handling Warning: $warningMsg")
        when (warning.code) {
            RemoteControlWarningCode.CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM -> {
                saveOrReplaceCallback?.invoke(AsyncResult.Failure(SMError.RemoteControlFailure(RemoteControlFailureReason.PersistencyFailureReason.CustomProgramsFullForBaseProgram(), SMSeverity.WARNING)))
                saveOrReplaceCallback = null
            }
            RemoteControlWarningCode.CUSTOM_PRESETS_FULL -> {
                saveOrReplaceCallback?.invoke(AsyncResult.Failure(SMError.RemoteControlFailure(RemoteControlFailureReason.PersistencyFailureReason.CustomProgramsFull(), SMSeverity.WARNING)))
                saveOrReplaceCallback = null
            }
            RemoteControlWarningCode.TOGGLE_FULL ->
                errorCallback?.invoke(SMError.RemoteControlFailure(RemoteControlFailureReason.PersistencyFailureReason.ToggleFull(), SMSeverity.WARNING))
            else -> { }
        }
    }

    /**
     * Unlike the side-independent overload, this one never touches saveOrReplaceCallback. Every
     * warning code reaches errorCallback as DeviceStateChanged with the side in the message, and
     * TOGGLE_FULL also sends ToggleFull before that.
     */
    internal fun handleRcWarning(warning: RemoteControlWarning, side: Side) {
        val warningMsg = "$side warning (${warning.code}): ${warning.message}"
        logger.warning(TAG, "Handling Warning: $warningMsg")
        val invocableEventErrors = when (warning.code) {
            RemoteControlWarningCode.CUSTOM_PRESETS_FULL_FOR_BASE_PROGRAM ->
                SMError.RemoteControlFailure(RemoteControlFailureReason.PersistencyFailureReason.CustomProgramsFullForBaseProgram(), SMSeverity.WARNING)
            RemoteControlWarningCode.CUSTOM_PRESETS_FULL ->
                SMError.RemoteControlFailure(RemoteControlFailureReason.PersistencyFailureReason.CustomProgramsFull(), SMSeverity.WARNING)
            RemoteControlWarningCode.TOGGLE_FULL ->
                errorCallback?.invoke(SMError.RemoteControlFailure(RemoteControlFailureReason.PersistencyFailureReason.ToggleFull(), SMSeverity.WARNING))
            else -> null
        }
        errorCallback?.invoke(SMError.RemoteControlFailure(RemoteControlFailureReason.DeviceStateChanged(warningMsg)))
    }

    /**
     * All three flags are recomputed from the same cascade target each time, so they always
     * reflect one consistent preset state.
     */
    internal fun <T : Preset> propagateButtonStatesUp(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, T>) {
        asyncCondLogDisposed("Cannot propagateButtonStatesUp, reason: service disposed.") {
            propagateCanUpdateUp(cascade)
            propagateCanSaveUp(cascade)
            propagateCanResetUp(cascade)
        }
    }

    /**
     * True only for a CustomPreset whose adjustment is STARTED; a non-custom preset in STARTED
     * gives false.
     */
    private fun <T : Preset> propagateCanUpdateUp(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, T>) {
        val isCustomPreset = cascade.target is CustomPreset
        canUpdate.value =
            isCustomPreset && cascade.target?.adjustmentState == AdjustmentState.STARTED

        logger.debug(cascade.TAG, "CanUpdate: ${canUpdate.value} (adjustmentState:${cascade.target?.adjustmentState}) (ServiceState:${serviceState.value}).")
    }

    /**
     * Requires both a cloneable and a STARTED adjustment, which are the same conditions that
     * validateSaveProgram later relies on.
     */
    private fun <T : Preset> propagateCanSaveUp(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, T>) {
        canSave.value =
            cascade.target?.customPresetCloneable != null && cascade.target?.adjustmentState == AdjustmentState.STARTED

        logger.debug(cascade.TAG, "CanSave: ${canSave.value} (adjustmentState:${cascade.target?.adjustmentState}) (ServiceState:${serviceState.value}).")
    }

    /**
     * A null target, no resettable changes, or any adjustment state other than STARTED gives
     * false.
     */
    private fun <T : Preset> propagateCanResetUp(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, T>) {
        canReset.value = cascade.target != null &&
                cascade.target?.hasResettableChanges == true &&
                cascade.target?.adjustmentState == AdjustmentState.STARTED

        logger.debug(cascade.TAG, "CanReset: ${canReset.value} (adjustmentState:${cascade.target?.adjustmentState}) (ServiceState:${serviceState.value}).")
    }

    /**
     * Null when there is no preset or the preset has no adjustment base program type.
     */
    internal fun updateAdjustmentBaseProgramType(cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, Preset>) {
        asyncCondCheckDisposed {
            baseProgramType.value = cascade.target?.adjustmentBaseProgramType?.toProgramType()
        }
    }

    internal fun handleAdjustmentStateChangedEvent(
        cascade: RegistrationCascade<AdvancedRemoteControlServiceImpl, Preset>
    ) {
        asyncCondLogDisposed("Ignoring handleAdjustmentStateChangedEvent, reason: service disposed.") {
            AdjustmentStateChangedAction(cascade, this)()
        }
    }

    /**
     * Everything runs in one syncCond block. stop(null) is requested before the subscriptions are
     * removed, and super.dispose() comes last, so a second call only logs.
     */
    override fun dispose() {
        logger.debug(TAG, "dispose().")
        handler.syncCond {
            if (!disposed) {
                logger.debug(TAG, "Disposing...")
                stop(null)
                unregisterAllEvents()
                super<DisposableServiceImpl>.dispose()
                logger.debug(TAG, "Disposed.")
            } else {
                logger.debug(TAG, "Already disposed.")
            }
        }
    }

    /**
     * The when is an expression over AdjustmentState and must cover every value, so adding a state
     * without a branch here fails to compile.
     */
    internal fun stateToMessage(state: AdjustmentState): String {
        return when (state) {
            AdjustmentState.STOPPED_GENERIC_FAULT -> {
                "Stopped generic failure."
            }
            AdjustmentState.STOPPED_CONNECTION_FAILURE -> {
                "Stopped connection failure."
            }
            AdjustmentState.STOPPED_HI_IS_CHARGING -> {
                "Stopped HI is charging."
            }
            AdjustmentState.STOPPED_UNDEFINED -> {
                "Advanced Remote Control stopped for an unknown reason."
            }
            AdjustmentState.STARTED -> {
                "Started."
            }
            AdjustmentState.STOPPED_USER_REQUEST_SUCCESS -> {
                "Advanced Remote Control stopped by user request success."
            }
            AdjustmentState.STOPPED_USER_REQUEST -> {
                "Advanced Remote Control stopped by user request."
            }
            AdjustmentState.STOPPED_ACTIVE_PRESET_CHANGED -> {
                "Advanced Remote Control stopped. The active program was changed from a button press " +
                        "on the device or with BasicRemoteControlService."
            }
            AdjustmentState.STOPPED_ACTIVE_PRESET_TINNITUS_NOISER_CHANGED -> {
                "Advanced Remote Control stopped. Tinnitus noiser value was changed from a " +
                        "button press on the device or with BasicRemoteControlService."
            }
            AdjustmentState.STOPPED_ACTIVE_PRESET_VOLUME_CHANGED -> {
                "Advanced Remote Control stopped. Volume was changed from a button press " +
                        "on the device or with BasicRemoteControlService."
            }
            AdjustmentState.STOPPED_ACTIVE_PRESET_PROGRESSIVE_LEVELS_CHANGED -> {
                "Advanced Remote Control stopped. Progressive Levels step was changed from " +
                        "a button press on the device or with BasicRemoteControlService."
            }
            AdjustmentState.STOPPED_ACTIVE_PRESET_CROS_BALANCE_CHANGED -> {
                "Advanced Remote Control stopped. Cros balance was changed from a button press " +
                        "on the device or with BasicRemoteControlService."
            }
        }
    }

    /**
     * Ids from the chosen preset list are mapped to Programs by comparing each Program id with
     * id.toInt(). For example, ids [3] with programs 1 and 3 give program 3. first throws
     * NoSuchElementException if an id has no matching program.
     */
    private fun getDeletableProgramsOnExceedingCustomProgramLimit(
        presetKit: PresetKitFeature,
        allPrograms: List<Program>
    ): List<Program> {
        val deletablePresets = presetKit.deletablePresetsOnExceedingBaseProgramLimit
            .takeIf { it.isNotEmpty() } // There is priority for deletable presets on exceeding base program limit over deletable presets on exceeding custom preset limit
            ?: presetKit.deletablePresetsOnExceedingCustomPresetLimit
        return deletablePresets.map { id ->
            allPrograms.first { it.id == id.toInt() }
        }
    }
}
