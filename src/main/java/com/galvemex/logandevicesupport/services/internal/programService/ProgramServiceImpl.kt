/*
 * Tracks which hearing programs a set of connected devices offers and which one is active, and
 * publishes them as observables. Device features are registered with the base service, and a
 * shared ProgramInstanceFactory reads from them and holds the current program instances.
 * computeState copies the factory's lists into local caches and then pushes them to the
 * observables. Writes run in a supervisor coroutine scope, and each write rereads or recomputes
 * state when it finishes. The scope is cancelled once every tracked device is disconnected and is
 * recreated on the next connect.
 */
package com.galvemex.logandevicesupport.services.internal.programService

import com.galvemex.communicationtypes.generated.ActiveScenarioContext
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.LdsCommunicationFailureReason
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.Completion
import com.galvemex.logandevicesupport.features.common.LoganObjectNotification
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.internal.ActiveScenarioContextFeatureImpl
import com.galvemex.logandevicesupport.features.internal.BatteryFeatureImpl
import com.galvemex.logandevicesupport.features.internal.FeatureProvider
import com.galvemex.logandevicesupport.features.internal.programFeatures.A2DPFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.DynamicProgramFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.OptionalAppProgramFeatureImpl
import com.galvemex.logandevicesupport.features.internal.programFeatures.ProgramSequenceFeatureImpl
import com.galvemex.logandevicesupport.features.model.programService.AutomaticProgram
import com.galvemex.logandevicesupport.features.model.programService.OptionalAppProgram
import com.galvemex.logandevicesupport.features.model.programService.OptionalAppProgramInstance
import com.galvemex.logandevicesupport.features.model.programService.OptionalAppProgramPriority
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.features.model.programService.ProgramCategory
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstance
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstanceFactory
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.getTAG
import com.galvemex.logandevicesupport.replace
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionStateProvider
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.requiredInterface.ObjectNotificationObserver
import com.galvemex.logandevicesupport.services.ProgramService
import com.galvemex.logandevicesupport.services.internal.LDSServiceImpl
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.ObserverToken
import com.galvemex.logandevicesupport.utilities.coroutines.CoroutineScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Program service for all devices of the base service. It also observes device object
 * notifications, so changes of the active scenario context pushed by a device trigger a recompute.
 */
internal class ProgramServiceImpl(
    deviceConnectionStateProvider: DeviceConnectionStateProvider
) : LDSServiceImpl(deviceConnectionStateProvider), ProgramService, ObjectNotificationObserver {

    /**
     * Holds the last Program built from activeInstance; it keeps its old value while computeState
     * finds no active instance.
     */
    private val activeProgram: Observable<Program?> = Observable(null)
    private val programCategory: Observable<ProgramCategory?> = Observable(null)

    /**
     * The three list observables are replaced as a whole on every successful computeState, never
     * edited in place.
     */
    private val supportedPrograms: Observable<List<Program>> = Observable(emptyList())
    private val availablePrograms: Observable<List<Program>> = Observable(emptyList())
    override val optionalAppPrograms: Observable<List<OptionalAppProgram>> = Observable(emptyList())
    /**
     * Null from the moment every tracked device disconnects until the next onConnected; launches
     * made in that window start no coroutine.
     */
    private var scope: CoroutineScope? = CoroutineScopeProvider.provideSupervisorCoroutineScope()

    /**
     * Each feature is added to the base service through addFeature, and the result is cast back to
     * the concrete type so that methods beyond the interface can be called here.
     */
    private val activeScenarioContextFeature: ActiveScenarioContextFeatureImpl =
        addFeature(FeatureProvider.getActiveScenarioContextFeature(devices)) as ActiveScenarioContextFeatureImpl
    private val programSequenceFeature: ProgramSequenceFeatureImpl =
        addFeature(FeatureProvider.getProgramSequenceFeature(devices)) as ProgramSequenceFeatureImpl
    internal val a2DPFeature: A2DPFeatureImpl =
        addFeature(FeatureProvider.getA2DPFeature(devices)) as A2DPFeatureImpl
    private val dynamicProgramFeature: DynamicProgramFeatureImpl =
        addFeature(FeatureProvider.getDynamicProgramFeature(devices)) as DynamicProgramFeatureImpl
    internal val optionalAppProgramFeature: OptionalAppProgramFeatureImpl =
        addFeature(FeatureProvider.getOptionalAppProgramFeature(devices)) as OptionalAppProgramFeatureImpl
    private val batteryFeature: BatteryFeatureImpl =
        addFeature(FeatureProvider.getBatteryFeature(devices)) as BatteryFeatureImpl

    /**
     * Shared source of instances for reads and computeState; its name repository is reused below
     * so that names written here are the ones the factory reads.
     */
    private val programInstanceFactory : ProgramInstanceFactory =
        FeatureProvider.getProgramInstanceFactory(devices)
    private val customProgramNameRepository: CustomProgramNameRepository =
        programInstanceFactory.customProgramNameRepository

    /**
     * Entries are set on connect and disconnect but never removed, so the all-disconnected check
     * covers every device seen by this instance.
     */
    private val deviceConnectionStates = mutableMapOf<LDSDevice, DeviceConnectionState>()
    private val observerTokens = mutableListOf<ObserverToken>()
    /**
     * Guards against registering a second observer on the factory's active instance when several
     * devices connect.
     */
    private var activeProgramTokenAdded = false

    /**
     * Caches of the last computeState; besides feeding the observables, they are compared with
     * fresh factory values to decide the flag computeState reports.
     */
    private var activeInstance: ProgramInstance? = null
    private var availableInstances: List<ProgramInstance> = emptyList()
    private var supportedInstances: List<ProgramInstance> = emptyList()
    private var optionalInstances: List<OptionalAppProgramInstance> = emptyList()
    private var currentProgramCategory: ProgramCategory? = null

    override fun getA2DPFeature(): A2DPFeatureImpl = a2DPFeature

    override fun getActiveProgram(): Observable<Program?> = activeProgram

    override fun getAvailablePrograms(): Observable<List<Program>> = availablePrograms

    override fun getDynamicProgramFeature(): DynamicProgramFeatureImpl = dynamicProgramFeature

    override fun getOptionalAppProgramFeature(): OptionalAppProgramFeatureImpl = optionalAppProgramFeature


    override fun getProgramCategory(): Observable<ProgramCategory?> = programCategory

    override fun getProgramSequenceFeature(): ProgramSequenceFeatureImpl = programSequenceFeature

    override fun getSupportedPrograms(): Observable<List<Program>> = supportedPrograms

    /**
     * Marks the device connected in the factory and rereads all program features for every device;
     * the completion only triggers a recompute, and its result is discarded.
     */
    override fun updateFeatureValuesOnConnected(device: LDSDevice) {
        programInstanceFactory.setDeviceConnectionState(device, DeviceConnectionState.CONNECTED)
        programInstanceFactory.createReadRequestsAndReadFrom(
            devices,
            getProgramSequenceFeature(),
            getOptionalAppProgramFeature(),
            getDynamicProgramFeature(),
            getA2DPFeature()
        ) { computeState(UpdateFeatureValuesEmptyCallback) }
    }

    // Program Service Impl
    override fun setActiveProgram(program: Program, completion: Completion<Unit>) {
        // Lookup uses the factory's current available list rather than the cached one, so a
        // program appearing since the last computeState can still be found.
        scope?.launch {
            val instance = getInstance(program, programInstanceFactory.flattenToAvailableProgramInstancesOrderedList())
            if (instance == null) {
                completion(
                    LDSResult.Failure(LDSError.GeneralError("Unable to find the program in available instances"))
                )
                return@launch
            }

            // Charging state is queried for all devices concurrently; a single device that cannot
            // be updated blocks the write for all of them.
            val canUpdateDevices = devices.map { async { canUpdateDevice(it) } }.awaitAll()
            if (canUpdateDevices.any { !it }) {
                completion(
                    LDSResult.Failure(
                        LDSError.CommunicationFailure(LdsCommunicationFailureReason.DeviceIsCharging)
                    )
                )
            } else {
                // A rejected request, when there is no active instance or the program is already
                // active, still recomputes state and reports through the failure completion.
                if (canSetActiveProgram(program)) {
                    getProgramSequenceFeature().write(
                        instance, SetActiveProgramResultHandler(completion, this@ProgramServiceImpl)
                    )
                } else {
                    computeState(SetActiveProgramFailureCompletion(completion))
                }
            }
        }
    }

    /**
     * Lookup uses supportedInstances cached by computeState, so before the first successful
     * computeState every program is reported as not found.
     */
    override fun setProgramName(program: Program, customName: String, completion: Completion<Unit>) {
        val instance = getInstance(program, supportedInstances)
        if (instance == null) {
            completion(
                LDSResult.Failure(LDSError.GeneralError("Unable to find the program in supported instances"))
            )
            return
        }

        // The name is stored under the instance key in HARDWARE storage; recomputing state
        // afterwards republishes the programs with the new name.
        if (customProgramNameRepository.setCustomName(CustomNameStorageType.HARDWARE, instance.keyName, customName)) {
            computeState(SetProgramNameCompletion(completion))
        } else {
            completion(LDSResult.Failure(LDSError.GeneralError("Cannot set Program name")))
        }
    }

    override fun resetProgramName(program: Program, completion: Completion<Unit>) {
        val instance = getInstance(program, supportedInstances)
        if (instance == null) {
            completion(
                LDSResult.Failure(LDSError.GeneralError("Unable to find the program in supported instances"))
            )
            return
        }

        // Mirrors setProgramName but removes the stored name; on success the observables are
        // rebuilt without it.
        if (customProgramNameRepository.resetCustomName(CustomNameStorageType.HARDWARE, instance.keyName)) {
            computeState(ResetProgramNameCompletion(completion))
        } else {
            completion(LDSResult.Failure(LDSError.GeneralError("Unable to reset the program from supported instances")))
        }
    }

    override fun syncActiveProgram(completion: Completion<Unit>) {
        // The sync result is handed to the completion object together with the caller's completion
        // once state has been recomputed.
        getProgramSequenceFeature().syncActiveProgram { result ->
            computeState(SyncActiveProgramCompletion(completion, result))
        }
    }

    override fun setMediaSenseAutomatWorkingPointToSpeechOnly(completion: Completion<Unit>) {
        // The handler is given this service so it can call back into it when the read finishes.
        getProgramSequenceFeature().read(
            SetMediaSenseAutomatWorkingPointToSpeechOnlyResultHandler(completion, this)
        )
    }

    override fun addOptionalAppProgram(optionalAppProgram: OptionalAppProgram, completion: Completion<Unit>) {
        writeOptionalAppProgram(optionalAppProgram, false, completion)
    }

    override fun removeOptionalAppProgram(optionalAppProgram: OptionalAppProgram, completion: Completion<Unit>) {
        writeOptionalAppProgram(optionalAppProgram, true, completion)
    }

    /**
     * Adds or removes one optional app program on every device by writing the complete list of
     * added identifiers, then rereads all features. Feature state is checked synchronously before
     * any coroutine starts.
     */
    private fun writeOptionalAppProgram(
        optionalAppProgram: OptionalAppProgram,
        shouldRemove: Boolean,
        completion: Completion<Unit>
    ) {
        val shouldAdd = !shouldRemove

        // NOT_SUPPORTED and NOT_AVAILABLE fail immediately, each with its own error reason, and no
        // device write is made.
        if (getOptionalAppProgramFeature().featureStates.value == FeatureState.NOT_SUPPORTED) {
            completion(
                LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported))
            )
            return
        }

        if (getOptionalAppProgramFeature().featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion(
                LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable))
            )
            return
        }

        scope?.launch {
            getOptionalInstances()
            // The emptiness check and the search below use the optionalInstances list cached by
            // computeState.
            if (optionalInstances.isEmpty()) {
                completion(
                    LDSResult.Failure(
                        LDSError.GeneralError("Optional Instances are empty please try to read again")
                    )
                )
                return@launch
            }

            // An entry matches only when program type, instance number and identifier all equal
            // the request.
            val instance = optionalInstances.firstOrNull {
                it.programInstance.programType == optionalAppProgram.programType &&
                        it.programInstance.instance == optionalAppProgram.instanceNumber &&
                        it.programInstance.identifier == optionalAppProgram.identifier
            }
            if (instance == null) {
                completion(LDSResult.Failure(LDSError.GeneralError("Could not find optional program to add")))
                return@launch
            }

            // Rejects a request that would not change anything; for example, removing a program
            // whose isAdded is false gives shouldAdd false equal to isAdded, so NoChangeRequired
            // is returned.
            if (instance.isAdded == shouldAdd || !instance.isAdded && shouldRemove) {
                completion(
                    LDSResult.Failure(
                        LDSError.FeatureError(FeatureErrorReason.NoChangeRequired)
                    )
                )
                return@launch
            }

            // Starts from the identifiers of all currently added optional programs; for example,
            // with A and B added, removing B writes [A], and adding C writes [A, B, C].
            val optionalIdentifiers = optionalInstances.toAddedScenarioContexts().toMutableList()

            val identifierIndex = optionalIdentifiers.indexOf(optionalAppProgram.identifier)
            val identifierExists = identifierIndex != -1
            // Removal always finds the identifier because the instance is added. The else branch
            // is reached only when adding an identifier that another added instance already
            // carries.
            if (identifierExists && shouldRemove) {
                optionalIdentifiers.removeAt(identifierIndex)
            } else if (!identifierExists && shouldAdd) {
                optionalIdentifiers.add(optionalAppProgram.identifier)
            } else {
                completion(LDSResult.Failure(LDSError.GeneralError("Unknown Error")))
                return@launch
            }

            // Every device receives the same identifier list, written concurrently.
            val results = devices.map { async { writeOptionalAppProgramResult(it, optionalIdentifiers) } }.awaitAll()
            // All failures report through a completion that gets every result, while a mix of
            // success and failure reports a mismatch; both paths recompute state first and skip
            // the reread.
            if (results.any { it !is LDSResult.Success }) {
                if (results.all { it is LDSResult.Failure }) {
                    computeState(WriteOptionalAppProgramFirstResultCompletion(completion, results))
                } else {
                    computeState(WriteOptionalAppProgramMismatchCompletion(completion))
                }
                return@launch
            }

            // Runs only after every device accepted the write, before the local flag is updated
            // and the instances are reread.
            programInstanceFactory.setAllChecksToFalse()

            instance.isAdded = shouldAdd;
            this@ProgramServiceImpl.optionalInstances.replace(instance, instance)

            // Rereads all program features so that available and supported lists reflect the new
            // optional set before the handler completes.
            createAvailableAndSupportedInstances(
                WriteOptionalAppProgramResultHandler(this@ProgramServiceImpl, completion)
            )
        }
    }

    /**
     * True only when there is an active instance and the request differs from it in type, instance
     * number or identifier; for example, active (type X, instance 1, id A) against a request for
     * (X, 1, A) gives false.
     */
    private fun canSetActiveProgram(program: Program): Boolean {
        if (activeInstance == null) return false
        return program.programType != activeInstance?.programType
                || program.instanceNumber != activeInstance?.instance
                || program.identifier != activeInstance?.identifier
    }

    /**
     * A Success carrying true (charging) blocks the update. A FeatureError failure allows it, so a
     * device without a usable battery feature is not blocked. Any other failure allows it only
     * when the result's ldsError is null.
     */
    internal suspend fun canUpdateDevice(device: LDSDevice): Boolean {
        return when (val result = batteryFeature.isCharging(device)) {
            is LDSResult.Success -> !result.result
            is LDSResult.Failure -> when (result.error) {
                is LDSError.FeatureError -> true
                else -> result.ldsError == null
            }
        }
    }

    /**
     * Rereads all features and then recomputes, so the computed state comes from fresh device
     * data.
     */
    private fun readAnComputeState(completion: Completion<Unit>) {
        createAvailableAndSupportedInstances {
            computeState(ReadAndComputeStateCompletion(completion))
        }
    }

    /**
     * Copies the factory's state into the caches and observables, then reports a flag to the
     * completion. With no active instance in the factory it reports false and leaves caches and
     * observables untouched.
     */
    internal fun computeState(completion: (Boolean) -> Unit) {
        val activeProgramInstance = programInstanceFactory.activeInstance
        if (activeProgramInstance == null) {
            completion(false)
            return
        }
        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG, "${getTAG(this)} - COMPUTE STATE",
            activeProgramInstance.toString())
        val availableProgramInstances = programInstanceFactory.flattenToAvailableProgramInstancesOrderedList()

        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG, "${getTAG(this)} - COMPUTE STATE",
            availableProgramInstances.toString())
        val newProgramCategory = getProgramCategory(
            programInstanceFactory, activeProgramInstance, customProgramNameRepository
        )

        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG, "${getTAG(this)} - COMPUTE STATE",
            newProgramCategory.toString())

        // Computed before the caches are overwritten, so it compares old and new values. On the
        // first call activeInstance and currentProgramCategory are null, so the flag is true only
        // if the new available list equals the cached one (initially empty). The observables are
        // pushed whatever the flag.
        var updateObservable = (areSamePrograms(activeInstance, activeProgramInstance)
                || availableInstances == availableProgramInstances
                || areAutoProgramsWithDifferentEnvironments(
                    currentProgramCategory, newProgramCategory))

        activeInstance = activeProgramInstance

        // Logs the available list as it was before the assignment below.
        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG, "${getTAG(this)} - COMPUTE STATE - Active Instances -",
            availableInstances.toString())

        availableInstances = availableProgramInstances

        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG, "${getTAG(this)} - COMPUTE STATE - Available Instances -",
            availableInstances.toString())

        optionalInstances = programInstanceFactory.optionalAppProgramInstances

        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG, "${getTAG(this)} - COMPUTE STATE - Optional Instances -",
            optionalInstances.toString())

        supportedInstances = programInstanceFactory.flattenToSupportedProgramInstancesOrderedList()

        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG, "${getTAG(this)} - COMPUTE STATE - Supported Instances -",
            supportedInstances.toString())


        currentProgramCategory = newProgramCategory

        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG, "${getTAG(this)} - COMPUTE STATE - Supported Instances -",
            currentProgramCategory.toString())

        notifyObserver()

        completion(updateObservable)
    }

    /**
     * Publishes every cached list, each mapped with the active instance so that the active entry
     * can be marked. The active program is only written when activeInstance is non-null.
     */
    private fun notifyObserver() {
        if (activeInstance != null) {
            activeProgram.value = activeInstance!!.toProgram(activeInstance, customProgramNameRepository)
        }

        availablePrograms.value = availableInstances.toPrograms(activeInstance, customProgramNameRepository)
        supportedPrograms.value = supportedInstances.toPrograms(activeInstance, customProgramNameRepository)
        optionalAppPrograms.value = optionalInstances.toOptionalPrograms(activeInstance, customProgramNameRepository)
        programCategory.value = currentProgramCategory
    }

    /**
     * Asks the device layer, per device, whether SET_AUTOMAT_WORKING_POINT_ACTION is supported.
     */
    internal fun supportsSetAutomatWorkingPoint(device: LDSDevice) = (
            deviceIoInstance.isDeviceObjectSupported(
                device, DeviceObjectId.SET_AUTOMAT_WORKING_POINT_ACTION
            )
    )

    private fun isActiveProgramInstance(
        instance: ProgramInstance,
        activeProgram: ProgramInstance?
    ): Boolean = instance == activeProgram

    /**
     * Delegates conversion to the factory, which receives the active instance and the name
     * repository alongside the instance itself.
     */
    private fun ProgramInstance.toProgram(
        programInstance: ProgramInstance?,
        customProgramNameRepository: CustomProgramNameRepository
    ): Program = programInstanceFactory.toProgram(this, programInstance, customProgramNameRepository)

    private fun List<ProgramInstance>.toPrograms(
        programInstance: ProgramInstance?,
        customProgramNameRepository: CustomProgramNameRepository
    ): List<Program> = this.map { it.toProgram(programInstance, customProgramNameRepository) }

    /**
     * Returns the first instance whose type, instance number and identifier all equal the program;
     * null when none match or the list is empty.
     */
    private fun getInstance(programToSearch: Program, programs: List<ProgramInstance>): ProgramInstance? =
        programs.firstOrNull {
            programToSearch.programType == it.programType
                    && programToSearch.instanceNumber == it.instance
                    && programToSearch.identifier == it.identifier
        }

    /**
     * Builds the public model from the wrapped instance: it is marked active by equality with the
     * given instance, the priority comes from the program type, the name comes from HARDWARE
     * storage, and isAdded comes from the wrapper.
     */
    private fun OptionalAppProgramInstance.toOptionalProgram(
        programInstance: ProgramInstance?,
        customProgramNameRepository: CustomProgramNameRepository): OptionalAppProgram {
        val instance = this.programInstance
        val isActive = isActiveProgramInstance(instance, programInstance)
        val priority = OptionalAppProgramPriority.getPriority(instance.programType)
        val name = customProgramNameRepository.getCustomName(CustomNameStorageType.HARDWARE, instance.keyName)
        return OptionalAppProgram(isActive, instance.programType, instance.instance, name,
            instance.identifier, instance.scenarioKey, priority, isAdded)
    }

    private fun List<OptionalAppProgramInstance>.toOptionalPrograms(
        programInstance: ProgramInstance?,
        customProgramNameRepository: CustomProgramNameRepository): List<OptionalAppProgram> =
        this.map { it.toOptionalProgram(programInstance, customProgramNameRepository) }

    /**
     * Rereads all program features for all devices; the caller's completion is wrapped before
     * being passed to the factory.
     */
    private fun createAvailableAndSupportedInstances(completion: Completion<Unit>) {
        programInstanceFactory.createReadRequestsAndReadFrom(
            devices, getProgramSequenceFeature(), getOptionalAppProgramFeature(),
            getDynamicProgramFeature(), getA2DPFeature(),
            CreateAvailableAndSupportedInstancesCompletion(completion)
        )
    }

    /**
     * Reads the optional app program feature and turns that read result into the list of optional
     * instances.
     */
    private suspend fun getOptionalInstances(): LDSResult<List<OptionalAppProgramInstance>> {
        return getOptionalAppProgramFeature().getAllOptionalAppProgramInstances(
                getOptionalAppProgramFeature().read()
            )
    }

    /**
     * Assembles the category from the factory's automatic, manual and optional lists; only the
     * dynamic list depends on the active program and the stored names.
     */
    private fun getProgramCategory(programInstanceFactory: ProgramInstanceFactory, activeProgram: ProgramInstance,
                                   customProgramNameRepository: CustomProgramNameRepository): ProgramCategory {
        val automaticPrograms = programInstanceFactory.automaticPrograms
        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG, "${getTAG(this)} - getProgramCategory", automaticPrograms.toString())
        val manualPrograms = programInstanceFactory.manualPrograms
        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG, "${getTAG(this)} - getProgramCategory", manualPrograms.toString())
        val optionalAppPrograms = programInstanceFactory.optionalAppPrograms
        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG, "${getTAG(this)} - getProgramCategory", optionalAppPrograms.toString())
        val dynamicPrograms = programInstanceFactory.getDynamicPrograms(activeProgram, customProgramNameRepository)
        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG, "${getTAG(this)} - getProgramCategory", dynamicPrograms.toString())

        return ProgramCategory(automaticPrograms, manualPrograms, optionalAppPrograms, dynamicPrograms)
    }

    /**
     * A null first argument gives false even when the second is also null, so the first
     * computeState never counts as the same program.
     */
    private fun areSamePrograms(programOne: ProgramInstance?, programTwo: ProgramInstance?): Boolean {
        return if (programOne == null) {
            false
        } else {
            programOne == programTwo
        }
    }

    /**
     * True only when the first automatic program is active in both categories and the active
     * environments of the two differ in program type. For example, an active environment of type
     * T1 before and T2 after gives true, while a missing active environment on either side gives
     * false.
     */
    private fun areAutoProgramsWithDifferentEnvironments(programCategoryOld: ProgramCategory?,
                                                         programCategoryNew: ProgramCategory?): Boolean {
        return if (programCategoryOld != null
            && programCategoryNew != null
            && programCategoryOld.automaticPrograms.isNotEmpty()
            && programCategoryNew.automaticPrograms.isNotEmpty()
            && (programCategoryOld.automaticPrograms[0] as AutomaticProgram).isActive
            && (programCategoryNew.automaticPrograms[0] as AutomaticProgram).isActive) {
            val environmentsOld = (programCategoryOld.automaticPrograms[0] as AutomaticProgram).environments
            val environmentsNew = (programCategoryNew.automaticPrograms[0] as AutomaticProgram).environments
            val activeEnvironmentOld = environmentsOld.firstOrNull { it.isActive } ?: return false
            val activeEnvironmentNew = environmentsNew.firstOrNull { it.isActive } ?: return false
            activeEnvironmentOld.programType != activeEnvironmentNew.programType
        } else {
            false
        }
    }

    /**
     * Collects the identifiers of added optional instances, in list order; this is the list
     * written to the devices.
     */
    private fun List<OptionalAppProgramInstance>.toAddedScenarioContexts(): List<ForeignKey> {
        return filter { it.isAdded }.map { it.programInstance.identifier }
    }

    /**
     * On an empty map all() returns true.
     */
    private fun checkForAllDeviceConnections(connectionState: DeviceConnectionState) =
        deviceConnectionStates.values.all { it == connectionState }

    // LDS Service Impl override
    override fun onConnected(device: LDSDevice) {
        if (scope == null) {
            scope = CoroutineScopeProvider.provideSupervisorCoroutineScope()
        }
        super.onConnected(device)
        programInstanceFactory.setDeviceConnectionState(device, DeviceConnectionState.CONNECTED)
        deviceConnectionStates[device] = DeviceConnectionState.CONNECTED
        // The observer is registered once for all devices; each change of the factory's active
        // instance then recomputes state.
        if (!activeProgramTokenAdded) {
            val token = programInstanceFactory.activeProgramInstanceObservable.register(true) {
                computeState(OnConnectedEmptyCallback)
            }
            activeProgramTokenAdded = true
            observerTokens.add(token)
        }

        // Subscribes to the two objects whose notifications reach notify below, with this service
        // as the observer.
        deviceIoInstance.registerObjectNotifications(
            device,
            setOf(
                DeviceObjectId.VOLATILE_ACCESS_ID_STATE,
                DeviceObjectId.ACTIVE_SCENARIO_CONTEXT
            ),
            this)
    }

    /**
     * Each disconnect unregisters that device's notifications. Only when every tracked device is
     * disconnected are the observer tokens dropped, the registration guard reset and the scope
     * cancelled and cleared.
     */
    override fun onDisconnected(device: LDSDevice) {
        programInstanceFactory.setDeviceConnectionState(device, DeviceConnectionState.DISCONNECTED)
        deviceConnectionStates[device] = DeviceConnectionState.DISCONNECTED
        deviceIoInstance.unregisterObjectNotifications(device, this)
        if (checkForAllDeviceConnections(DeviceConnectionState.DISCONNECTED)) {
            observerTokens.forEach { it.unregister() }
            observerTokens.clear()
            activeProgramTokenAdded = false
            scope?.cancel()
            scope = null
        }
        super.onDisconnected(device)
    }

    /**
     * The notification list itself is not inspected; the active scenario context is always reread
     * for the device. With no stored value, an undefined key is passed to the factory before
     * recomputing.
     */
    override fun notify(device: LDSDevice, notifications: List<LoganObjectNotification>) {
        activeScenarioContextFeature.read(device) {
            val context = activeScenarioContextFeature.activeScenarioContext
                .value[device] ?: ActiveScenarioContext(ForeignKey.undefined)
            programInstanceFactory.activeScenarioContextChanged(context)
            computeState(NotifyEmptyCallback)
        }
    }

    /**
     * Returns the identity-based hashCode of this service instance.
     */
    override fun hash(): Int {
        return this.hashCode()
    }
}
