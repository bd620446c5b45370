/*
 * Implements the basic remote control service on top of three LDS services (self fitting, program
 * and control), all built from the shared LDS factory around one connection state provider for the
 * given devices. start stores the error callback, starts the connection service and the three LDS
 * services, then registers observers for connection state and program lists. stop unregisters the
 * program observers and stops everything. Its result is normally delivered only later, when the
 * connection service reports Disconnected while the service is STOPPING. Connection state changes
 * update the per-device states and move the service state through STARTING, RUNNING, STOPPING and
 * STOPPED. Program operations accept only LdsProgram instances, unwrap them to the LDS program and
 * pass the LDS result back through toSdk.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.model.programService.OptionalAppProgram
import com.galvemex.logandevicesupport.services.ControlService
import com.galvemex.logandevicesupport.services.ProgramService
import com.galvemex.logandevicesupport.services.SelfFittingService
import com.galvemex.logandevicesupport.utilities.ObserverToken
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.common.internal.asyncCond
import com.galvemex.mobilesdk.lds.LdsDeviceConnectionStateProvider
import com.galvemex.mobilesdk.lds.LdsManager
import com.galvemex.mobilesdk.lds.toSdk
import com.galvemex.mobilesdk.requiredinterface.RequiredInterface
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.common.PairedDevice
import com.galvemex.mobilesdk.services.common.ServiceState
import com.galvemex.mobilesdk.services.common.internal.connection.ConnectionService
import com.galvemex.mobilesdk.services.common.internal.connection.DeviceConnectionState
import com.galvemex.mobilesdk.services.common.internal.connection.ServiceConnectionState
import com.galvemex.mobilesdk.services.remotecontrol.AdvancedRemoteControlService
import com.galvemex.mobilesdk.services.remotecontrol.AmbientBalanceModifier
import com.galvemex.mobilesdk.services.remotecontrol.CrosBalanceModifier
import com.galvemex.mobilesdk.services.remotecontrol.DirectionalityControlFeature
import com.galvemex.mobilesdk.services.remotecontrol.FittingIdFeature
import com.galvemex.mobilesdk.services.remotecontrol.MuteFeature
import com.galvemex.mobilesdk.services.remotecontrol.NoiseReductionFeature
import com.galvemex.mobilesdk.services.remotecontrol.NoiseReductionModifier
import com.galvemex.mobilesdk.services.remotecontrol.PersistencyFeature
import com.galvemex.mobilesdk.services.remotecontrol.Program
import com.galvemex.mobilesdk.services.remotecontrol.SpeechEnhancementFeature
import com.galvemex.mobilesdk.services.remotecontrol.SteeringOverrideFeature
import com.galvemex.mobilesdk.services.remotecontrol.TinnitusNoiserModifier
import com.galvemex.mobilesdk.services.remotecontrol.VcVolumeModifier

internal class LdsBasicRemoteControlServiceImpl(
    devicesToUse: Set<PairedDevice>,
    requiredInterface: RequiredInterface,
    connectionService: ConnectionService
) : BasicRemoteControlServiceBase(devicesToUse, requiredInterface, connectionService) {

    /**
     * Each ServiceConnectionState is pushed into this provider by
     * handleConnectionServiceStateChange, and the three LDS services below are built with it, so
     * this is how they learn about connection changes.
     */
    private val deviceConnectionStateProvider = LdsDeviceConnectionStateProvider(devicesToUse)
    /**
     * Holds the tokens of the three program observers added by registerProgramServiceEvents.
     * unregisterProgramServiceEvents unregisters and clears them, so a later start begins with an
     * empty list.
     */
    private val observerTokens = mutableListOf<ObserverToken>()

    /**
     * The three LDS services share one connection state provider, and start and stop always start
     * or stop all three together.
     */
    internal val ldsSelfFittingService: SelfFittingService = LdsManager.sharedLdsFactory.getSelfFittingService(deviceConnectionStateProvider)
    internal val ldsProgramService: ProgramService = LdsManager.sharedLdsFactory.getProgramService(deviceConnectionStateProvider)
    internal val ldsControlService: ControlService = LdsManager.sharedLdsFactory.getControlService(deviceConnectionStateProvider)

    /**
     * Every device mapped to STOPPED. handleServiceConnectionStateDisconnected puts this map back
     * into deviceStates when a stop completes.
     */
    private val defaultDeviceStates = devicesToUse.associateWith { DeviceState.STOPPED }.toMutableMap()

    /**
     * Features get the bound errorCallbackFromFeature rather than the current errorCallback. They
     * are built at construction, before any start, yet their errors still reach whichever callback
     * the latest start stored.
     */
    private val vcVolumeImpl = LdsVcVolumeFeatureImpl(ldsControlService, this::errorCallbackFromFeature, handler, logger)
    override val vcVolume: VcVolumeModifier
        get() = vcVolumeImpl

    private val muteImpl = LdsMuteFeatureImpl(ldsControlService,
        errorCallback = this::errorCallbackFromFeature,
        handler = handler,
        logger = logger)
    override val mute: MuteFeature
        get() = muteImpl

    private val steeringOverrideImpl = LdsSteeringOverrideFeatureImpl(
        ldsControlService,
        errorCallback = this::errorCallbackFromFeature,
        handler = handler,
        logger = logger)
    override val steeringOverride: SteeringOverrideFeature
        get() = steeringOverrideImpl

    /**
     * This feature reports errors through errorCallbackFromFeature, so it uses the errorCallback
     * set by start.
     */
    override val ambientBalance: AmbientBalanceModifier = LdsAmbientBalanceFeatureImpl(ldsControlService, this::errorCallbackFromFeature, handler, logger)

    /**
     * Unlike the LDS-backed features, this one is built without the control service or an error
     * callback.
     */
    override val crosBalance: CrosBalanceModifier = CrosBalanceModifierImpl(handler, logger)

    private val tinnitusNoiserImpl: LdsTinnitusNoiseFeatureImpl = LdsTinnitusNoiseFeatureImpl(
        ldsControlService,
        errorCallback = this::errorCallbackFromFeature,
        handler = handler,
        logger = logger)

    override val tinnitusNoiser: TinnitusNoiserModifier
        get() = tinnitusNoiserImpl

    private val speechEnhancementImpl = LdsSpeechEnhancementFeature(ldsControlService, errorCallback = this::errorCallbackFromFeature, handler = handler, logger = logger)
    override val speechEnhancementFeature: SpeechEnhancementFeature
        get() = speechEnhancementImpl

    override val noiseReductionModifier: NoiseReductionModifier
        get() = NoiseReductionModifierImpl(handler, logger)

    private val noiseReductionImpl = LdsNoiseReductionFeatureImpl(
        controlService = ldsControlService,
        errorCallback = this::errorCallbackFromFeature,
        handler,
        logger
    )

    override val noiseReductionFeature: NoiseReductionFeature
        get() = noiseReductionImpl

    private val directionalityControlImpl = LdsDirectionalityControlFeature(ldsControlService, errorCallback = this::errorCallbackFromFeature, handler = handler, logger = logger)
    override val directionalityControlFeature: DirectionalityControlFeature
        get() = directionalityControlImpl

    /**
     * Once throwIfDisposed passes, reading this property always logs and throws SMException with
     * InvalidRequest and InvalidState, so callers must be ready to catch it.
     */
    override val advancedRemoteControlService: AdvancedRemoteControlService
        get() {
            throwIfDisposed()

            val errorMessage = "AdvancedRemoteControl not available."

            logger.error(TAG, errorMessage)
            throw SMException(
                SMError.InvalidRequest(
                    InvalidRequestReason.InvalidState(errorMessage)
                )
            )
        }

    /**
     * Backed by the self fitting service rather than the control service, and given no error
     * callback.
     */
    private val fittingIdImpl = LdsFittingIdFeatureImpl(ldsSelfFittingService, handler = handler, logger = logger)
    override val fittingIdFeature: FittingIdFeature
        get() = fittingIdImpl

    /**
     * Built only from handler and logger, with no LDS service behind it.
     */
    private val persistencyFeature = PersistencyFeatureImpl(handler = handler, logger = logger)
    override val persistency: PersistencyFeature
        get() = persistencyFeature


    /**
     * errorCallback is read at call time, so an error raised while it is null is dropped.
     */
    private fun errorCallbackFromFeature(error: SMError) {
        errorCallback?.invoke(error)
    }

    /**
     * Checks run in a fixed order: name validation, then the same-name shortcut, then the
     * LdsProgram type check. For example, renaming a program whose customName is "Home" to "Home"
     * reports Success without calling the program service.
     */
    override fun rename(program: Program, name: String, result: (AsyncResult<Unit, SMError>) -> Unit) {
        asyncCondCheckDisposed("Cannot rename, reason: service disposed.") {
            // A non-null return is the SMError to report. Null means the name passed validation
            // and the remaining checks run.
            val validateResult = AdvancedRemoteControlServiceImpl.validateName(name)
            if (validateResult != null) {
                result?.invoke(AsyncResult.Failure(validateResult))
            } else if (name == program.customName) {
                logger.info(TAG, "Cannot rename, reason: new program name is equal to the old name.")
                result?.invoke(AsyncResult.Success(Unit))
            } else {
                (program as? LdsProgram)?.let {
                    logger.info(TAG, "Renaming program in LdsProgramService.")
                    ldsProgramService.setProgramName(
                        it.ldsProgram,
                        name
                    ) { programRenameRes: LDSResult<Unit> ->
                        result?.invoke(programRenameRes.toSdk { })
                    }
                } ?: run {
                    logger.info(TAG, "Cannot rename, reason: program is not of type LdsProgram.")
                    result?.invoke(AsyncResult.Failure(SMError.InvalidArgument(
                        InvalidArgumentReason.InvalidArgument("Cannot rename, reason: program is not of type LdsProgram.")
                    )))
                }
            }
        }
    }

    override fun delete(program: Program, result: (AsyncResult<Unit, SMError>) -> Unit) {
        // LDS programs cannot be deleted
        asyncCondCheckDisposed {
            // Every call fails with Unsupported, whatever program is passed.
            result?.invoke(
                AsyncResult.Failure(SMError.InvalidRequest(
                    InvalidRequestReason.Unsupported())
                )
            )
        }
    }

    /**
     * There are two distinct rejections, both InvalidArgument with slightly different messages: a
     * Program that is not an LdsProgram, and an LdsProgram whose wrapped program is not an
     * OptionalAppProgram.
     */
    override fun addOptionalAppProgram(program: Program, result: (AsyncResult<Unit, SMError>) -> Unit) {
        asyncCondCheckDisposed {
            (program as? LdsProgram)?.let {
                if (it.ldsProgram !is OptionalAppProgram) {
                    logger.info(TAG, "Cannot add optional app program, reason: the program is not of type OptionalApp.")
                    result?.invoke(
                        AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Cannot add optional app program, reason: the program is not of type OptionalApp.")))
                    )
                    // Leaves the whole queued block, so the elvis fallback below cannot also run
                    // and report a second failure.
                    return@asyncCondCheckDisposed
                } else {
                    logger.info(TAG, "Add optional app program.")
                    ldsProgramService.addOptionalAppProgram(it.ldsProgram as OptionalAppProgram) { addRes: LDSResult<Unit> ->
                        result?.invoke(addRes.toSdk { })
                    }
                }
            } ?: run {
                logger.info(TAG, "Cannot add optional app program, reason: program is not of type OptionalApp.")
                result?.invoke(
                    AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Cannot add optional app program, reason: program is not of type OptionalApp.")))
                )
            }
        }
    }

    /**
     * Follows the same checks and failure paths as addOptionalAppProgram, but forwards to
     * removeOptionalAppProgram.
     */
    override fun removeOptionalAppProgram(program: Program, result: (AsyncResult<Unit, SMError>) -> Unit) {
        asyncCondCheckDisposed {
            (program as? LdsProgram)?.let {
                if (it.ldsProgram !is OptionalAppProgram) {
                    logger.info(TAG, "Cannot remove optional app program, reason: the program is not of type OptionalApp.")
                    result?.invoke(
                        AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Cannot remove optional app program, reason: the program is not of type OptionalApp.")))
                    )
                    return@asyncCondCheckDisposed
                } else {
                    logger.info(TAG, "Remove optional app program.")
                    ldsProgramService.removeOptionalAppProgram(it.ldsProgram as OptionalAppProgram) { removeRes: LDSResult<Unit> ->
                        result?.invoke(removeRes.toSdk { })
                    }
                }
            } ?: run {
                logger.info(TAG, "Cannot remove optional app program, reason: program is not of type OptionalApp.")
                result?.invoke(
                    AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Cannot remove optional app program, reason: program is not of type OptionalApp.")))
                )
            }
        }
    }

    /**
     * Any LdsProgram is forwarded without further checks. The activeProgram value is updated only
     * by the observer in registerProgramServiceEvents, not by this callback.
     */
    override fun setActiveProgram(program: Program, result: (AsyncResult<Unit, SMError>) -> Unit) {
        asyncCondCheckDisposed("Cannot setActiveProgram, reason: service disposed") {
            (program as? LdsProgram)?.let {
                ldsProgramService.setActiveProgram(it.ldsProgram) { programActivateRes: LDSResult<Unit> ->
                    result?.invoke(programActivateRes.toSdk { })
                }
            } ?: run {
                logger.info(TAG, "Cannot activate program, reason: program is not of type LdsProgram.")
                result?.invoke(
                    AsyncResult.Failure(SMError.InvalidArgument(InvalidArgumentReason.InvalidArgument("Cannot activate program, reason: program is not of type LdsProgram.")))
                )
            }
        }
    }

    override fun start(
        result: ((AsyncResult<Unit, SMError>) -> Unit)?,
        error: ((SMError) -> Unit)?
    ) {
        logger.debug(TAG, "Received request to start LdsBasicRemoteControlService")
        // Assigned before checkAndStartService runs, so the stored error callback is replaced even
        // if this start request is then rejected.
        errorCallback = error
        checkAndStartService(result) {
            startConnectionService(result) {
                // STARTING is set before the LDS services start and the observers are registered.
                // A later Connected or PartiallyConnected state then finds STARTING and moves the
                // service to RUNNING.
                setServiceState(ServiceState.STARTING)
                ldsSelfFittingService.start()
                ldsProgramService.start()
                ldsControlService.start()
                registerConnectionServiceEvents()
                registerProgramServiceEvents()
            }
        }
    }

    override fun stop(result: ((AsyncResult<Unit, SMError>) -> Unit)?) {
        logger.debug(TAG, "Received request to stop LdsBasicRemoteControlService")
        // Checked once synchronously here, and again inside the queued block because dispose may
        // run before that block executes.
        throwIfDisposed()

        handler.asyncCond {
            if (checkAndLogIfDisposed("Cannot stop the LdsBasicRemoteControlService, reason: service is disposed")) {
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Cannot stop the LdsBasicRemoteControlService, reason: service is disposed"))))
                return@asyncCond
            }

            // Only STARTING or RUNNING can be stopped. STOPPING or STOPPED gets an InvalidState
            // failure.
            if (!canServiceBeStopped(serviceState.value)) {
                logger.debug(TAG, "Cannot stop LdsBasicRemoteControlService, reason: service already stopping/stopped")
                result?.invoke(AsyncResult.Failure(SMError.InvalidRequest(InvalidRequestReason.InvalidState("Cannot stop LdsBasicRemoteControlService, reason: service already stopping/stopped"))))
                return@asyncCond
            }
            // The program observers are registered again by the next start.
            unregisterProgramServiceEvents()

            // Short path: the service goes straight to STOPPED and reports success at once. It
            // skips STOPPING, the stored stop callback and stopping the three LDS services.
            if (connectionService.state.value.isDisconnected) {
                logger.debug(TAG, "ConnectionService is disconnected. Stop it anyway to release connections.")
                connectionService.stop()
                setServiceState(ServiceState.STOPPED)
                result?.invoke(AsyncResult.Success(Unit))
                return@asyncCond
            }

            logger.debug(TAG, "Stopping LdsBasicRemoteControlService")
            // Kept until handleServiceConnectionStateDisconnected sees STOPPING, invokes it and
            // clears it. Until the connection service reports Disconnected, the caller of stop
            // receives no result.
            stopResultCallback = result

            // STOPPING must be set before connectionService.stop. Otherwise the Disconnected state
            // that follows would not be recognised as the end of this stop.
            setServiceState(ServiceState.STOPPING)
            connectionService.stop()
            ldsSelfFittingService.stop()
            ldsProgramService.stop()
            ldsControlService.stop()
        }
    }

    /**
     * Removes the program observers and disposes the seven control-service features that are held
     * in private fields, then hands over to the base dispose.
     */
    override fun dispose() {
        unregisterProgramServiceEvents()
        muteImpl.dispose()
        speechEnhancementImpl.dispose()
        steeringOverrideImpl.dispose()
        tinnitusNoiserImpl.dispose()
        directionalityControlImpl.dispose()
        noiseReductionImpl.dispose()
        vcVolumeImpl.dispose()

        super.dispose()
    }

    //region Service lifetime

    private fun setServiceState(state: ServiceState) {
        // Every service state change in this class goes through here, so each transition is logged
        // with its new value.
        serviceState.value = state
        logger.debug(TAG, "ServiceState updated to ${serviceState.value}")
    }

    private fun registerConnectionServiceEvents() {
        observeConnectionServiceEvents {
            handleConnectionServiceStateChange(it)
        }
    }

    private fun registerProgramServiceEvents() {
        // Each observer wraps the LDS objects in LdsProgram together with the control service's
        // supportedAdjustmentsFeature, then applies the update inside asyncCondLogDisposed. A null
        // active program leaves activeProgram null.
        observerTokens += ldsProgramService.getActiveProgram().register(true) {
            asyncCondLogDisposed {
                val program = it?.let { LdsProgram(it, ldsControlService.supportedAdjustmentsFeature) }
                activeProgram.value = program
            }
        }

        // Available programs feed activatablePrograms, while supported programs below feed
        // programs.
        observerTokens += ldsProgramService.getAvailablePrograms().register(true) {
            asyncCondLogDisposed {
                val programs = it.map { LdsProgram(it, ldsControlService.supportedAdjustmentsFeature) }
                activatablePrograms.value = programs
            }
        }

        observerTokens += ldsProgramService.getSupportedPrograms().register(true) {
            asyncCondLogDisposed {
                val programs = it.map { LdsProgram(it, ldsControlService.supportedAdjustmentsFeature) }
                this.programs.value = programs
            }
        }
    }

    private fun unregisterProgramServiceEvents() {
        observerTokens.forEach { it.unregister() }
        observerTokens.clear()
    }

    private fun handleConnectionServiceStateChange(state: ServiceConnectionState) {
        // Checked before queuing and again inside the queued block, since dispose can happen
        // between the two.
        if (disposed) {
            logger.info(TAG, "Service is disposed, ignoring ServiceConnectionState change")
            return
        }

        handler.asyncCond {
            if (checkAndLogIfDisposed()) {
                return@asyncCond
            }

            // Device states and the connection state provider are updated for every state, before
            // the branch that may change the service state.
            updateDeviceStatesAndNotify(state.connectionsStates)
            deviceConnectionStateProvider.newConnectionState(state)

            when (state) {
                is ServiceConnectionState.Connecting -> {
                    handleServiceConnectionStateConnecting()
                }
                is ServiceConnectionState.Connected,
                is ServiceConnectionState.PartiallyConnected -> {
                    // PartiallyConnected is treated exactly like Connected here.
                    handleServiceConnectionStateConnected()
                }
                is ServiceConnectionState.Disconnected -> {
                    handleServiceConnectionStateDisconnected()
                }
            }
        }
    }

    private fun updateDeviceStatesAndNotify(newDeviceStateMap: Map<PairedDevice, DeviceConnectionState>) {
        // Entries are written into the map object that deviceStates already holds. notifyObservers
        // is then called explicitly after that map is assigned back.
        val updatedDeviceStateList = deviceStates.value as MutableMap<PairedDevice, DeviceState>
        // Devices missing from the new map, and null states, keep their current DeviceState. For
        // example, with devices A and B and a new map {A: Connected}, A becomes RUNNING and B is
        // left unchanged.
        deviceStates.value.forEach {
            when  {
                newDeviceStateMap.containsKey(it.key) -> {
                    when (newDeviceStateMap[it.key]) {
                        DeviceConnectionState.Connected -> {
                            updatedDeviceStateList[it.key] = DeviceState.RUNNING
                        }
                        DeviceConnectionState.Connecting -> {
                            updatedDeviceStateList[it.key] = DeviceState.STARTING
                        }
                        DeviceConnectionState.Disconnecting -> {
                            updatedDeviceStateList[it.key] = DeviceState.STOPPING
                        }
                        is DeviceConnectionState.Disconnected -> {
                            updatedDeviceStateList[it.key] = DeviceState.STOPPED
                        }
                        null -> {
                        }
                    }
                }
                else -> {
                }
            }
        }

        deviceStates.value = updatedDeviceStateList
        deviceStates.notifyObservers()
    }

    private fun handleServiceConnectionStateConnected() {
        // Only STARTING moves to RUNNING. A STOPPING service stays STOPPING even if a connected
        // state arrives.
        if (serviceState.value == ServiceState.STARTING) {
            setServiceState(ServiceState.RUNNING)
        }
    }

    private fun handleServiceConnectionStateConnecting() {
        // A reconnect while RUNNING drops the service back to STARTING. The next Connected or
        // PartiallyConnected state then returns it to RUNNING.
        if (serviceState.value == ServiceState.RUNNING) {
            setServiceState(ServiceState.STARTING)
        }
    }

    private fun handleServiceConnectionStateDisconnected() {
        // Disconnected only finishes an ongoing stop. A disconnect while STARTING or RUNNING
        // leaves the service state unchanged, although the device states were already set to
        // STOPPED by updateDeviceStatesAndNotify.
        if (serviceState.value == ServiceState.STOPPING) {
            logger.debug(TAG, "Connection service disconnected, " +
                    "setting service state to STOPPED and cleaning up")

            // Connection observers are removed only here, when a stop completes. The short path in
            // stop does not reach this line.
            unregisterConnectionServiceEvents()
            setServiceState(ServiceState.STOPPED)
            stopResultCallback?.invoke(AsyncResult.Success(Unit))
            stopResultCallback = null

            // Resets every device to STOPPED, using the map built at construction.
            deviceStates.value = defaultDeviceStates
        }
    }


    private fun canServiceBeStopped(state: ServiceState): Boolean {
        return when (state) {
            ServiceState.STARTING,
            ServiceState.RUNNING -> {
                true
            }
            else -> {
                false
            }
        }
    }
}
