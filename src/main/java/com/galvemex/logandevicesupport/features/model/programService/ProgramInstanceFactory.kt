/*
 * Collects program data read from one or two hearing devices through four features (program
 * sequence, optional app programs, dynamic programs and A2DP) and turns it into the program lists
 * callers use. A read pass builds requests for the features not yet read and hands them to the
 * debouncer. Each feature's parsed per-device results are folded into a per-side result by a
 * process step, and a matching addFrom step unpacks that result into instance lists and sets that
 * feature's read flag. The flatten methods, getDynamicPrograms and toProgram then build their
 * output from these stored lists. Connection-state updates start or stop the debouncer and
 * coroutine scope and clear the read flags, and scenario-context changes pick the active instance
 * from the stored lists.
 */
package com.galvemex.logandevicesupport.features.model.programService

import com.galvemex.communicationtypes.generated.ActiveScenarioContext
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.TAG
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.internal.programFeatures.A2DPFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.DynamicProgramFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.OptionalAppProgramFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.ProgramSequenceFeatureImpl
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.services.internal.programService.CustomNameStorageType
import com.galvemex.logandevicesupport.services.internal.programService.CustomProgramNameRepository
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.CoroutineScopeProvider
import com.galvemex.logandevicesupport.utilities.debouncer.Debouncer
import com.galvemex.logandevicesupport.utilities.debouncer.DebouncerImpl
import com.galvemex.logandevicesupport.utilities.debouncer.ReadState
import com.galvemex.logandevicesupport.utilities.provider.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The ProgramInstanceFactory is responsible for fetching and maintaining data in the program feature objects
 * as well as updating them if changes occur to the device e.g. program add/removed.
 *
 * @property devices the devices that the factory will create read requests for.
 */
internal class ProgramInstanceFactory(val devices: Set<LDSDevice>) {
    /**
     * Custom Program Name Repository get and set values
     */
    var customProgramNameRepository = CustomProgramNameRepository(devices)

    /**
     * Automatic Programs
     */
    var automaticPrograms: List<AutomaticProgram> = emptyList()

    /**
     * Manual Programs
     */
    var manualPrograms: List<ManualProgram> = emptyList()

    /**
     * Optional App Programs
     */
    var optionalAppPrograms: List<OptionalAppProgram> = emptyList()

    /**
     * Optional App Programs with Mapped Instance
     */
    var optionalAppProgramInstances: List<OptionalAppProgramInstance> = emptyList()

    /**
     * Active Program observable.
     */
    var activeProgramInstanceObservable: Observable<ProgramInstance?> =
        Observable(null)

    /**
     * Set true only by addFromA2dpFeature once it has stored a side's instance list. It is cleared
     * at the start of every A2DP pass and by setAllChecksToFalse, and getAllProgramsRead combines
     * it with the other three flags.
     */
    private var a2dpProgramsRead: Boolean = false
    /**
     * Set true only when addFromDynamicProgramFeature stores a non-null side list; while false,
     * the full read adds dynamic-feature requests for every device.
     */
    private var dynamicProgramRead: Boolean = false
    /**
     * Set true only at the end of a successful addFromOptionalAppProgramFeature; while false, the
     * full read adds optional-app-program requests for every device.
     */
    private var optionalProgramsRead: Boolean = false

    /**
     * Returns true if the ProgramSequence feature has been initialized with data from the hearing device.
     */
    private var programSequenceRead: Boolean = false

    /**
     * All programs from ProgramSequence feature
     * Excluding included dynamic programs from source selection
     */
    private var staticProgramInstances: List<ProgramInstance> = emptyList()

    /**
     * Contains all Dynamic Program Instances reported by the Program Sequence Feature
     */
    private var programSequenceFeatureDynamicProgramInstances: List<ProgramInstance> = emptyList()

    /**
     * List of all supported program instances read from the hearing device.
     */
    private var optionalSupportedProgramInstances: List<ProgramInstance> = emptyList()

    /**
     * Read from the Optional App Programs feature characteristic.
     */
    private var optionalAvailableProgramInstances: List<ProgramInstance> = emptyList()

    /**
     * List received from the Dynamic primary feature. Will update as new dynamic programs are added.
     */
    private var dynamicFeatureProgramInstances: List<ProgramInstance> = emptyList()

    /**
     * List received from the A2DP primary feature.
     */
    private var a2dpProgramInstances: List<ProgramInstance> = emptyList()


    /**
     * Stores the active Program Instance.
     */
    internal var activeInstance: ProgramInstance? = null

    /**
     * Program Seq Result
     */
    internal var programSequenceFeatureReadResult: LDSResult<Map<Side, ProgramInstanceSet>> =
        LDSResult.Failure(
            LDSError.GeneralError(
                "Placeholder"
            )
        )

    /**
     * OAP Result
     */
    private var optionalAppProgramFeatureReadResult: LDSResult<Map<Side, Map<OptionalAppProgramFeatureImpl.OptionalAppProgramType, List<ProgramInstance>>>> =
        LDSResult.Failure(
            LDSError.GeneralError(
                "Placeholder"
            )
        )

    /**
     * Dynamic Program Result
     */
    private var dynamicProgramFeatureReadResult: LDSResult<Map<Side, List<ProgramInstance>>> =
        LDSResult.Failure(
            LDSError.GeneralError(
                "Placeholder"
            )
        )

    /**
     * A2DP Result
     */
    private var a2dpFeatureReadResult: LDSResult<Map<Side, List<ProgramInstance>>> =
        LDSResult.Failure(
            LDSError.GeneralError(
                "Placeholder"
            )
        )

    /**
     * Last known connection state per device
     */
    private val deviceConnectionStates: MutableMap<LDSDevice, DeviceConnectionState> =
        mutableMapOf()

    /** Is the coroutine scope used for debouncing */
    internal var scope: CoroutineScope? = CoroutineScopeProvider.provideSupervisorCoroutineScope()

    /** Supports debouncing read requests */
    internal val debouncer: Debouncer = DebouncerImpl()

    /**
     * @param device the device associated to the connection state.
     * @param connectionState the new connection state.
     */
    fun setDeviceConnectionState(device: LDSDevice, connectionState: DeviceConnectionState) {
        // The state is recorded before the check so this device's new state takes part in the
        // all-disconnected test below.
        deviceConnectionStates[device] = connectionState
        // The check covers only devices that have reported a state. For example, LEFT DISCONNECTED
        // and RIGHT CONNECTED give false, while a single reported device in DISCONNECTED gives
        // true even if another device never reported.
        if (checkForAllDeviceConnections(DeviceConnectionState.DISCONNECTED)) {
            // Clearing the flags makes the first read after a reconnect fetch all four features
            // again. The stored instance lists and program lists are kept as they are.
            setAllChecksToFalse()
            debouncer.stop()
            // Cancelling the scope also cancels any parse coroutine launched by the full read.
            // With scope null, that launch does nothing until a device reports a state other than
            // DISCONNECTED.
            scope?.cancel()
            scope = null
        } else {
            // A cancelled scope cannot run new coroutines, so a fresh supervisor scope is created
            // only after a full disconnect has nulled the old one.
            if (scope == null) {
                scope = CoroutineScopeProvider.provideSupervisorCoroutineScope()
            }
            // The debouncer is started on every update that leaves at least one device not
            // disconnected, including repeated CONNECTED reports.
            debouncer.start()
        }
    }

    /**
     * Returns true when all the connection states match the expected connection state.
     *
     * @param connectionState the state that needs to match.
     */
    private fun checkForAllDeviceConnections(connectionState: DeviceConnectionState): Boolean {
        // Uses `all`, so it returns true for an empty map. Setting the state first in
        // setDeviceConnectionState means the map always has at least one entry here.
        return deviceConnectionStates.values.all { it == connectionState }
    }

    /**
     * Creates the read requests for the program sequence feature and reads them from the devices
     */
    fun createReadRequestsAndReadFrom(
        devices: Set<LDSDevice>,
        programSequenceFeature: ProgramSequenceFeatureImpl,
        completion: (LDSResult<Unit>) -> Unit
    ) {

        // This overload skips reading when the program sequence alone is read, even if the other
        // three features are not, and reports Success without touching any stored data.
        if (getAllProgramsRead() || programSequenceRead) {
            completion(LDSResult.Success(Unit))
            return
        }

        // Keyed by device. When the debouncer is not Ready, the map stays empty and is passed to
        // readAndParseDebounce as is.
        val requestCollection: MutableMap<LDSDevice, List<SamReadObjectRequest>> = mutableMapOf()
        if (debouncer.readState == ReadState.Ready) {
            devices.forEach {
                requestCollection[it] =
                    programSequenceFeature.filterAndCreateReadSamRequests(device = it)
            }
        }
        // The callback gets the parsed program-sequence result for each device. It folds these
        // into one result per side in the same way as processProgramResult.
        debouncer.readAndParseDebounce(
            devices,
            programSequenceFeature,
            requestCollection
        ) {
            val errors: MutableList<LDSError> = mutableListOf()
            val map: MutableMap<Side, ProgramInstanceSet> = mutableMapOf()
            // Results are stored by the device's side, so if two devices report the same side, the
            // later one in iteration order overwrites the earlier one.
            it.forEach { deviceToProgramInstance ->
                val ldsResult = deviceToProgramInstance.value
                val side = deviceToProgramInstance.key.side
                when (ldsResult) {
                    is LDSResult.Success -> {
                        map[side] = ldsResult.result
                    }
                    is LDSResult.Failure -> {
                        errors += ldsResult.error
                    }
                }
            }
            // Failure is chosen only when no device succeeded. For example, LEFT success and RIGHT
            // failure give Success holding only LEFT, and the RIGHT error is dropped.
            val endResult = if (errors.isNotEmpty() && map.isEmpty()) {
                LDSResult.Failure(errors.first())
            } else {
                LDSResult.Success(map)
            }
            // The field must be set before addFromProgramSequenceFeature, because that method
            // reads the field rather than taking the result as an argument.
            programSequenceFeatureReadResult = endResult
            addFromProgramSequenceFeature(programSequenceFeature)
            // Returns the debouncer to Ready so that the next call can build requests again.
            debouncer.readState = ReadState.Ready
            // The completion reports Success even when endResult is a Failure. Callers learn the
            // outcome only through the stored lists and the read flag.
            completion(LDSResult.Success(Unit))

        }
    }

    /**
     * Folds the parsed program-sequence results into a per-side result and applies it. It walks
     * the given devices rather than the result map, so entries for other devices are ignored.
     */
    private fun processProgramResult(
        devices: Set<LDSDevice>,
        programSequenceFeature: ProgramSequenceFeatureImpl,
        programResult: Map<LDSDevice, LDSResult<ProgramInstanceSet>>
    ) {
        val errors: MutableList<LDSError> = mutableListOf()
        val map: MutableMap<Side, ProgramInstanceSet> = mutableMapOf()
        devices.forEach {
            val ldsResult = programResult[it]
            val side = it.side
            when (ldsResult) {
                is LDSResult.Success -> {
                    map[side] = ldsResult.result
                }
                is LDSResult.Failure -> {
                    errors += ldsResult.error
                }
                // A device with no entry counts as neither success nor failure. If every device is
                // missing, the result is Success with an empty map, and
                // addFromProgramSequenceFeature then fails with "program sequences not found".
                null -> {}
            }
        }

        // Same rule as the other fold steps: one failure is reported only when no side produced
        // data. Otherwise the result is Success with the sides that did.
        val endResult = if (errors.isNotEmpty() && map.isEmpty()) {
            LDSResult.Failure(errors.first())
        } else {
            LDSResult.Success(map)
        }
        programSequenceFeatureReadResult = endResult
        addFromProgramSequenceFeature(programSequenceFeature)
    }

    /**
     * Builds the per-side optional-app-program result. On success it does not use the parsed value
     * but copies the feature object's own added and available lists.
     */
    private fun processOAPResult(
        devices: Set<LDSDevice>,
        optionalAppProgramFeature: OptionalAppProgramFeatureImpl,
        oapResult: Map<LDSDevice, LDSResult<ProgramInstanceSet>>
    ) {
        val errors: MutableList<LDSError> = mutableListOf()
        val map: MutableMap<Side, Map<OptionalAppProgramFeatureImpl.OptionalAppProgramType, List<ProgramInstance>>> =
            mutableMapOf()
        devices.forEach {
            val ldsResult = oapResult[it]
            when (ldsResult) {
                is LDSResult.Success -> {
                    val endMap =
                        mutableMapOf<OptionalAppProgramFeatureImpl.OptionalAppProgramType, List<ProgramInstance>>()
                    // Every successful side gets the same two lists from the feature object, so
                    // LEFT and RIGHT entries are identical whenever both succeed.
                    endMap[OptionalAppProgramFeatureImpl.OptionalAppProgramType.Added] =
                        optionalAppProgramFeature.optionalAddedPrograms
                    endMap[OptionalAppProgramFeatureImpl.OptionalAppProgramType.Available] =
                        optionalAppProgramFeature.optionalAvailablePrograms
                    map[it.side] = endMap
                    // Logs the whole map built so far, not only this device's entry.
                    deviceIoInstance.logger.logMessage(
                        MessageSeverity.DEBUG, "$TAG -Program Factory - OAP Feature - ",
                        "$map"
                    )
                }
                is LDSResult.Failure -> {
                    deviceIoInstance.logger.logMessage(
                        MessageSeverity.DEBUG, "$TAG -Program Factory - OAP Feature - ",
                        "${ldsResult.error}"
                    )
                    errors += ldsResult.error
                }
                null -> {}
            }
        }

        val endResult = if (errors.isNotEmpty() && map.isEmpty()) {
            LDSResult.Failure(errors.first())
        } else {
            LDSResult.Success(map)
        }
        // The field is stored before addFromOptionalAppProgramFeature, which reads it rather than
        // taking it as an argument.
        optionalAppProgramFeatureReadResult = endResult
        addFromOptionalAppProgramFeature(optionalAppProgramFeature)
    }

    /**
     * Folds the parsed dynamic-program results per side, stores them in
     * dynamicProgramFeatureReadResult and applies them through addFromDynamicProgramFeature.
     */
    private fun processDynamicResult(
        devices: Set<LDSDevice>,
        dynamicProgramResult: Map<LDSDevice, LDSResult<List<ProgramInstance>>>
    ) {
        val errors: MutableList<LDSError> = mutableListOf()
        val map: MutableMap<Side, List<ProgramInstance>> = mutableMapOf()
        devices.forEach {
            val ldsResult = dynamicProgramResult[it]
            val side = it.side
            when (ldsResult) {
                is LDSResult.Success -> {
                    map[side] = ldsResult.result
                }
                is LDSResult.Failure -> {
                    errors += ldsResult.error
                }
                null -> {}
            }
        }

        // Failure only when every present device failed. A mix of success and failure keeps just
        // the successful sides.
        val endResult = if (errors.isNotEmpty() && map.isEmpty()) {
            LDSResult.Failure(errors.first())
        } else {
            LDSResult.Success(map)
        }
        dynamicProgramFeatureReadResult = endResult
        addFromDynamicProgramFeature()
    }


    /**
     * Same folding as processDynamicResult, applied to A2DP results and stored in
     * a2dpFeatureReadResult before addFromA2dpFeature reads it.
     */
    private fun processA2DPResult(
        devices: Set<LDSDevice>,
        a2dpResult: Map<LDSDevice, LDSResult<List<ProgramInstance>>>
    ) {
        val errors: MutableList<LDSError> = mutableListOf()
        val map: MutableMap<Side, List<ProgramInstance>> = mutableMapOf()
        devices.forEach {
            val ldsResult = a2dpResult[it]
            val side = it.side
            when (ldsResult) {
                is LDSResult.Success -> {
                    map[side] = ldsResult.result
                }
                is LDSResult.Failure -> {
                    errors += ldsResult.error
                }
                null -> {}
            }
        }

        // For example, with both devices failing, the error of the first device in set order
        // becomes the stored Failure.
        val endResult = if (errors.isNotEmpty() && map.isEmpty()) {
            LDSResult.Failure(errors.first())
        } else {
            LDSResult.Success(map)
        }
        a2dpFeatureReadResult = endResult
        addFromA2dpFeature()
    }

    /**
     * Creates the read requests for all program features and reads them from the devices
     */
    fun createReadRequestsAndReadFrom(
        devices: Set<LDSDevice>,
        programSequenceFeature: ProgramSequenceFeatureImpl,
        optionalAppProgramFeature: OptionalAppProgramFeatureImpl,
        dynamicProgramFeature: DynamicProgramFeatureImpl,
        a2DPFeature: A2DPFeatureImpl,
        completion: (LDSResult<Unit>) -> Unit
    ) {

        // Unlike the program-sequence-only overload, this overload skips the read only when all
        // four feature flags are true.
        if (getAllProgramsRead()) {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG, TAG,
                "ALL PROGRAMS READ - NOT READING AGAIN"
            )
            completion(LDSResult.Success(Unit))
            return
        }

        // All devices' requests go into one flat list, unlike the per-device map used by the other
        // overload.
        val requestCollection = mutableListOf<SamReadObjectRequest>()
        if (debouncer.readState == ReadState.Ready) {
            devices.forEach {
                // Each flag leaves out a feature that was already read. For example, if only A2DP
                // failed in the last pass, this call requests only A2DP objects for each device.
                if (!programSequenceRead) {
                    requestCollection += programSequenceFeature.filterAndCreateReadSamRequests(
                        device = it
                    )
                }
                if (!optionalProgramsRead) {
                    requestCollection += optionalAppProgramFeature.filterAndCreateReadSamRequests(
                        device = it
                    )
                }
                if (!dynamicProgramRead) {
                    requestCollection += dynamicProgramFeature.filterAndCreateReadSamRequests(
                        device = it
                    )
                }
                if (!a2dpProgramsRead) {
                    requestCollection += a2DPFeature.filterAndCreateReadSamRequests(
                        device = it
                    )
                }
            }
        }

        // The list is empty when the debouncer is not Ready, when devices is empty, or when every
        // feature's filter returns no requests. In each case the caller gets a Failure and no read
        // starts.
        if (requestCollection.isEmpty()) {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG, TAG,
                "NOTHING TO READ - DEBOUNCER IS NOT READY"
            )
            completion(
                LDSResult.Failure(
                    LDSError.GeneralError(
                        "NOTHING TO READ - DEBOUNCER IS NOT READY"
                    )
                )
            )
            return
        }

        // The callback receives the raw read data in `it`. Each feature then parses its own part
        // of that same data.
        debouncer.readDebounce(
            devices,
            requestCollection
        ) {
            // Parsing runs on the default dispatcher inside the current scope. While scope is
            // null, nothing is launched and completion is never called.
            scope?.launch(DispatcherProvider.providerDefaultDispatcher()) {
                val sequence = debouncer.parse(
                    devices, programSequenceFeature, it
                )
                // Program sequence is processed first because it sets activeInstance, which the
                // optional-app step passes on when it builds OptionalAppProgram objects.
                processProgramResult(
                    devices,
                    programSequenceFeature,
                    sequence
                )
                // Every feature is parsed and processed on each pass, including features whose
                // flags were already true. Their stored lists are rebuilt from this data.
                val oap = debouncer.parse(devices, optionalAppProgramFeature, it)
                processOAPResult(
                    devices,
                    optionalAppProgramFeature,
                    oap
                )
                val dynamic = debouncer.parse(
                    devices, dynamicProgramFeature, it
                )
                processDynamicResult(
                    devices,
                    dynamic
                )
                val a2dp = debouncer.parse(
                    devices, a2DPFeature, it
                )
                processA2DPResult(
                    devices,
                    a2dp
                )
                // Ready is restored before completion, and completion reports Success no matter
                // which feature steps failed.
                debouncer.readState = ReadState.Ready
                completion(LDSResult.Success(Unit))
            }

        }
    }

    /**
     * Called with activeSituation change is received. Will set context to active instance then notify observers.
     *
     * @param activeScenarioContext ActiveScenarioContext object
     */
    fun activeScenarioContextChanged(activeScenarioContext: ActiveScenarioContext) {
        val contextKey = activeScenarioContext.scenarioContextForeignKey
        // An undefined key is ignored, so activeInstance and the observable keep their previous
        // values.
        if(activeScenarioContext.scenarioContextForeignKey == ForeignKey.undefined){
            return
        }

        // The order decides which instance wins when identifiers repeat: static instances come
        // first and A2DP last. The available optional instances are not part of this search.
        val combinedInstances = staticProgramInstances +
                programSequenceFeatureDynamicProgramInstances +
                optionalSupportedProgramInstances +
                optionalAppProgramInstances.map { it.programInstance } +
                dynamicFeatureProgramInstances +
                a2dpProgramInstances

        // Matches only on identifier, so the first instance with the context key is taken.
        val matchingInstance = combinedInstances.firstOrNull {
            it.identifier == contextKey
        }
        // Return early if situationId does not match any program instances
        matchingInstance?.let {
            activeInstance = it
            // This is the only place the observable is updated. addFromProgramSequenceFeature
            // changes activeInstance without notifying observers.
            activeProgramInstanceObservable.value = it
        }
    }

    /**
     * Adds + curates instances from the given ProgramSequenceFeature.
     *
     * @param programSequenceFeature Program Sequence Feature from which to get Programs
     */
    private fun addFromProgramSequenceFeature(programSequenceFeature: ProgramSequenceFeatureImpl?): LDSResult<Unit> {
        // A null feature returns Failure before any state changes, so the read flag keeps its
        // previous value.
        programSequenceFeature ?: return LDSResult.Failure(LDSError.GeneralError("Feature cannot be null"))

        // Get the instance set
        val featureReadResult = programSequenceFeatureReadResult
        // Cleared before any check, so every early return below leaves the program sequence marked
        // unread and the next full read requests it again.
        programSequenceRead = false
        if (featureReadResult is LDSResult.Failure) {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG, "$TAG -ProgramFactory - ProgramSequence Feature",
                "${featureReadResult.error.message}"
            )
            return LDSResult.Failure(featureReadResult.error)
        }

        // Get the active instance
        activeInstance = programSequenceFeature.getActiveInstance(programSequenceFeatureReadResult)
        /* Need to do this to get left / right from the map */
        // Get the instance set
        val programInstanceSet =
            featureReadResult.ldsValue ?: return LDSResult.Failure(
                LDSError.GeneralError(
                    "program sequences not found"
                )
            )
        // LEFT is used if it has any dynamic, static or active-situation entry. Otherwise RIGHT is
        // used. For example, a LEFT entry with all three lists empty falls back to RIGHT.
        val program = programInstanceSet[Side.LEFT].takeIf {
            it?.dynamicPrograms?.isNotEmpty() == true ||
                    it?.staticPrograms?.isNotEmpty() == true ||
                    it?.activeSituations?.isNotEmpty() == true
        } ?: programInstanceSet[Side.RIGHT]

        // Null when neither side is present, or when LEFT is absent or empty and RIGHT is absent.
        if (program == null) {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG,
                "$TAG -ProgramFactory",
                "program sequences not found"
            )
            return LDSResult.Failure(LDSError.GeneralError("program sequences not found"))
        }

        // Get the instances
        staticProgramInstances = program.staticPrograms
        programSequenceFeatureDynamicProgramInstances = program.dynamicPrograms

        // Get Active Environment
        val activeEnvironment = program.activeEnvironment

        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG,
            "$TAG -ProgramFactory",
            "Active Program - $activeInstance"
        )

        // Generate Automatic and Manual Programs
        automaticPrograms = getAutomaticPrograms(
            staticProgramInstances,
            activeEnvironment,
            customProgramNameRepository
        )

        // The manual list is built through toProgram, whose manual-flag branch returns before it
        // looks at the other stored program lists.
        manualPrograms =
            getManualPrograms(
                staticProgramInstances,
                activeInstance,
                customProgramNameRepository
            )
        // Set only after the lists and the automatic and manual programs are rebuilt, so a true
        // flag means those fields come from this pass.
        programSequenceRead = true
        return LDSResult.Success(Unit)
    }

    /**
     * Adds + curates instances from the given OptionalAppProgram Feature
     *
     * @param optionalAppProgramFeature OAP Feature from which to get Programs
     */
    private fun addFromOptionalAppProgramFeature(optionalAppProgramFeature: OptionalAppProgramFeatureImpl?): LDSResult<Unit> {
        // Returns Failure for a null feature without clearing optionalProgramsRead.
        optionalAppProgramFeature ?: return LDSResult.Failure(
            LDSError.GeneralError(
                "Feature cannot be null"
            )
        )

        val optionalAppProgramReadResult = optionalAppProgramFeatureReadResult
        // Cleared before the failure check, so a failed read leaves the feature marked unread but
        // keeps the lists stored by the previous pass.
        optionalProgramsRead = false
        if (optionalAppProgramReadResult is LDSResult.Failure) {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG, "$TAG -ProgramFactory - OAP Feature",
                "${optionalAppProgramReadResult.error.message}"
            )
            return LDSResult.Failure(optionalAppProgramReadResult.error)
        }

        // Supported instances feed the supported flatten list and the scenario lookup. The added
        // instances go to optionalAvailableProgramInstances, which only the available flatten list
        // uses. A failed getter leaves an empty list.
        optionalSupportedProgramInstances = optionalAppProgramFeature
            .getSupportedOptionalProgramInstances(optionalAppProgramReadResult).ldsValue ?: emptyList()

        optionalAvailableProgramInstances = optionalAppProgramFeature
            .getAddedOptionalProgramInstances(optionalAppProgramReadResult).ldsValue ?: emptyList()

        // Uses activeInstance as set by the program-sequence step, so running this before
        // addFromProgramSequenceFeature would mark actives against an older value.
        optionalAppPrograms = getOptionalAppPrograms(
            optionalAppProgramReadResult,
            optionalAppProgramFeature,
            activeInstance,
            customProgramNameRepository
        )

        // These mapped instances are also searched by activeScenarioContextChanged.
        optionalAppProgramInstances = optionalAppProgramFeature.getAllOptionalAppProgramInstances(optionalAppProgramReadResult).ldsValue ?: emptyList()

        // Reached only after the read result is a Success. Empty lists from the getters still
        // count as read.
        optionalProgramsRead = true
        return LDSResult.Success(Unit)

    }

    /**
     * Adds + curates instances from the DynamicProgram Feature read result
     */
    private fun addFromDynamicProgramFeature() {

        // Unpacks the dynamic-feature result into dynamicFeatureProgramInstances. This needs a
        // successful result and a non-null list for at least one side.
        val optionalAppProgramReadResult = dynamicProgramFeatureReadResult
        dynamicProgramRead = false
        if (optionalAppProgramReadResult is LDSResult.Failure) {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG, "$TAG -ProgramFactory - DynamicProgram Feature - ",
                "${optionalAppProgramReadResult.error.message}"
            )
            return
        }

        val dynamicInstances =
            optionalAppProgramReadResult.ldsValue ?: run {
                deviceIoInstance.logger.logMessage(
                    MessageSeverity.DEBUG, "$TAG -ProgramFactory", "DynamicFeature ProgramInstance list is null"
                )
                return
            }
        // LEFT is used unless it is null or empty. For example, LEFT empty and RIGHT with two
        // instances stores the two RIGHT instances.
        val dynamicInstanceResult = if (dynamicInstances[Side.LEFT].isNullOrEmpty()) {
            dynamicInstances[Side.RIGHT]
        } else {
            dynamicInstances[Side.LEFT]
        }

        // When the chosen side list is null, the flag stays false and the previous
        // dynamicFeatureProgramInstances are kept.
        dynamicInstanceResult?.let {
            dynamicFeatureProgramInstances = it
            dynamicProgramRead = true
        } ?: run {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG, "$TAG -ProgramFactory", "DynamicFeature ProgramInstance list is null"
            )
        }
    }

    /**
     * Adds + curates instances from the A2DP Feature read result
     */
    private fun addFromA2dpFeature() {

        // Applies the stored A2DP result in the same way as the dynamic step. A failure leaves
        // a2dpProgramsRead false and keeps the old a2dpProgramInstances.
        val a2dpReadResult = a2dpFeatureReadResult
        a2dpProgramsRead = false
        if (a2dpReadResult is LDSResult.Failure) {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG, "$TAG -ProgramFactory - A2DP Feature - ",
                "${a2dpReadResult.error.message}"
            )
            return
        }

        val a2dpInstances =
            a2dpReadResult.ldsValue ?: run {
                deviceIoInstance.logger.logMessage(
                    MessageSeverity.DEBUG, "$TAG -ProgramFactory",
                    "A2DPFeature ProgramInstance list is null"
                )
                return
            }
        // Falls back to RIGHT only when LEFT is null or empty. An empty RIGHT list is still stored
        // and marks A2DP as read.
        val resultInstances = if (a2dpInstances[Side.LEFT].isNullOrEmpty()) {
            a2dpInstances[Side.RIGHT]
        } else {
            a2dpInstances[Side.LEFT]
        }

        resultInstances?.let {
            a2dpProgramInstances = it
            a2dpProgramsRead = true
        } ?: run {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG, "$TAG -ProgramFactory",
                "A2DPFeature ProgramInstance list is null"
            )
        }
    }

    /**
     * Returns a merged set of the static, dynamic program sequence instances and optional app instances
     */
    fun flattenToSupportedProgramInstancesOrderedList(): List<ProgramInstance> {
        // Order: static, optional supported, then program-sequence dynamic instances, added
        // without any duplicate check.
        val programs = mutableListOf<ProgramInstance>()
        programs.addAll(staticProgramInstances)
        programs.addAll(optionalSupportedProgramInstances)
        programs.addAll(programSequenceFeatureDynamicProgramInstances)
        // `contains` compares by equality, so a dynamic-feature instance equal to one already
        // listed is skipped. For example, one instance equal to a program-sequence dynamic
        // instance is added once.
        dynamicFeatureProgramInstances.forEach {
            if (!programs.contains(it)) {
                programs.add(it)
            }
        }

        // A2DP instances are checked against everything added so far, including the
        // dynamic-feature instances.
        a2dpProgramInstances.forEach {
                if (!programs.contains(it)) {
                    programs.add(it)
                }
        }

        return programs.toList()
    }

    /**
     * Returns a merged set of the static, dynamic program sequence instances and optional app instances
     */
    fun flattenToAvailableProgramInstancesOrderedList(): List<ProgramInstance> {
        // Unlike the supported list, this one uses the added optional instances and leaves out
        // dynamic-feature and A2DP instances.
        val programs = mutableListOf<ProgramInstance>()
        programs.addAll(staticProgramInstances)
        programs.addAll(optionalAvailableProgramInstances)
        programs.addAll(programSequenceFeatureDynamicProgramInstances)
        return programs.toList()
    }

    /**
     * Fetches the OptionalAppProgram objects
     *
     * @param readResult the Optional App Program feature read result
     * @param optionalAppProgramFeatureImpl object from which to get OptionalAppProgram objects
     * @param activeProgram the currently active program instance
     * @param customProgramNameRepository object from which to fetch custom program names
     */
    private fun getOptionalAppPrograms(
        readResult: LDSResult<Map<Side, Map<OptionalAppProgramFeatureImpl.OptionalAppProgramType, List<ProgramInstance>>>>,
        optionalAppProgramFeatureImpl: OptionalAppProgramFeatureImpl,
        activeProgram: ProgramInstance?,
        customProgramNameRepository: CustomProgramNameRepository
    ): List<OptionalAppProgram> {
        // Any Failure, or a Success with a null value, ends as an empty list.
        val result = optionalAppProgramFeatureImpl.getAllOptionalAppPrograms(
            readResult,
            activeProgram,
            customProgramNameRepository
        )
        if (result is LDSResult.Failure) {
            return emptyList()
        }
        return result.ldsValue ?: emptyList()
    }

    /**
     * Fetches the Dynamic Program objects
     *
     * @param activeProgram the currently active program instance
     * @param customProgramNameRepository object from which to fetch custom program names

     */
    fun getDynamicPrograms(
        activeProgram: ProgramInstance?,
        customProgramNameRepository: CustomProgramNameRepository
    ): List<DynamicProgram> {
        val dynamicPrograms: MutableList<DynamicProgram> = mutableListOf()

        // As PSF comes with media sense os type value this will take precedence over Dynamic programs feature
        programSequenceFeatureDynamicProgramInstances.forEach {
            // Program-sequence dynamic instances with neither a media-sense OS type nor a roger
            // type are skipped here. They can still appear later if the dynamic or A2DP feature
            // reports a match.
            if (it.mediaSenseOsType != null || it.rogerType != null) {
                // Program-sequence entries are built with isAvailable true, and feature-only
                // entries below use false.
                dynamicPrograms += toDynamicprogram(
                    it,
                    activeProgram,
                    customProgramNameRepository,
                    true
                )
            }
        }

        // Iterates over a copy of the stored list.
        val dynamicProgramFeatureInstances: MutableList<ProgramInstance> = mutableListOf()
        dynamicProgramFeatureInstances.addAll(dynamicFeatureProgramInstances)

        // Skips instances that are already modeled
        dynamicProgramFeatureInstances.forEach { featureInstance ->
            val matchingPSFDynamicProgram =
                dynamicPrograms.filter {
                    // A feature instance counts as already modeled when program type, instance
                    // number and identifier all match an entry, including entries added earlier
                    // from the same feature.
                    featureInstance.programType == it.programType &&
                            featureInstance.instance == it.instanceNumber &&
                            featureInstance.identifier == it.identifier
                }
            // Only unmatched feature instances are added, each with isAvailable false.
            if (matchingPSFDynamicProgram.isEmpty()) {
                dynamicPrograms += toDynamicprogram(
                    featureInstance,
                    activeProgram,
                    customProgramNameRepository,
                    false
                )
            }
        }

        val dynamicProgramA2DPFeatureInstances: MutableList<ProgramInstance> = mutableListOf()
        dynamicProgramA2DPFeatureInstances.addAll(a2dpProgramInstances)
        // A2DP instances are matched on the same three fields against the whole list built so far,
        // including dynamic-feature entries.
        dynamicProgramA2DPFeatureInstances.forEach { featureInstance ->
            val matchingPSFDynamicProgram =
                dynamicPrograms.filter {
                    featureInstance.programType == it.programType &&
                            featureInstance.instance == it.instanceNumber &&
                            featureInstance.identifier == it.identifier
                }
            if (matchingPSFDynamicProgram.isEmpty()) {
                dynamicPrograms += toDynamicprogram(
                    featureInstance,
                    activeProgram,
                    customProgramNameRepository,
                    false
                )
            }
        }
        return dynamicPrograms
    }

    private fun toEnvironmentPrograms(
        programInstance: ProgramInstance,
        activeEnvironment: ProgramInstance?,
        customProgramNameRepository: CustomProgramNameRepository
    ): ArrayList<Program> {
        // An instance without environments yields an empty list.
        if (programInstance.environments == null) {
            return arrayListOf()
        }

        val environmentInstances = programInstance.environments ?: listOf()
        val endResult = environmentInstances.map {
            // Each environment is converted with activeEnvironment as the active program, so only
            // an environment equal to it is marked active.
            toProgram(it, activeEnvironment, customProgramNameRepository)
        }
        return ArrayList(endResult)
    }

    /**
     * Checks for automatic programs and sets to property
     *
     * @param programInstances list of program instances
     * @param activeEnvironment currently active environment
     * @param customProgramNameRepository object from which to fetch custom program names
     */
    private fun getAutomaticPrograms(
        programInstances: List<ProgramInstance>,
        activeEnvironment: ProgramInstance?,
        customProgramNameRepository: CustomProgramNameRepository
    ): List<AutomaticProgram> {
        val automaticPrograms: MutableList<AutomaticProgram> = mutableListOf()
        programInstances.forEach {
            // Only instances of type Auto become automatic programs. All other instances are
            // skipped here.
            if (it.programType == ProgramType.Auto) {
                // Compared with the active environment, not with activeInstance.
                val isActive = isActiveProgramInstance(it, activeEnvironment)
                // Custom names are looked up in HARDWARE storage by the instance's keyName.
                val customName = customProgramNameRepository.getCustomName(
                    CustomNameStorageType.HARDWARE,
                    it.keyName
                )
                val envPrograms = toEnvironmentPrograms(
                    it, activeEnvironment, customProgramNameRepository
                )
                val ldsAutoProgram = AutomaticProgram(
                    isActive,
                    it.programType,
                    it.instance,
                    customName,
                    it.identifier,
                    it.scenarioKey,
                    envPrograms
                )
                automaticPrograms.add(ldsAutoProgram)
            }
        }
        return automaticPrograms
    }

    /**
     * Checks ProgramInstances for manual programs
     *
     * @param programInstances list of program instances
     * @param activeProgram currently active program instance
     * @param customProgramNameRepository CustomProgramNameRepository
     */
    private fun getManualPrograms(
        programInstances: List<ProgramInstance>,
        activeProgram: ProgramInstance?,
        customProgramNameRepository: CustomProgramNameRepository
    ): List<ManualProgram> {
        val manualPrograms: MutableList<ManualProgram> = mutableListOf()
        for (programInstance in programInstances) {
            // For manual instances toProgram returns a ManualProgram from its first branch, so the
            // cast succeeds. A failed cast would skip the instance through `continue`.
            if (programInstance.isManualProgram) {
                manualPrograms.add(
                    toProgram(
                        programInstance,
                        activeProgram,
                        customProgramNameRepository
                    ) as? ManualProgram ?: continue
                )
            }
        }
        return manualPrograms
    }

    /**
     * Checks whether the programInstance is the active program
     *
     * @param programInstance to be confirmed
     * @param activeProgram to check the instance against
     */
    private fun isActiveProgramInstance(
        programInstance: ProgramInstance,
        activeProgram: ProgramInstance?
    ): Boolean {
        // Equality comparison. A null activeProgram always gives false.
        return programInstance == activeProgram
    }

    /**
     * Converts the ProgramInstance object to Dynamic Program
     *
     * @param programInstance object to be converted
     * @param activeProgram currently active program instance
     * @param customProgramNameRepository object from which to fetch custom program names
     */
    private fun toDynamicprogram(
        programInstance: ProgramInstance,
        activeProgram: ProgramInstance?,
        customProgramNameRepository: CustomProgramNameRepository,
        isAvailable: Boolean
    ): DynamicProgram {
        val isActive = isActiveProgramInstance(programInstance, activeProgram)
        val customName = customProgramNameRepository.getCustomName(
            CustomNameStorageType.HARDWARE,
            programInstance.keyName
        )

        val programTypeProperty = programInstance.programType
        val programKeyName = programInstance.instance
        val identifier = programInstance.identifier
        val scenarioKey = programInstance.scenarioKey

        val mediaOSType = programInstance.mediaSenseOsType

        val rogerType = programInstance.rogerType

        // Check if dynamic program has dmDevice, if not pass null
        val streamingType: StreamingSourceType? = programInstance.dmDevice?.deviceType?.toLds()

        // Taken from the dmDevice network id and converted to Int. Null when the instance has no
        // dmDevice.
        val tcid: Int? = programInstance.dmDevice?.networkId?.toInt()
        return DynamicProgram(
            isActive,
            programTypeProperty,
            programKeyName,
            customName,
            identifier,
            scenarioKey,
            mediaOSType,
            rogerType,
            isAvailable,
            streamingType,
            tcid
        )
    }

    /**
     * Converts the ProgramInstance object to Program
     *
     * @param programInstance object to be converted
     * @param activeProgram currently active program instance
     * @param customProgramNameRepository object from which to fetch custom program names
     */
    internal fun toProgram(
        programInstance: ProgramInstance,
        activeProgram: ProgramInstance?,
        customProgramNameRepository: CustomProgramNameRepository
    ): Program {
        // isActive and customName always come from the argument, even when the remaining fields
        // are copied from a stored model below.
        val isActive = isActiveProgramInstance(programInstance, activeProgram)
        val customName = customProgramNameRepository.getCustomName(
            CustomNameStorageType.HARDWARE,
            programInstance.keyName
        )

        // The manual flag is checked first, so a manual instance never reaches the identifier
        // lookups below.
        if (programInstance.isManualProgram) {

            // Transfer instance to Manual Program object
            return ManualProgram(
                isActive,
                programInstance.programType,
                programInstance.instance,
                customName,
                programInstance.identifier,
                programInstance.scenarioKey
            )
        }

        // After the manual check, lookups by identifier run in this order: optional app programs,
        // automatic, manual, dynamic feature, A2DP, and finally plain Program. The first match
        // wins.
        if (optionalAppPrograms.any { it.identifier == programInstance.identifier }) {
            val instance =
                optionalAppPrograms.first { it.identifier == programInstance.identifier }
            return OptionalAppProgram(
                isActive,
                instance.programType,
                instance.instanceNumber,
                customName,
                instance.identifier,
                instance.scenarioKey,
                instance.priority,
                instance.isAdded
            )
        }

        optionalAppProgramInstances.firstOrNull { it.programInstance.identifier == programInstance.identifier }

        // Reuses the stored environments, so their active flags are the ones set when
        // automaticPrograms was built.
        if (automaticPrograms.any { it.identifier == programInstance.identifier }) {
            automaticPrograms.first { it.identifier == programInstance.identifier }
                .let {
                    return AutomaticProgram(
                        isActive,
                        it.programType,
                        it.instanceNumber,
                        customName,
                        it.identifier,
                        it.scenarioKey,
                        it.environments
                    )
                }
        }

        // Reached for instances without the manual flag whose identifier matches a stored manual
        // program.
        if (manualPrograms.any { it.identifier == programInstance.identifier }) {
            manualPrograms.first { it.identifier == programInstance.identifier }
                .let {
                    return ManualProgram(
                        isActive,
                        it.programType,
                        it.instanceNumber,
                        customName,
                        it.identifier,
                        it.scenarioKey
                    )
                }
        }

        if (dynamicFeatureProgramInstances.any { it.identifier == programInstance.identifier }) {
            dynamicFeatureProgramInstances.first { it.identifier == programInstance.identifier }
                .let {
                    // The availability flag is true only when the program-sequence dynamic list
                    // has the same identifier.
                    val isDynamicInSequence =
                        programSequenceFeatureDynamicProgramInstances.any { dp -> dp.identifier == it.identifier }
                    val mediaOsType = it.mediaSenseOsType
                    val rogerType = it.rogerType
                    val streamingType: StreamingSourceType? = it.dmDevice?.deviceType?.toLds()
                    val tcid: Int? = it.dmDevice?.networkId?.toInt()
                    return DynamicProgram(
                        isActive,
                        it.programType,
                        it.instance,
                        customName,
                        it.identifier,
                        it.scenarioKey,
                        mediaOsType,
                        rogerType,
                        isDynamicInSequence,
                        streamingType,
                        tcid
                    )
                }
        }

        // Checked only when no dynamic-feature instance has the identifier. The availability flag
        // is derived in the same way.
        if (a2dpProgramInstances.any { it.identifier == programInstance.identifier }) {
            a2dpProgramInstances.first { it.identifier == programInstance.identifier }
                .let {
                    val isDynamicInSequence =
                        programSequenceFeatureDynamicProgramInstances.any { dp -> dp.identifier == it.identifier }
                    val mediaOsType = it.mediaSenseOsType
                    val rogerType = it.rogerType
                    val streamingType: StreamingSourceType? = it.dmDevice?.deviceType?.toLds()
                    val tcid: Int? = it.dmDevice?.networkId?.toInt()
                    return DynamicProgram(
                        isActive,
                        it.programType,
                        it.instance,
                        customName,
                        it.identifier,
                        it.scenarioKey,
                        mediaOsType,
                        rogerType,
                        isDynamicInSequence,
                        streamingType,
                        tcid
                    )
                }
        }
        // As it defaulted to program modeling, program will not be dynamic as that requires extra data flagged by instances within
        // PS and DP features
        return Program(
            isActive,
            programInstance.programType,
            programInstance.instance,
            customName,
            programInstance.identifier,
            programInstance.scenarioKey
        )
    }

    /**
     * @returns if all the features have been read yet or not
     */
    private fun getAllProgramsRead(): Boolean {
        // True only after all four addFrom steps have succeeded since the last reset.
        return (
                programSequenceRead &&
                        dynamicProgramRead &&
                        optionalProgramsRead &&
                        a2dpProgramsRead
                )
    }

    /**
     * Resets only the four read flags; stored lists and the active instance stay.
     * setDeviceConnectionState calls it once every reported device is disconnected.
     */
    fun setAllChecksToFalse() {
        programSequenceRead = false
        dynamicProgramRead = false
        optionalProgramsRead = false
        a2dpProgramsRead = false
    }
}
