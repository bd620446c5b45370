/*
 * Owns a fixed set of control features built by FeatureProvider over the shared devices and keeps
 * their values and availability in step with device connections. On connect it registers once for
 * active program changes and asks the program instance factory to read program data. When that
 * read succeeds, it issues one batched read per device, and each feature parses its part from that
 * single result. Active program changes decide whether directionality, speech enhancement and
 * noise reduction are available, and the resulting Program is published through activeProgram.
 * Object notifications trigger new reads of the active scenario context and mic attenuation, and
 * disconnects drop each device's notification subscription and, once no device is connected, the
 * shared observer tokens.
 */
package com.galvemex.logandevicesupport.services.internal

import com.galvemex.communicationtypes.generated.ActiveScenarioContext
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.logandevicesupport.TAG
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.LoganObjectNotification
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.internal.ActiveScenarioContextFeatureImpl
import com.galvemex.logandevicesupport.features.internal.AmbientBalanceFeatureImpl
import com.galvemex.logandevicesupport.features.internal.AmbientBalanceRange
import com.galvemex.logandevicesupport.features.internal.BassTrebleFeatureImpl
import com.galvemex.logandevicesupport.features.internal.DirectionalityControlFeatureImpl
import com.galvemex.logandevicesupport.features.internal.FeatureProvider
import com.galvemex.logandevicesupport.features.internal.MicAttenuationFeatureImpl
import com.galvemex.logandevicesupport.features.internal.NoiseReductionFeatureImpl
import com.galvemex.logandevicesupport.features.internal.SpeechEnhancementFeatureImpl
import com.galvemex.logandevicesupport.features.internal.SteeringOverrideFeatureImpl
import com.galvemex.logandevicesupport.features.internal.SupportedAdjustmentsFeatureImpl
import com.galvemex.logandevicesupport.features.internal.TinnitusNoiserFeatureImpl
import com.galvemex.logandevicesupport.features.internal.VolumeFeatureImpl
import com.galvemex.logandevicesupport.features.internal.VolumeRangeOffset
import com.galvemex.logandevicesupport.features.internal.WindNoiseCancellerFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.A2DPFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.DynamicProgramFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.OptionalAppProgramFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.ProgramSequenceFeatureImpl
import com.galvemex.logandevicesupport.features.model.SteeringOverride
import com.galvemex.logandevicesupport.features.model.SupportedFeatures
import com.galvemex.logandevicesupport.features.model.TinnitusNoiseSet
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstance
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstanceFactory
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateProvider
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.requiredInterface.ObjectNotificationObserver
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.services.ControlService
import com.galvemex.logandevicesupport.services.internal.programService.CustomProgramNameRepository
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.ObserverToken
import com.galvemex.logandevicesupport.utilities.coroutines.ioDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Acts as its own ObjectNotificationObserver: onConnected registers this instance, so the device's
 * object notifications arrive in notify.
 */
internal class ControlServiceImpl(private val deviceConnectionStateProvider: DeviceConnectionStateProvider) :
    LDSServiceImpl(deviceConnectionStateProvider), ControlService,
    ObjectNotificationObserver {
    /**
     * Each feature is registered with the base class through addFeature and cast back to its
     * concrete type; the cast throws ClassCastException if FeatureProvider returns a different
     * type.
     */
    override val programSequenceFeature: ProgramSequenceFeatureImpl =
        addFeature(FeatureProvider.getProgramSequenceFeature(devices)) as ProgramSequenceFeatureImpl
    override val supportedAdjustmentsFeature: SupportedAdjustmentsFeatureImpl =
        addFeature(FeatureProvider.getSupportedAdjustmentsFeature(devices)) as SupportedAdjustmentsFeatureImpl
    override val bassTrebleFeature: BassTrebleFeatureImpl =
        addFeature(FeatureProvider.getBassTrebleFeature(devices)) as BassTrebleFeatureImpl
    override val tinnitusNoiseFeature: TinnitusNoiserFeatureImpl =
        addFeature(FeatureProvider.getTinnitusNoiseFeature(devices)) as TinnitusNoiserFeatureImpl
    override val windNoiseCancellerFeature: WindNoiseCancellerFeatureImpl =
        addFeature(FeatureProvider.getWncFeature(devices)) as WindNoiseCancellerFeatureImpl
    override val steeringOverrideFeature: SteeringOverrideFeatureImpl =
        addFeature(FeatureProvider.getSteeringOverrideFeature(devices)) as SteeringOverrideFeatureImpl
    override val noiseReductionFeature: NoiseReductionFeatureImpl =
        addFeature(FeatureProvider.getNoiseReductionFeature(devices)) as NoiseReductionFeatureImpl
    override val speechEnhancementFeature: SpeechEnhancementFeatureImpl =
        addFeature(FeatureProvider.getSpeechEnhancementFeature(devices)) as SpeechEnhancementFeatureImpl
    override val directionalityFeature: DirectionalityControlFeatureImpl =
        addFeature(FeatureProvider.getDirectionalityFeature(devices)) as DirectionalityControlFeatureImpl
    override val ambientBalanceFeature: AmbientBalanceFeatureImpl =
        addFeature(FeatureProvider.getAmbientBalanceFeature(devices)) as AmbientBalanceFeatureImpl
    override val micAttenuationFeature: MicAttenuationFeatureImpl =
        addFeature(FeatureProvider.getMicAttenuationFeature(devices)) as MicAttenuationFeatureImpl
    override val volumeFeature: VolumeFeatureImpl =
        addFeature(FeatureProvider.getVolumeFeature(devices)) as VolumeFeatureImpl
    /**
     * Starts as null and is set from the factory's active program instance, either by the observer
     * registered on connect or after each control read.
     */
    override val activeProgram: Observable<Program?> = Observable(null)

    private val a2DPFeature =
        addFeature(FeatureProvider.getA2DPFeature(devices)) as A2DPFeatureImpl

    private val dynamicProgramFeature: DynamicProgramFeatureImpl =
        addFeature(FeatureProvider.getDynamicProgramFeature(devices)) as DynamicProgramFeatureImpl
    private val optionalAppProgramFeature: OptionalAppProgramFeatureImpl =
        addFeature(FeatureProvider.getOptionalAppProgramFeature(devices)) as OptionalAppProgramFeatureImpl
    /**
     * Unlike the features around it, this is not passed through addFeature; it receives connection
     * states and scenario contexts, exposes the active instance and supplies the custom program
     * name repository.
     */
    private val programInstanceFactory: ProgramInstanceFactory =
        FeatureProvider.getProgramInstanceFactory(devices)
    private val activeScenarioContextFeature: ActiveScenarioContextFeatureImpl =
        addFeature(FeatureProvider.getActiveScenarioContextFeature(devices)) as ActiveScenarioContextFeatureImpl
    /**
     * Holds tokens from registrations that cover all devices; they are unregistered and cleared
     * only in onDisconnected once no device remains connected.
     */
    private val observerTokens: MutableList<ObserverToken> = mutableListOf()
    private val customProgramNameRepository: CustomProgramNameRepository =
        programInstanceFactory.customProgramNameRepository
    private var activeProgramTokenAdded: Boolean = false

    override fun updateFeatureValuesOnConnected(device: LDSDevice) {
        // The active program observer is registered only once per connection cycle, even when
        // several devices connect. onDisconnected unregisters every token and resets this flag once
        // no device is connected, so the next connection registers it again.
        if (!activeProgramTokenAdded) {
            // Null instances are ignored, so activeProgram keeps its last value instead of
            // returning to null. Feature availability is updated before activeProgram is
            // published, so observers of activeProgram see feature states that already match the
            // new program.
            val activeProgramObservable: ObserverToken =
                programInstanceFactory.activeProgramInstanceObservable.register(
                    true,
                ) { instance ->
                    if (instance == null) return@register
                    checkFeatureStatesBasedOnActiveProgram(instance)
                    activeProgram.value =
                        programInstanceFactory.toProgram(
                            instance,
                            instance,
                            customProgramNameRepository,
                        )
                }
            observerTokens.add(activeProgramObservable)
            activeProgramTokenAdded = true
        }

        // The factory is told that the device is connected before any program or control read is
        // issued.
        programInstanceFactory.setDeviceConnectionState(
            device,
            DeviceConnectionState.CONNECTED,
        )
        // The factory first reads the program features for all devices, and the control read
        // follows only on success. A Failure ends the chain with no control read. Example: with
        // two devices and a successful program read, two batched control reads run, and each is
        // parsed against its own device.
        programInstanceFactory.createReadRequestsAndReadFrom(
            devices,
            programSequenceFeature,
            optionalAppProgramFeature,
            dynamicProgramFeature,
            a2DPFeature,
        ) { result ->
            if (result is LDSResult.Failure) return@createReadRequestsAndReadFrom
            // The lambda parameter shadows the connected device, so every device in devices is
            // read again on each connect, including devices read on an earlier connect.
            devices.forEach { device ->
                createReadRequestsAndReadFrom(
                    device,
                ) { result ->
                    parseAndSetReadResult(device, result)
                }
            }
        }
        // The wind noise canceller is read only for the newly connected device, on its own
        // coroutine, so it runs independently of the program read chain above.
        CoroutineScope(ioDispatchers).launch {
            windNoiseCancellerFeature.read(device)
        }
    }

    /**
     * Derives availability from whether the active program is manual. Only a manual program makes
     * speech enhancement and noise reduction available, and directionality also needs to be
     * enabled for the program's identifier. A feature already marked NOT_SUPPORTED keeps that
     * state.
     */
    private fun checkFeatureStatesBasedOnActiveProgram(activeProgramInstance: ProgramInstance?) {
        if (activeProgramInstance == null) return
        // Ambient balance and tinnitus noise receive the new program together with the supported
        // adjustments, whatever the manual flag is.
        ambientBalanceFeature.programChanged(activeProgramInstance, supportedAdjustmentsFeature)
        tinnitusNoiseFeature.programChanged(activeProgramInstance, supportedAdjustmentsFeature)
        val isManualProgram = activeProgramInstance.isManualProgram
        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG,
            TAG,
            "ACTIVE PROGRAM SET TO: $activeProgramInstance - isMANUAL-PROGRAM - $isManualProgram)",
        )
        var newFeatureState = FeatureState.NOT_AVAILABLE
        if (isManualProgram) {
            newFeatureState = FeatureState.AVAILABLE
        }

        // Manual and enabled gives AVAILABLE; manual but not enabled, or not manual at all, gives
        // NOT_AVAILABLE.
        if (directionalityFeature.featureStates.value != FeatureState.NOT_SUPPORTED) {
            val isSupported: Boolean = directionalityFeature.isEnabled(activeProgramInstance.identifier)
            val newDirectionalityState: FeatureState =
                if (newFeatureState == FeatureState.AVAILABLE) {
                    if (!isSupported) {
                        FeatureState.NOT_AVAILABLE
                    } else {
                        FeatureState.AVAILABLE
                    }
                } else {
                    FeatureState.NOT_AVAILABLE
                }
            directionalityFeature.featureStates.value = newDirectionalityState
            // The current directionality value is read only once the feature has become available.
            if (newDirectionalityState == FeatureState.AVAILABLE) {
                directionalityFeature.read { result ->
                }
            }
        }

        if (speechEnhancementFeature.featureStates.value != FeatureState.NOT_SUPPORTED) {
            speechEnhancementFeature.featureStates.value = newFeatureState
        }
        if (noiseReductionFeature.featureStates.value != FeatureState.NOT_SUPPORTED) {
            noiseReductionFeature.featureStates.value = newFeatureState
        }

        // These reads depend on the manual flag alone; the NOT_SUPPORTED checks above do not gate
        // them.
        if (newFeatureState == FeatureState.AVAILABLE) {
            speechEnhancementFeature.read { result ->
            }
            noiseReductionFeature.read { result ->
            }
        }
    }

    /**
     * Collects the read requests of the control features for one device, including the
     * directionality config table, and sends them as one read. The completion receives the
     * combined result on an IO coroutine, not on the caller's thread.
     */
    private fun createReadRequestsAndReadFrom(
        device: LDSDevice,
        completion: (result: ReadSamObjectResult) -> Unit,
    ) {
        val controlFeatures = mutableListOf<SamReadObjectRequest>()
        controlFeatures += activeScenarioContextFeature.createReadObjectRequest(device)
        controlFeatures += supportedAdjustmentsFeature.createReadObjectRequest(device)
        controlFeatures += bassTrebleFeature.createReadObjectRequest(device)
        controlFeatures += steeringOverrideFeature.createReadObjectRequest(device)
        controlFeatures += micAttenuationFeature.createReadObjectRequest(device)
        controlFeatures += ambientBalanceFeature.createReadObjectRequest(device)
        controlFeatures += tinnitusNoiseFeature.createReadObjectRequest(device)
        controlFeatures += volumeFeature.createReadObjectRequest(device)
        controlFeatures += directionalityFeature.createDirectionalityConfigTableReadRequest(device)
        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG,
            TAG + " -Control Service - CreateReadRequest",
            controlFeatures.toString(),
        )

        // The scope is created per call and is not kept, so this class holds no handle to cancel
        // the read.
        CoroutineScope(ioDispatchers).launch {
            val result = deviceIoInstance.read(device, controlFeatures)
            deviceIoInstance.logger.logMessage(MessageSeverity.DEBUG, TAG, " - READ RESULTS - $result")
            completion(result)
        }
    }

    /**
     * Every feature parses its part from the same batched result and stores it for this device.
     * The active scenario context is parsed first because supported adjustments and the program
     * factory both take it as input.
     */
    private fun parseAndSetReadResult(
        device: LDSDevice,
        readResult: ReadSamObjectResult,
    ) {
        val ldsResult = activeScenarioContextFeature.parseObjectResponse(readResult)
        activeScenarioContextFeature.setResult(device, ldsResult)
        // A missing value falls back to a context with ForeignKey.undefined, so later steps always
        // receive a non-null context.
        val activeScenarioContext: ActiveScenarioContext =
            ldsResult.ldsValue
                ?: ActiveScenarioContext(ForeignKey.undefined)

        val supportedAdjustmentsResult: LDSResult<SupportedFeatures> =
            supportedAdjustmentsFeature.parseObjectResponse(readResult)
        supportedAdjustmentsFeature.setResult(device, supportedAdjustmentsResult)
        supportedAdjustmentsFeature.activeScenarioContextChanged(device, activeScenarioContext)

        val bassTrebleResult: LDSResult<Double?> = bassTrebleFeature.parseObjectResponse(readResult)
        bassTrebleFeature.setResult(device, bassTrebleResult)

        val speechEnhancementResult: LDSResult<Double> = speechEnhancementFeature.parseObjectResponse(readResult)
        speechEnhancementFeature.setResult(device, speechEnhancementResult)

        val noiseReductionResult: LDSResult<Double> = noiseReductionFeature.parseObjectResponse(readResult)
        noiseReductionFeature.setResult(device, noiseReductionResult)

        val steeringOverrideResult: LDSResult<SteeringOverride> =
            steeringOverrideFeature.parseObjectResponse(readResult)
        steeringOverrideFeature.setResult(device, steeringOverrideResult)

        val tinnitusNoiseResult: LDSResult<TinnitusNoiseSet> = tinnitusNoiseFeature.parseObjectResponse(readResult)
        tinnitusNoiseFeature.setResult(device, tinnitusNoiseResult)

        val ambientBalanceResult: LDSResult<AmbientBalanceRange> =
            ambientBalanceFeature.parseObjectResponse(readResult)
        ambientBalanceFeature.setResult(device, ambientBalanceResult)

        val micAttenuationResult: LDSResult<Boolean> = micAttenuationFeature.parseObjectResponse(readResult)
        // Mic attenuation is stored only while its state for this device is AVAILABLE. In any
        // other state, or when the device has no entry, the parsed value is dropped.
        val featueState = micAttenuationFeature.featureStates.value[device]
        if (featueState == FeatureState.AVAILABLE) {
            micAttenuationFeature.setResult(device, micAttenuationResult)
        }

        val volumeResult: LDSResult<VolumeRangeOffset> = volumeFeature.parseObjectResponse(readResult)
        volumeFeature.setResult(device, volumeResult)
        // This runs after supported adjustments were updated with the new context, so volume picks
        // up the adjustments that follow from it.
        volumeFeature.setAdjustments(supportedAdjustmentsFeature.supportedAdjustments.value)

        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG,
            "CONTROL SERVICE IMPL - ",
            "ACTIVE SCENARIO CONTEXT IS - ${activeScenarioContextFeature.activeScenarioContext.value} - READ RESULT - $ldsResult",
        )

        directionalityFeature.parseConfigTableResponse(readResult)
        // The factory derives its active instance from the context. A null active instance leaves
        // activeProgram unchanged.
        programInstanceFactory.activeScenarioContextChanged(activeScenarioContext)
        val activeInstance = programInstanceFactory.activeInstance
        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG,
            TAG,
            "PROGRAM FACTORY - ACTIVE SCENARIO CONTEXT $activeScenarioContext - ACTIVE INSTANCE - $activeInstance",
        )
        if (activeInstance != null) {
            // activeProgram can also be set by the observer registered on connect; both paths map
            // the active instance through toProgram, passing it as both instance arguments.
            activeProgram.value =
                programInstanceFactory.toProgram(
                    activeInstance,
                    activeInstance,
                    customProgramNameRepository,
                )
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG,
                TAG,
                "ACTIVE PROGRAM - ${activeProgram.value}",
            )
        }
    }

    /**
     * Delegates to hashCode(); this class defines no hashCode of its own, so the value comes from
     * its supertypes.
     */
    override fun hash(): Int {
        return hashCode()
    }

    /**
     * Base handling runs first, then this service subscribes to changes of the volatile access ID
     * state and the active scenario context, which arrive in notify.
     */
    override fun onConnected(device: LDSDevice) {
        super.onConnected(device)
        deviceIoInstance.registerObjectNotifications(
            device,
            setOf(DeviceObjectId.VOLATILE_ACCESS_ID_STATE, DeviceObjectId.ACTIVE_SCENARIO_CONTEXT),
            this,
        )
    }

    /**
     * Marks the device disconnected and drops its notification subscription before the base class
     * handles the disconnect. The observer tokens are shared, so they are dropped only when no
     * device is still connected.
     */
    override fun onDisconnected(device: LDSDevice) {
        programInstanceFactory.setDeviceConnectionState(
            device,
            DeviceConnectionState.DISCONNECTED,
        )
        // The check uses deviceConnectionStateProvider, not the factory. Example: with two
        // devices, if the other device is still CONNECTED, the tokens stay; with no device
        // connected, or an empty device list, they are unregistered and the flag is reset so the
        // next connect registers again.
        if (devices.none { deviceConnectionStateProvider.getConnectionState(it) == DeviceConnectionState.CONNECTED }) {
            observerTokens.forEach { token ->
                token.unregister()
            }
            observerTokens.clear()
            activeProgramTokenAdded = false
        }
        deviceIoInstance.unregisterObjectNotifications(
            device,
            this,
        )
        super.onDisconnected(device)
    }

    /**
     * Ignores which objects changed: any notification triggers a new active scenario context read
     * and a mic attenuation read for that device.
     */
    override fun notify(
        device: LDSDevice,
        notifications: List<LoganObjectNotification>,
    ) {
        println("Control notifications: $notifications")
        // The callback takes the context from the feature's stored value for this device rather
        // than from result, and defaults to an undefined foreign key.
        activeScenarioContextFeature.read(device) { result ->
            var activeScenarioContext =
                activeScenarioContextFeature.activeScenarioContext.value[device]
            if (activeScenarioContext == null) {
                activeScenarioContext = ActiveScenarioContext(ForeignKey.undefined)
            }

            // Adjustments and volume are refreshed only for a defined context, while the factory
            // is told of the context in every case, undefined included.
            if (activeScenarioContext?.scenarioContextForeignKey != ForeignKey.undefined) {
                supportedAdjustmentsFeature.activeScenarioContextChanged(
                    device,
                    activeScenarioContext,
                )
                volumeFeature.setAdjustments(supportedAdjustmentsFeature.supportedAdjustments.value)
                // The volume read is launched after setAdjustments, so it starts with the
                // adjustments already set for the new context.
                CoroutineScope(ioDispatchers).launch {
                    volumeFeature.read(device)
                }
            }
            programInstanceFactory.activeScenarioContextChanged(activeScenarioContext)
        }
        // Launched right away, independent of the context read, so the two reads may complete in
        // either order.
        CoroutineScope(ioDispatchers).launch {
            micAttenuationFeature.read(device)
        }
    }
}
