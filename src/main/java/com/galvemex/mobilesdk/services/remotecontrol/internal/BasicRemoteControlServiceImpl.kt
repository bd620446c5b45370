/*
 * Runs a remote-control session for the paired devices. It combines a connection service, a
 * RemoteControl model and the SDK-facing feature, program and state properties. start() validates
 * the request, starts the connection service and then runs StartRemoteControlAction.
 * Connection-state changes set per-device states and trigger initializeRC. Model-state events move
 * serviceState between STARTING and RUNNING. An observer on serviceState registers events on
 * STARTING, tears down on STOPPING and completes stop() on STOPPED. Program calls (rename, delete,
 * setActiveProgram) act on the preset kit taken from the model. Most entry points pass their work
 * to a handler wrapper along with a message for the disposed case.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.mobilesdk.services.common.internal.extensions.toAsyncFailure
import com.galvemex.mobilesdk.services.common.internal.extensions.toAsyncSuccess
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.ObserverToken
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.SMSeverity
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.common.internal.syncCond
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.FeatureImpl
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState
import com.galvemex.mobilesdk.services.common.internal.connection.ServiceConnectionState
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.NoBimodalHearingTypeStartServiceValidator
import com.galvemex.mobilesdk.services.common.internal.startservicevalidator.StartServiceValidator
import com.galvemex.mobilesdk.services.factories.MobileCoreVariant
import com.galvemex.mobilesdk.services.remotecontrol.AdvancedRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.AmbientBalanceModifier
import com.galvemex.mobilesdk.services.remotecontrol.CrosBalanceModifier
import com.galvemex.mobilesdk.services.remotecontrol.DirectionalityControlFeature
import com.galvemex.mobilesdk.services.remotecontrol.FittingIdFeature
import com.galvemex.mobilesdk.services.remotecontrol.MuteFeature
import com.galvemex.mobilesdk.services.remotecontrol.NoiseReductionFeature
import com.galvemex.mobilesdk.services.remotecontrol.NoiseReductionModifier
import com.galvemex.mobilesdk.services.remotecontrol.PersistencyFeature
import com.galvemex.mobilesdk.services.remotecontrol.PredefinedCustomProgramLocalisation
import com.galvemex.mobilesdk.services.remotecontrol.Program
import com.galvemex.mobilesdk.services.remotecontrol.ProgressiveLevelsModifier
import com.galvemex.mobilesdk.services.remotecontrol.SpeechEnhancementFeature
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideFeature
import com.galvemex.mobilesdk.services.remotecontrol.TinnitusNoiserModifier
import com.galvemex.mobilesdk.services.remotecontrol.VcVolumeModifier
import com.galvemex.mobilesdk.services.remotecontrol.internal.nop.FittingIdFeatureImpl
import com.galvemex.mobilesdk.services.remotecontrol.internal.nop.NoiseReductionFeatureImpl
import com.galvemex.mobilesdk.services.remotecontrol.mobilecore.NativeRemoteControlDevice
import com.galvemex.mobilesdk.services.remotecontrol.mobilecore.RCDeviceImpl
import com.galvemex.remotecontrol.interfacemodel.BaseCascade
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import com.galvemex.remotecontrol.interfacemodel.RegistrationCascadeMarker
import com.galvemex.remotecontrol.interfacemodel.RemoteControl
import com.galvemex.remotecontrol.interfacemodel.RemoteControlModelState
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlError
import com.galvemex.remotecontrol.interfacemodel.common.RemoteControlWarning
import com.galvemex.remotecontrol.interfacemodel.common.SideRelated
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetKitFeatureTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.PresetTrackableProperty
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierFeature
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.PresetCustomizationFeature
import com.galvemex.remotecontrol.interfacemodel.recurring
import com.galvemex.remotecontrol.interfacemodel.registrationCascade
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.PresetPurposeLocalizationCallback
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.callbacks.types.PredefinedPresetPurpose
import com.galvemex.remotecontrol.interfacemodel.requiredinterfaces.rcdevice.RCDevice
import java.lang.ref.WeakReference
import java.util.Timer
import kotlin.jvm.internal.Ref
import java.util.TimerTask
import kotlin.Pair
import kotlin.concurrent.schedule

/**
 * mobileCoreVariant decides which RCDevice wrapper getRCDevice builds for each device. rcFactory
 * is used only in dispose(), to release the remote control for the current devices.
 */
internal class BasicRemoteControlServiceImpl(
    private val mobileCoreVariant: MobileCoreVariant,
    devicesToUse: Set<PairedDevice>,
    requiredInterface: RequiredInterface,
    internal val rcFactory: RemoteControlFactory,
    connectionService: ConnectionService
) : BasicRemoteControlServiceBase(
    devicesToUse = devicesToUse,
    requiredInterface = requiredInterface,
    connectionService = connectionService
) {

    /**
     * The modifier and feature instances below are built once, share the service handler and
     * logger, and are returned unchanged by the interface getters further down.
     */
    internal val _vcVolume =
        VcVolumeModifierImpl(handler, logger)
    internal val _progressiveLevels =
        ProgressiveLevelsModifierImpl(handler, logger)
    internal val _mute =
        MuteFeatureImpl(handler, logger)
    private val _steeringOverride =
        SteeringOverrideFeatureImpl(handler, logger)
    internal val _ambientBalance =
        AmbientBalanceModifierImpl(handler, logger)
    internal val _crosBalance =
        CrosBalanceModifierImpl(handler, logger)
    internal val _tinnitusNoiser =
        TinnitusNoiserModifierImpl(handler, logger)
    private val _speechEnhancementFeature =
        SpeechEnhancementFeatureImpl(handler, logger)
    private val _noiseReductionModifier =
        NoiseReductionModifierImpl(handler, logger)
    /**
     * Exposes the same private instance directly rather than through a getter.
     */
    override val noiseReductionModifier: NoiseReductionModifier = _noiseReductionModifier
    internal val _persistency =
        PersistencyFeatureImpl(handler, logger)

    /**
     * Read only when initializeRC runs, so it must be set before initialization to take effect.
     * While it is null, no localization callback is passed to the model.
     */
    var predefinedCustomProgramLocalisation: PredefinedCustomProgramLocalisation? = null

    /**
     * Replaced on every preset-kit event from the model. While it is null, delete() and
     * setActiveProgram() fail without touching any device.
     */
    internal var presetKit: PresetKitFeature? = null

    /**
     * Nothing in this class assigns it. The advanced-service getter dereferences it with !!, so it
     * must be non-null whenever that service is reported available. Every other use tolerates
     * null.
     */
    internal var remoteControl: RemoteControl? = null

    /**
     * Filled through the property reference passed to registrationCascade.
     * unregisterRemoteControlEvents unregisters it and clears it.
     */
    internal var remoteControlCascade: BaseCascade<BasicRemoteControlServiceImpl>? = null

    /**
     * The setter cancels any task it still holds before storing the new value. At most one delayed
     * RC initialization is pending at a time, and assigning null cancels it.
     */
    internal var rcInitializerTimer: TimerTask? = null
        set(value) {
            field?.cancel()
            field = value
        }

    /**
     * Set from model-state events: false when every side is NOT_READY, true when any side passes
     * ModelStateReadyCheckA. It decides between tearing down the model or stopping the connection
     * directly, and between re-initializing at once or after a 3 s delay.
     */
    private var rcAlreadyInitialized = false

    /**
     * Built on first access. The validator list below reads it while the object is being
     * constructed.
     */
    private val noBimodalHearingTypeStartServiceValidator by lazy {
        NoBimodalHearingTypeStartServiceValidator(
            devices = devices,
            logger = logger
        )
    }

    /**
     * Kept in this order: the service-state check comes before the bimodal-type check.
     */
    override val startServiceValidators: List<StartServiceValidator> =
        listOf(
            serviceStateStartServiceValidator,
            noBimodalHearingTypeStartServiceValidator
        )

    override val vcVolume: VcVolumeModifier get() = _vcVolume

    internal val progressiveLevels: ProgressiveLevelsModifier get() = _progressiveLevels

    override val mute: MuteFeature get() = _mute

    override val steeringOverride: SteeringOverrideFeature get() = _steeringOverride

    override val ambientBalance: AmbientBalanceModifier get() = _ambientBalance

    override val crosBalance: CrosBalanceModifier get() = _crosBalance

    override val tinnitusNoiser: TinnitusNoiserModifier get() = _tinnitusNoiser

    override val speechEnhancementFeature: SpeechEnhancementFeature get() = _speechEnhancementFeature

    /**
     * A new instance is built on every read, unlike the cached features above, so two reads never
     * return the same object. The same applies to the two properties below.
     */
    override val directionalityControlFeature: DirectionalityControlFeature
        get() =
            DirectionalityControlFeatureImpl(handler, logger)

    override val fittingIdFeature: FittingIdFeature get() = FittingIdFeatureImpl(handler, logger)

    override val noiseReductionFeature: NoiseReductionFeature
        get() =
            NoiseReductionFeatureImpl(handler, logger)

    /**
     * Held weakly, so the advanced service can be collected once callers drop it. The getter below
     * then builds a new one on demand.
     */
    private var _advancedRemoteControlService: WeakReference<AdvancedRemoteControlServiceImpl>? =
        null
    /**
     * Checks disposal once before entering the handler and again inside, because disposal can
     * happen in between. Throws InvalidRequest while the advanced service is unavailable. Reuses
     * the cached instance unless the reference is missing, cleared or points to a disposed
     * service, and builds a new one over the current remoteControl and programs otherwise.
     */
    override val advancedRemoteControlService: AdvancedRemoteControlService get() {
        throwIfDisposed()
        return handler.syncCond {
            throwIfDisposed()
            if (!advancedRemoteControlServiceAvailable.value) {
                logger.error(
                    tag = TAG,
                    text = "AdvancedRemoteControl not available."
                )
                throw SMException(
                    SMError.InvalidRequest(
                        InvalidRequestReason.InvalidState("AdvancedRemoteControl not available.")
                    )
                )
            }
            val existingAdvancedRemoteControlService = _advancedRemoteControlService?.get()
            if (_advancedRemoteControlService == null ||
                existingAdvancedRemoteControlService == null ||
                existingAdvancedRemoteControlService.disposed
            ) {
                _advancedRemoteControlService =
                    WeakReference(
                        AdvancedRemoteControlServiceImpl(
                            handler = handler,
                            logger = logger,
                            rcRemoteControl = remoteControl!!,
                            connectionService = connectionService,
                            programs = programs
                        )
                    )
            }
            // The instance built just above is held only weakly at this point, so this read can
            // return null. That case is raised as an InternalError.
            _advancedRemoteControlService?.get() ?: throw SMException(
                SMError.InternalError(
                    "Failed to instantiate AdvancedRemoteControlService."
                )
            )
        }
    }

    /**
     * All checks and the result reporting are done inside RenameAction.
     */
    override fun rename(
        program: Program,
        name: String,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        asyncCondCheckDisposed(
            notDisposedClause = "Cannot rename, reason: service disposed."
        ) {
            RenameAction(
                name = name,
                service = this,
                result = result,
                program = program
            )()
        }
    }

    /**
     * Checks run in this order and stop at the first failure: preset kit present
     * (RequestCanceled), service RUNNING, all devices running (both InvalidState), preset id known
     * (InternalError), preset custom and deletable (Unsupported). Each failure is logged and
     * reported exactly once. On success the result is left to DeleteCallback.
     */
    override fun delete(
        program: Program,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        asyncCondCheckDisposed(
            notDisposedClause = "Cannot delete, reason: service disposed."
        ) {
            val presetKit: PresetKitFeature? = presetKit

            if (presetKit == null) {
                logger.error(
                    tag = TAG,
                    text = "Cannot delete, reason: The presetKit feature is not available."
                )
                result?.invoke(
                    AsyncResult.Failure(
                        SMError.RequestCanceled(
                            "Cannot delete, reason: The presetKit feature is not available."
                        )
                    )
                )

                return@asyncCondCheckDisposed
            }

            if (serviceState.value != ServiceState.RUNNING) {
                logger.error(
                    tag = TAG,
                    text = "Cannot delete, reason: Service not running."
                )
                result?.invoke(
                    SMError.InvalidRequest(
                        InvalidRequestReason.InvalidState(
                            "Cannot delete, reason: Service not running."
                        )
                    ).toAsyncFailure<Unit, SMError>()
                )

                return@asyncCondCheckDisposed
            }

            if (!areAllDevicesRunning()) {
                logger.error(
                    tag = TAG,
                    text = "Cannot delete, reason: At least one device not running."
                )
                result?.invoke(
                    SMError.InvalidRequest(
                        InvalidRequestReason.InvalidState(
                            "Cannot delete, reason: At least one device not running."
                        )
                    ).toAsyncFailure<Unit, SMError>()
                )

                return@asyncCondCheckDisposed
            }

            // A null preset list is treated the same as an unknown id.
            val preset: Preset = presetKit.presets?.find { it.id == program.id }
                ?: run {
                    logger.error(
                        tag = TAG,
                        text = "Cannot delete, reason: Preset id not found."
                    )
                    result?.invoke(
                        SMError.InternalError(
                            "Cannot delete, reason: Preset id not found."
                        ).toAsyncFailure<Unit, SMError>()
                    )
                    return@asyncCondCheckDisposed
                }

            // Only custom presets carry a customization feature, so for any other preset this is
            // null.
            val deletablePreset: PresetCustomizationFeature? =
                (preset as? CustomPreset)?.presetCustomization

            // `!= true` rejects a non-custom preset (null), a missing customization and canDelete
            // == false alike. For example, a built-in preset yields null here and gets the "Only
            // custom presets" message.
            if (deletablePreset?.canDelete != true) {
                logger.error(
                    tag = TAG,
                    text = when (preset) {
                        is CustomPreset -> "Cannot delete, reason: Preset not deletable."
                        else -> "Cannot delete, reason: Only custom presets can be deleted."
                    }
                )
                val message: String = when (preset) {
                    is CustomPreset -> "Cannot delete, reason: Preset not deletable."
                    else -> "Cannot delete, reason: Only custom presets can be deleted."
                }
                result?.invoke(
                    SMError.InvalidRequest(
                        InvalidRequestReason.Unsupported(
                            message
                        )
                    ).toAsyncFailure<Unit, SMError>()
                )
                return@asyncCondCheckDisposed
            }

            logger.info(
                tag = TAG,
                text = "Deleting preset in RemoteControl"
            )

            // The result callback is invoked by DeleteCallback when the model answers, not here.
            deletablePreset.delete(
                DeleteCallback(result = result)
            )
        }
    }

    /**
     * Both optional-app-program calls pass only the result callback to their action, and run it
     * only if the service is not disposed.
     */
    override fun addOptionalAppProgram(program: Program, result: (AsyncResult<Unit, SMError>) -> Unit) {
        asyncCondCheckDisposed {
            AddOptionalAppProgramCallback(result)()
        }
    }

    override fun removeOptionalAppProgram(program: Program, result: (AsyncResult<Unit, SMError>) -> Unit) {
        asyncCondCheckDisposed {
            RemoveOptionalAppProgramAction(result)()
        }
    }

    /**
     * The check order differs from delete(): service RUNNING (InvalidState), then preset kit
     * present and preset id known (both InternalError).
     */
    override fun setActiveProgram(
        program: Program,
        result: (AsyncResult<Unit, SMError>) -> Unit
    ) {
        asyncCondCheckDisposed(
            notDisposedClause = "Cannot setActiveProgram, reason: service disposed"
        ) {
            if (serviceState.value != ServiceState.RUNNING) {
                logger.error(
                    tag = TAG,
                    text = "Cannot setActiveProgram, reason: Service not running"
                )
                result?.invoke(
                    SMError.InvalidRequest(
                        InvalidRequestReason.InvalidState(
                            "Cannot setActiveProgram, reason: Service not running"
                        )
                    ).toAsyncFailure<Unit, SMError>()
                )
                return@asyncCondCheckDisposed
            }

            if (presetKit == null) {
                logger.error(
                    tag = TAG,
                    text = "Cannot setActiveProgram, reason: PresetKit feature not available"
                )
                result?.invoke(
                    SMError.InternalError(
                        "Cannot setActiveProgram, reason: PresetKit feature not available"
                    ).toAsyncFailure<Unit, SMError>()
                )
                return@asyncCondCheckDisposed
            }

            val preset = presetKit?.presets?.find { it.id == program.id }
            if (preset == null) {
                logger.error(
                    tag = TAG,
                    text = "Cannot setActiveProgram, reason: Preset id not found."
                )
                result?.invoke(
                    SMError.InternalError(
                        "Cannot setActiveProgram, reason: Preset id not found."
                    ).toAsyncFailure<Unit, SMError>()
                )
                return@asyncCondCheckDisposed
            }

            // If the requested program is already active, success is reported without sending
            // anything to the device.
            if (activeProgram.value == program) {
                logger.info(
                    tag = TAG,
                    text = "Program activation skipped because not needed"
                )

                result?.invoke(Unit.toAsyncSuccess<Unit, SMError>())
                return@asyncCondCheckDisposed
            }

            logger.info(
                tag = TAG,
                text = "Activating preset in RemoteControl"
            )

            // Success is reported as soon as activate returns. activeProgram itself is not changed
            // here.
            preset.activate(false)
            result?.invoke(Unit.toAsyncSuccess<Unit, SMError>())
        }
    }

    override val persistency: PersistencyFeature get() = _persistency

    /**
     * The error callback is kept for later model warnings and errors (handleRcWarning,
     * handleRcError). The work lambda starts the connection service first, and only when that
     * succeeds runs StartRemoteControlAction.
     */
    override fun start(result: ((AsyncResult<Unit, SMError>) -> Unit)?, error: ((SMError) -> Unit)?) {
        logger.debug(
            tag = TAG,
            text = "Received request to start() (ServiceState:${serviceState.value})."
        )

        errorCallback = error
        checkAndStartService(
            result = result,
            work = {
                startConnectionService(
                    result = result,
                    onSuccess = {
                        StartRemoteControlAction(this)()
                    }
                )
            }
        )
    }

    /**
     * Allowed only from RUNNING or STARTING; any other state gets an InvalidState failure. The
     * result callback is kept and invoked once serviceState reaches STOPPED. The full chain is:
     * STOPPING, then model teardown or connection stop, then connection Disconnected, then
     * STOPPED.
     */
    override fun stop(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(
            tag = TAG,
            text = "Received request to stop() (ServiceState:${serviceState.value})."
        )
        asyncCondCheckDisposed(
            notDisposedClause = "Cannot stop(), reason: service is disposed"
        ) {
            if (serviceState.value != ServiceState.RUNNING &&
                serviceState.value != ServiceState.STARTING
            ) {
                logger.info(
                    tag = TAG,
                    text = "Cannot stop RemoteControlService, reason: service is already stopping/stopped"
                )
                result?.invoke(
                    SMError.InvalidRequest(
                        InvalidRequestReason.InvalidState(
                            "Cannot stop RemoteControlService, reason: service is already stopping/stopped"
                        )
                    ).toAsyncFailure<Unit, SMError>()
                )
                return@asyncCondCheckDisposed
            }
            // Cancels any pending delayed RC initialization so it cannot start a stopped session.
            rcInitializerTimer = null
            // Invoked and cleared in the STOPPED branch of handleServiceStateChangedEvent.
            stopResultCallback = result

            // If ConnectionService in DISCONNECTED state do not even start the stopping process
            // and go directly to STOPPED state so ConnectionService can be restarted.
            if (connectionService.state.value.isDisconnected) {
                logger.error(
                    tag = TAG,
                    text = "ConnectionService is disconnected. Stop it anyway to release connections."
                )
                // No disconnect event would arrive to finish a STOPPING phase here, so the state
                // goes straight to STOPPED. The STOPPED handler still tears down and stops the
                // connection.
                setServiceState(ServiceState.STOPPED)
                return@asyncCondCheckDisposed
            }
            logger.debug(
                tag = TAG,
                text = "Stopping..."
            )
            // Otherwise go into STOPPING state
            setServiceState(ServiceState.STOPPING)
        }
    }

    /**
     * Called by the service-state observer on each STARTING. It attaches
     * RegisterRemoteControlEventsHandler to remoteControl and stores the resulting cascade in
     * remoteControlCascade.
     */
    private fun registerRemoteControlEvents() {
        if (disposed) {
            logger.error(tag = TAG, text = "cannot register to RemoteControl events, reason: service disposed")
            return
        }
        logger.debug(
            tag = TAG,
            text = "Registering to RemoteControl events"
        )
        registrationCascade(::remoteControlCascade) {
            recurring(remoteControl, RegisterRemoteControlEventsHandler(this@BasicRemoteControlServiceImpl))
        }
    }

    /**
     * All work is done by DeviceInfoEventAction, and only while the service is not disposed.
     */
    internal fun handleDeviceInfoEvent(
        cascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>
    ) {
        asyncCondLogDisposed(
            notDisposedOption = { DeviceInfoEventAction(cascade, this)() },
            messageIfDisposed = "Cannot propagateDeviceInfoUp, reason: service disposed"
        )
    }

    /**
     * Unlike most handlers here, this one is not wrapped in the disposal check. presetKit is
     * refreshed on every event. The nested preset-kit listeners are registered only once at least
     * one side is ready and in sync. The Active property gets both a non-null and a nullable
     * handler.
     */
    internal fun handlePresetKitEvent(
        cascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>
    ) {
        presetKit = cascade.target.presetKit?.value
        if (cascade.target.modelState.isAtLeastOneHIReadyAndInSync()) {
            cascade.recurring(cascade.target.presetKit?.value) {
                handle(PresetKitFeatureTrackableProperty.Presets, PresetKitEventAction(this@BasicRemoteControlServiceImpl))
                handle(PresetKitFeatureTrackableProperty.Active, PresetKitEventRecurringCascade(this@BasicRemoteControlServiceImpl))
                handleNullable(PresetKitFeatureTrackableProperty.Active, PresetKitEventNullableCascade(this@BasicRemoteControlServiceImpl))
                handle(
                    PresetKitFeatureTrackableProperty.ToggleSequenceOrdering,
                    PresetKitEventToggleCascade(this@BasicRemoteControlServiceImpl)
                )
                handle(
                    PresetKitFeatureTrackableProperty.DeletablePresetsOnExceedingBaseProgramLimit,
                    PresetKitEventLogCascade(this@BasicRemoteControlServiceImpl)
                )
            }
        }
    }

    /**
     * Listens on the active preset for adjustment-state, can-start-adjustment and CROS-balance
     * changes. It then refreshes the modifier features for the new active preset.
     */
    internal fun handleActivePresetChangedEvent(
        cascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>
    ) {
        cascade.recurring(cascade.target?.active) {
            handleNullable(
                PresetTrackableProperty.ADJUSTMENT_STATE,
                PresetTrackableProperty.CAN_START_ADJUSTMENT,
                handler = ActivePresetChangedCallback(this@BasicRemoteControlServiceImpl)
            )
            handleNullable(
                event = PresetTrackableProperty.CAN_MODIFY_CROS_BALANCE,
                handler = ActivePresetRegistrationCallback(this@BasicRemoteControlServiceImpl)
            )
        }
        cascade.updateModifierFeaturesOnActivePresetChangedEvent()
    }

    /**
     * The target cascade is passed to UpdateModifierFeaturesAction, which runs only while the
     * service is not disposed.
     */
    private fun RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>
        .updateModifierFeaturesOnActivePresetChangedEvent() {
        asyncCondLogDisposed(
            notDisposedOption = UpdateModifierFeaturesAction(this, this@BasicRemoteControlServiceImpl),
            messageIfDisposed = "Cannot updateModifierFeaturesOnActivePresetChangedEvent, reason: service disposed"
        )
    }

    /**
     * Attaches a nullable recurring cascade to a preset's modifier feature.
     * ResettingFeatureCascade links that model feature to the matching SDK feature and preset.
     */
    @RegistrationCascadeMarker
    internal fun <T : Any>
        RegistrationCascade<*, *>.recurringResettingFeature(
        localTarget: ModifierFeature<out T, Unit>?,
        feature: FeatureImpl<T>,
        preset: Preset?
    ) {
        recurringAnyNullable(
            localTarget,
            ResettingFeatureCascade(feature, preset)
        )
    }

    /**
     * Updates the program list first. It then watches id, display name and original name on every
     * current preset, one PresetsChangedNameCascade per preset.
     */
    internal fun handlePresetsChangedEvent(
        cascade: RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>
    ) {
        cascade.propagateProgramsUp()
        cascade.target.presets.forEach { preset ->
            cascade.recurring(preset) {
                handleNullable(
                    PresetTrackableProperty.ID,
                    PresetTrackableProperty.DISPLAY_NAME,
                    PresetTrackableProperty.ORIGINAL_NAME,
                    handler = PresetsChangedNameCascade(this@BasicRemoteControlServiceImpl, preset)
                )
            }
        }
    }

    /**
     * The stored values are not replaced; observers are only notified again. programs always
     * fires. activatablePrograms fires only if it holds the preset's id, and activeProgram only if
     * it is that preset. For example, renaming preset 3 while program 3 is active but not
     * activatable notifies programs and activeProgram.
     */
    internal fun handlePresetIdNameChangeEvent(preset: Preset) {
        asyncCondLogDisposed(
            notDisposedOption = {
                programs.notifyObservers()
                activatablePrograms.value.find { it.id == preset.id }?.let {
                    activatablePrograms.notifyObservers()
                }
                activeProgram.value?.let {
                    if (it.id == preset.id) {
                        activeProgram.notifyObservers()
                    }
                }
            },
            messageIfDisposed = "Cannot handlePresetIdNameChangeEvent, reason: service disposed"
        )
    }

    /**
     * The actual list building is done by PropagateProgramsUpAction.
     */
    private fun RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>
        .propagateProgramsUp() {
        asyncCondLogDisposed(
            notDisposedOption = PropagateProgramsUpAction(this, this@BasicRemoteControlServiceImpl),
            messageIfDisposed = "Cannot propagateProgramsUp, reason: service disposed"
        )
    }

    /**
     * Recomputes availability from the given preset and logs the result together with its
     * canStartAdjustment.
     */
    internal fun <T : Preset> RegistrationCascade
        <BasicRemoteControlServiceImpl, T>.updateAdvancedRemoteControlServiceAvailableOnAdjustmentStateChangeEvent() {
        asyncCondLogDisposed(
            notDisposedOption = {
                advancedRemoteControlServiceAvailable.value =
                    isAdvancedRemoteControlServiceAvailable(target)
                logger.debug(
                    tag = this.TAG,
                    text = "AdvancedRemoteControlServiceAvailable: " +
                        "${advancedRemoteControlServiceAvailable.value} " +
                        "(canStartAdjustment:${target?.canStartAdjustment})."
                )
            },
            messageIfDisposed = "Cannot propagateAdvancedRemoteControlServiceAvailableUp, " +
                "reason: service disposed"
        )
    }

    /**
     * Safe to call when nothing is registered, because the cascade is null-checked.
     */
    private fun unregisterRemoteControlEvents() {
        logger.debug(
            tag = TAG,
            text = "Unregistering from RemoteControl events"
        )
        remoteControlCascade?.unregister()
        remoteControlCascade = null
    }

    /**
     * Registered on each STARTING and removed in the STOPPED branch.
     */
    private fun registerConnectionServiceEvents() {
        observeConnectionServiceEvents {
            handleConnectionServiceStateChanged(it)
        }
    }

    /**
     * Every branch first brings device states in line with the per-device connection states. It
     * then reacts based on the current serviceState. Every state except PartiallyConnected and
     * Disconnecting cancels a pending delayed initialization.
     */
    private fun handleConnectionServiceStateChanged(newState: ServiceConnectionState) {
        asyncCondLogDisposed(
            notDisposedOption = {
                logger.debug(
                    tag = TAG,
                    text = "Received ConnectionServiceState update. " +
                        "state: ${newState.TAG}, " +
                        "deviceStates:" +
                        newState.connectionsStates.mapKeys { pair -> pair.key.serialNumber }
                            .mapValues { pair -> pair.value.TAG }
                )

                when (newState) {
                    is ServiceConnectionState.Disconnected -> {
                        // A drop from RUNNING steps back to STARTING and tears the model down if
                        // it was initialized, so the next connection re-initializes it. A drop
                        // while STOPPING completes the stop by moving to STOPPED.
                        rcInitializerTimer = null
                        updateDeviceStateFromConnectionState(newState.connectionsStates)
                        when (serviceState.value) {
                            ServiceState.RUNNING -> {
                                setServiceState(ServiceState.STARTING)
                                if (rcAlreadyInitialized) {
                                    remoteControl?.tearDown()
                                }
                            }
                            ServiceState.STOPPING -> {
                                setServiceState(ServiceState.STOPPED)
                            }
                            else -> Unit
                        }
                    }

                    is ServiceConnectionState.Connecting -> {
                        // Same as Disconnected, except that a STOPPING service is left alone until
                        // the connection is actually down.
                        rcInitializerTimer = null
                        updateDeviceStateFromConnectionState(newState.connectionsStates)
                        when (serviceState.value) {
                            ServiceState.RUNNING -> {
                                setServiceState(ServiceState.STARTING)
                                if (rcAlreadyInitialized) {
                                    remoteControl?.tearDown()
                                }
                            }
                            else -> Unit
                        }
                    }

                    is ServiceConnectionState.PartiallyConnected -> {
                        updateDeviceStateFromConnectionState(newState.connectionsStates)

                        // Only connected devices get a client handle; the others are paired with
                        // null. For example, left Connected with handle 5 and right Connecting
                        // gives {(left, 5), (right, null)}.
                        val deviceClientHandles = newState.connectionsStates.map {
                            val deviceHandle = if (it.value is DeviceConnectionState.Connected) {
                                connectionService.clientHandles[it.key]
                            } else {
                                null
                            }
                            it.key to deviceHandle
                        }.toSet()

                        when (serviceState.value) {
                            ServiceState.STARTING, ServiceState.RUNNING -> {
                                // If rc is already initialized, the service is recovering from a partially
                                // connected state; otherwise the rc is initialized after a 3s delay.
                                if (rcAlreadyInitialized) {
                                    // While an advanced service exists, re-initialization waits
                                    // until that service changes state. Otherwise it is posted
                                    // straight to the handler.
                                    val serviceState =
                                        _advancedRemoteControlService?.get()?.serviceState
                                    if (serviceState != null) {
                                        // The token only exists after register returns. A shared
                                        // holder lets the callback read it later, for example to
                                        // unregister itself.
                                        val token = Ref.ObjectRef<ObserverToken?>()
                                        token.element = serviceState.register(
                                            ServiceStateChangedCallback(
                                                this,
                                                token,
                                                deviceClientHandles
                                            )
                                        )
                                    } else {
                                        rcInitializerDelegate(
                                            this,
                                            deviceClientHandles
                                        )
                                    }
                                } else {
                                    // Until the model has been initialized once, a partial
                                    // connection waits 3000 ms before initializing. A Connected,
                                    // Connecting or Disconnected state arriving within that window
                                    // cancels the task through the field setter. The task runs on
                                    // the Timer's own thread.
                                    rcInitializerTimer = Timer().schedule(3000L) {
                                        HandleConnectionServiceStateChangedTimerTask(this@BasicRemoteControlServiceImpl, deviceClientHandles).run()
                                    }
                                }
                            }
                            else -> Unit
                        }
                    }

                    is ServiceConnectionState.Connected -> {
                        // Mark devices that are not yet starting or running as starting.
                        newState.connectionsStates
                            .filter {
                                // Devices already STARTING or RUNNING keep their state. Any other
                                // device, including one with no entry yet (null), becomes
                                // STARTING. RUNNING is only set later, from the model state.
                                !listOf(
                                    DeviceState.STARTING,
                                    DeviceState.RUNNING
                                ).contains(deviceStates.value[it.key])
                            }
                            .forEach {
                                setDeviceState(device = it.key, state = DeviceState.STARTING)
                            }
                        rcInitializerTimer = null
                        // Initialize the remoteControl with the client handles of all devices.
                        val deviceClientHandles =
                            newState.connectionsStates.map { it.key to connectionService.clientHandles[it.key] }
                                .toSet()
                        initializeRC(deviceClientHandles)
                    }
                    is ServiceConnectionState.Disconnecting -> {
                        // serviceState is not changed here. Only the model is torn down, if it was
                        // initialized.
                        updateDeviceStateFromConnectionState(newState.connectionsStates)
                        if (rcAlreadyInitialized) {
                            remoteControl?.tearDown()
                        }
                    }
                }
            },
            messageIfDisposed = "Ignoring handleConnectionServiceStateChanged, reason: service disposed."
        )
    }

    /**
     * Posts RcInitializerDelegate onto the given service's handler, so it runs in the handler's
     * context even when called from the timer thread.
     */
    internal fun rcInitializerDelegate(
        impl: BasicRemoteControlServiceImpl,
        deviceClientHandles: Set<Pair<PairedDevice, Int?>>
    ) {
        impl.handler.asyncCond {
            RcInitializerDelegate(
                impl,
                deviceClientHandles
            )()
        }
    }

    /**
     * Connected is deliberately left unchanged. A device becomes RUNNING only when updateStateFrom
     * sees a ready model state.
     */
    private fun updateDeviceStateFromConnectionState(connectionStates: Map<PairedDevice, DeviceConnectionState>) {
        connectionStates.forEach { entry ->
            val device = entry.key
            when (entry.value) {
                is DeviceConnectionState.Connecting -> {
                    setDeviceState(device = device, state = DeviceState.STARTING)
                }
                is DeviceConnectionState.Disconnecting -> {
                    setDeviceState(device = device, state = DeviceState.STOPPING)
                }
                is DeviceConnectionState.Disconnected -> {
                    setDeviceState(device = device, state = DeviceState.STOPPED)
                }
                is DeviceConnectionState.Connected -> {
                    logger.debug(
                        tag = TAG,
                        text = "Received DeviceConnectionState.Connected for ${device.bluetoothName}." +
                            " Will wait for modelState to changed to ready and in sync to change state to running."
                    )
                }
            }
        }
    }

    /**
     * Acts only in STARTING or RUNNING. Devices are sorted into left and right by side. A device
     * with any other side is ignored, and a later device on the same side replaces an earlier one.
     * A side stays null when getRCDevice cannot build a device for it.
     */
    internal fun initializeRC(deviceClientHandles: Set<Pair<PairedDevice, Int?>>) {
        // Each entry is "bluetoothName:handle", for example "L1:5", or "L1:null" when the handle
        // is missing.
        val deviceNames = deviceClientHandles.map { "${it.first.bluetoothName}:${it.second}" }
        logger.debug(
            tag = TAG,
            text = "Received request to initializeRC() for devices:$deviceNames, serviceState:${serviceState.value}"
        )

        when (serviceState.value) {
            ServiceState.STARTING,
            ServiceState.RUNNING -> {
                var left: Pair<RCDevice, Int>? = null
                var right: Pair<RCDevice, Int>? = null
                deviceClientHandles.forEach {
                    when (it.first.side) {
                        Side.LEFT -> left = getRCDevice(it.first, it.second)
                        Side.RIGHT -> right = getRCDevice(it.first, it.second)
                        else -> Unit
                    }
                }

                val sides = SideRelated.Individual(lvalue = left, rvalue = right)

                // Maps each of the four predefined purposes to the matching name from the
                // localisation. The callback is null when no localisation is set.
                val callback =
                    predefinedCustomProgramLocalisation?.let {
                        object : PresetPurposeLocalizationCallback { override fun localize(purpose: PredefinedPresetPurpose) =
                            when (purpose) {
                                PredefinedPresetPurpose.TV -> it.tvName
                                PredefinedPresetPurpose.MUSIC -> it.musicName
                                PredefinedPresetPurpose.RESTAURANT -> it.restaurantName
                                PredefinedPresetPurpose.DNN_NOISE_REDUCTION -> it.dnnNoiseReductionName
                            }
                        }
                    }
                logger.debug(
                    tag = TAG,
                    text = "Initializing RC"
                )

                remoteControl?.initialize(
                    pairedDevices = sides,
                    presetLocalizationCallback = callback
                )
            }
            ServiceState.STOPPED,
            ServiceState.STOPPING -> {
                logger.debug(
                    tag = TAG,
                    text = "Ignoring initializeRc(), reason: service stopping/stopped"
                )
            }
        }
    }

    /**
     * The core variant picks the wrapper: the legacy variant wraps mcDevice, the native variant
     * wraps nativeDevice. The result is null if the device lacks the needed object. A missing
     * client handle becomes -1, so (device, null) becomes (wrapper, -1).
     */
    private fun getRCDevice(
        device: PairedDevice,
        clientHandle: Int?
    ): Pair<RCDevice, Int>? {
        return when (mobileCoreVariant) {
            MobileCoreVariant.LEGACY -> {
                device.mcDevice?.let { device ->
                    Pair(RCDeviceImpl(device), clientHandle ?: -1)
                }
            }
            MobileCoreVariant.NATIVE -> {
                device.nativeDevice?.let { device ->
                    Pair(NativeRemoteControlDevice(device, logger), clientHandle ?: -1)
                }
            }
        }
    }

    /**
     * Writes only when the state actually changes. deviceStates.value must be a mutable map: it is
     * changed in place, and because the reference stays the same, observers are notified
     * explicitly.
     */
    private fun setDeviceState(device: PairedDevice, state: DeviceState) {
        logger.debug(
            tag = TAG,
            text = "Received request to update device:${device.serialNumber} state to $state"
        )

        if (deviceStates.value[device] != state) {
            logger.debug(
                tag = TAG,
                text = "DeviceState of ${device.serialNumber} changed from ${deviceStates.value[device]} to $state."
            )
            (deviceStates.value as MutableMap<PairedDevice, DeviceState>)[device] = state
            deviceStates.notifyObservers()
        }
    }

    /**
     * Sets activeProgram from the event's preset id, but only while the service is not disposed.
     */
    internal fun handleActivePresetIdChangedEvent(cascade: RegistrationCascade<BasicRemoteControlServiceImpl, Preset>) {
        asyncCondLogDisposed(
            notDisposedOption = { cascade.propagateActiveProgramUp() },
            messageIfDisposed = "Cannot propagateActiveProgramUp, reason: service disposed"
        )
    }

    /**
     * Becomes null when no known program has the preset's id.
     */
    private fun RegistrationCascade<BasicRemoteControlServiceImpl, Preset>.propagateActiveProgramUp() {
        activeProgram.value = programs.value.find { it.id == target.id }
    }

    internal fun RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>.updateProgramsOnToggelOnToggleSequenceOrderingEvent() {
        asyncCondLogDisposed(
            notDisposedOption = { propagateProgramsOnToggleUp() },
            messageIfDisposed = "Cannot propagateProgramsOnToggleUp, reason: service disposed"
        )
    }

    /**
     * Keeps the order of programs, not the order of the toggle sequence. With programs [A(1),
     * B(2), C(3)] and ordering [3, 1], the result is [A, C].
     */
    private fun RegistrationCascade<BasicRemoteControlServiceImpl, PresetKitFeature>.propagateProgramsOnToggleUp() {
        programsOnToggle.value =
            programs.value.filter { target.toggleSequenceOrdering.contains(it.id) }
    }

    /**
     * True only when the service is RUNNING, the connection is fully Connected, and either the
     * preset allows starting an adjustment or an existing advanced service has not reached
     * STOPPED. That second case keeps the service available while it is in use even after
     * canStartAdjustment turns false.
     */
    private fun <T : Preset> isAdvancedRemoteControlServiceAvailable(target: T?): Boolean {
        return (
            serviceState.value == ServiceState.RUNNING &&
                connectionService.state.value is ServiceConnectionState.Connected &&
                (
                    target?.canStartAdjustment == true ||
                        (
                            _advancedRemoteControlService?.get() != null &&
                                _advancedRemoteControlService?.get()?.serviceState?.value != ServiceState.STOPPED
                            )
                    )
            )
    }

    /**
     * Every change goes through here so that entering STARTING also ensures the service-state
     * observer is registered.
     */
    internal fun setServiceState(newState: ServiceState) {
        logger.debug(
            tag = TAG,
            text = "ServiceState changed from ${serviceState.value} to $newState."
        )
        serviceState.value = newState

        when (newState) {
            ServiceState.STARTING -> registerServiceStateEvents()
            else -> Unit
        }
    }

    /**
     * STARTING registers model and connection events. STOPPING stops the advanced service, then
     * either tears the model down (its NOT_READY state later stops the connection in
     * handleModelStateEvent) or stops the connection directly if the model never initialized.
     * STOPPED tears down, stops the connection, reports stop() success once and drops connection
     * events. The service-state observer itself stays registered.
     */
    private fun handleServiceStateChangedEvent(newState: ServiceState) {
        asyncCondLogDisposed(
            notDisposedOption = {
                logger.debug(tag = TAG, text = "handleServiceStateChangedEvent (ServiceState:$newState).")
                when (newState) {
                    ServiceState.STARTING -> {
                        registerRemoteControlEvents()
                        registerConnectionServiceEvents()
                    }
                    ServiceState.STOPPING -> {
                        stopAdvancedRemoteControlServiceIfNotDisposed()
                        if (rcAlreadyInitialized) {
                            remoteControl?.tearDown()
                        } else {
                            connectionService.stop()
                        }
                    }
                    ServiceState.STOPPED -> {
                        remoteControl?.tearDown()
                        connectionService.stop()
                        stopResultCallback?.invoke(AsyncResult.Success(Unit))

                        stopResultCallback = null
                        unregisterConnectionServiceEvents()
                    }
                    else -> Unit
                }
            },
            messageIfDisposed = "Ignoring serviceStateChangedHandler, reason: service disposed."
        )
    }

    /**
     * Passes no result callback, so the outcome of stopping the advanced service is not reported.
     */
    private fun stopAdvancedRemoteControlServiceIfNotDisposed() {
        _advancedRemoteControlService?.get()?.takeIf { !it.disposed }?.stop(null)
    }

    /**
     * All work is done by LastWarningEventAction, and only while the service is not disposed.
     */
    internal fun handleLastWarningEvent(
        cascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>
    ) {
        asyncCondLogDisposed(
            notDisposedOption = LastWarningEventAction(cascade, this),
            messageIfDisposed = "Ignoring handleWarningEvent(), reason: service disposed"
        )
    }

    /**
     * Builds text such as "LEFT warning (code): message", or "SideIndependent warning ..." without
     * a side. The warning reaches the error callback, with WARNING severity, only when its code
     * maps to an SDK reason.
     */
    internal fun handleRcWarning(warning: RemoteControlWarning, side: Side?) {
        val sideText = side?.toString() ?: "SideIndependent"
        val text = "$sideText warning (${warning.code}): ${warning.message}"

        logger.warning(
            tag = TAG,
            text = "Handling warning: $text"
        )

        val reason = warning.code?.toSdkFailureReason(text)
        if (reason != null) {
            errorCallback?.invoke(
                SMError.RemoteControlFailure(reason = reason, severity = SMSeverity.WARNING)
            )
        }
    }

    internal fun handleLastErrorEvent(
        cascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>
    ) {
        asyncCondLogDisposed(
            notDisposedOption = LastErrorEventAction(cascade, this),
            messageIfDisposed = "Ignoring handleLastErrorEvent(), reason: service disposed"
        )
    }

    /**
     * The mapping returns both a reason and a stop flag. The service is stopped first, without a
     * result callback. The error is reported only when a reason exists, so an error can stop the
     * service without being reported.
     */
    internal fun handleRcError(error: RemoteControlError, side: Side?) {
        val sideText = side?.toString() ?: "SideIndependent"
        val text = "$sideText error (${error.code}): ${error.message}"

        logger.error(
            tag = TAG,
            text = "Handling error: $text"
        )

        val (reason, shouldStopService) = error.toBRCFailureReason(text, side)
        if (shouldStopService) {
            stop(result = null)
        }
        if (reason != null) {
            errorCallback?.invoke(SMError.RemoteControlFailure(reason))
        }
    }

    /**
     * Per-side model states update the matching device states first, then rcAlreadyInitialized.
     * After that the first matching rule changes the service: STOPPING with all sides NOT_READY
     * stops the connection; RUNNING with all NOT_READY, or any TEARING_DOWN, steps back to
     * STARTING; otherwise any side passing ModelStateReadyCheckB gives RUNNING. For example,
     * RUNNING with the left side TEARING_DOWN and the right side READY goes to STARTING.
     */
    internal fun handleModelStateEvent(
        cascade: RegistrationCascade<BasicRemoteControlServiceImpl, RemoteControl>
    ) {
        asyncCondLogDisposed(
            notDisposedOption = {
                logger.debug(
                    tag = cascade.TAG,
                    text = "ModelState updated, Left:" + cascade.target.modelState.lvalue +
                        " Right:" + cascade.target.modelState.rvalue +
                        " (ServiceState:" + serviceState.value + ")"
                )
                cascade.target.modelState.lvalue?.let { newState ->
                    devices.value.find { it.side == Side.LEFT }?.let { device ->
                        updateStateFrom(device, newState)
                    }
                }
                cascade.target.modelState.rvalue?.let { newState ->
                    devices.value.find { it.side == Side.RIGHT }?.let { device ->
                        updateStateFrom(device, newState)
                    }
                }

                if (cascade.target.modelState.all(RemoteControlModelState.NOT_READY)) {
                    rcAlreadyInitialized = false
                } else if (cascade.target.modelState.any(ModelStateReadyCheckA)) {
                    rcAlreadyInitialized = true
                }
                if (serviceState.value == ServiceState.STOPPING &&
                    cascade.target.modelState.all(RemoteControlModelState.NOT_READY)
                ) {
                    connectionService.stop()
                } else if (serviceState.value == ServiceState.RUNNING &&
                    cascade.target.modelState.all(RemoteControlModelState.NOT_READY)
                ) {
                    setServiceState(ServiceState.STARTING)
                } else if (serviceState.value == ServiceState.RUNNING &&
                    cascade.target.modelState.any(RemoteControlModelState.TEARING_DOWN)
                ) {
                    logger.debug(
                        tag = cascade.TAG,
                        text = "Stepping back to starting due to RC initiated tearDown sequence."
                    )
                    setServiceState(ServiceState.STARTING)
                } else if (serviceState.value != ServiceState.STOPPING &&
                    cascade.target.modelState.any(ModelStateReadyCheckB)
                ) {
                    setServiceState(ServiceState.RUNNING)
                }
            },
            messageIfDisposed = "Cannot handleModelStateEvent, reason: service disposed"
        )
    }

    /**
     * Both ready states mark the device RUNNING. INITIALIZING only downgrades a RUNNING device to
     * STARTING. Any other model state leaves the device state to the connection events.
     */
    private fun BasicRemoteControlServiceImpl.updateStateFrom(
        device: PairedDevice,
        state: RemoteControlModelState
    ) {
        when (state) {
            RemoteControlModelState.READY_AND_IN_SYNC_WITH_HD,
            RemoteControlModelState.READY -> {
                setDeviceState(device = device, state = DeviceState.RUNNING)
            }
            RemoteControlModelState.INITIALIZING -> {
                if (deviceStates.value[device] == DeviceState.RUNNING) {
                    setDeviceState(device = device, state = DeviceState.STARTING)
                }
            }
            else -> Unit
        }
    }

    /**
     * The existing token is reused, so at most one serviceState observer is registered until
     * unregisterServiceStateEvents clears it.
     */
    private fun registerServiceStateEvents() {
        if (disposed) {
            logger.error(
                tag = TAG,
                text = "Cannot register to ServiceState events, reason: service disposed."
            )
            return
        }
        logger.debug(
            tag = TAG,
            text = "Registering to ServiceState events, token(${(if (serviceStateToken == null) "null" else "already set")})."
        )

        serviceStateToken = serviceStateToken ?: serviceState.register({
            handleServiceStateChangedEvent(it)
        })
    }

    private var serviceStateToken: ObserverToken? = null
    private fun unregisterServiceStateEvents() {
        logger.debug(
            tag = TAG,
            text = "Unregistering from ServiceState events"
        )
        serviceStateToken?.unregister()
        serviceStateToken = null
    }

    /**
     * Called only from dispose().
     */
    private fun unregisterAllEvents() {
        logger.debug(
            tag = TAG,
            text = "Unregister for events (ServiceState:${serviceState.value})."
        )
        unregisterConnectionServiceEvents()
        unregisterRemoteControlEvents()
        unregisterServiceStateEvents()
    }

    /**
     * Runs under the handler and has no effect after the first call. stop() is called before
     * super.dispose() so that stop's own disposal check still passes. The advanced service is
     * disposed and all event registrations removed before the remote control is released through
     * rcFactory.
     */
    override fun dispose() {
        logger.debug(tag = TAG, text = "dispose()")
        handler.syncCond {
            if (!disposed) {
                logger.debug(tag = TAG, text = "Disposing...")
                stop(result = null)
                _advancedRemoteControlService?.get()?.dispose()
                unregisterAllEvents()
                rcFactory.disposeRemoteControl(devices = devices.value)
                super.dispose()
                logger.debug(tag = TAG, text = "Disposed.")
            } else {
                logger.debug(tag = TAG, text = "Already disposed.")
            }
        }
    }
}
