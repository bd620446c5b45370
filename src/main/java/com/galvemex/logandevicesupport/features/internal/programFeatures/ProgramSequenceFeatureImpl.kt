/*
 * Reads the program-sequence device objects from this feature's devices, joins them into a
 * ProgramInstanceSet, and activates a program by writing a direct activation action to every
 * device. A read starts in read(), which checks featureStates and hands this feature to
 * programInstanceFactory. When that finishes, the per-side sets are taken from
 * programInstanceFactory.programSequenceFeatureReadResult and rejected if the sides differ.
 * parseObjectResponse turns one device's raw SAM responses into a set, picking one of two table
 * joins. getActiveProgram and syncActiveProgram both run read() first; syncActiveProgram then
 * passes the active instance to write(). activeProgramInstanceObservable is the shared state,
 * reassigned by parsing, by a successful read and by getActiveProgram.
 */
package com.galvemex.logandevicesupport.features.internal.programFeatures

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.A2dpServiceStateTableDeviceObject
import com.galvemex.communicationtypes.generated.ActiveScenarioContextDeviceObject
import com.galvemex.communicationtypes.generated.ActiveSituationDeviceObject
import com.galvemex.communicationtypes.generated.AutomatesDeviceObject
import com.galvemex.communicationtypes.generated.AvailableOptionalScenarioContextsDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.DirectActivationAction
import com.galvemex.communicationtypes.generated.DirectActivationActionDeviceObject
import com.galvemex.communicationtypes.generated.DirectActivationActionV2
import com.galvemex.communicationtypes.generated.DirectActivationActionV2DeviceObject
import com.galvemex.communicationtypes.generated.Dm30ServiceStateTableDeviceObject
import com.galvemex.communicationtypes.generated.DmDeviceTableDeviceObject
import com.galvemex.communicationtypes.generated.DmServiceStateTableDeviceObject
import com.galvemex.communicationtypes.generated.DynamicToggleSequenceDeviceObject
import com.galvemex.communicationtypes.generated.HdScenarioContextTableDeviceObject
import com.galvemex.communicationtypes.generated.HdSituationClusterTableDeviceObject
import com.galvemex.communicationtypes.generated.HdSituationTableDeviceObject
import com.galvemex.communicationtypes.generated.ProgramInstanceKeyTableDeviceObject
import com.galvemex.communicationtypes.generated.StaticToggleSequenceDeviceObject
import com.galvemex.communicationtypes.generated.StaticToggleSequenceV2DeviceObject
import com.galvemex.communicationtypes.generated.StreamingTypeTableDeviceObject
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.TAG
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.interfaces.programFeatures.ProgramSequenceFeature
import com.galvemex.logandevicesupport.features.internal.BatteryFeatureImpl
import com.galvemex.logandevicesupport.features.internal.FeatureProvider
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeatureImpl
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.features.model.programService.ProgramFactory
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstance
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstanceFactory
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstanceSet
import com.galvemex.logandevicesupport.features.model.programService.StreamingTypeTable
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSSingularDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.logandevicesupport.services.internal.programService.CustomNameStorageType
import com.galvemex.logandevicesupport.services.internal.programService.CustomProgramNameRepository
import com.galvemex.logandevicesupport.simplesam.SamWriteable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateWriteSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.ioDispatchers

import kotlin.random.Random

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads the program sequence of the devices and activates programs on them.
 */
internal class ProgramSequenceFeatureImpl(
    devices: Set<LDSDevice>
) : SideIndependentFeatureImpl<LDSResult<ProgramInstanceSet>>(devices), ProgramSequenceFeature, SamWriteable<LDSResult<ProgramInstanceSet>> {

    /**
     * Used only by canUpdateDevice, to learn whether a device is charging.
     */
    private val batteryChargingStateFeature: BatteryFeatureImpl =
        FeatureProvider.getBatteryFeature(devices)
    /**
     * Runs the device reads for read() and afterwards supplies programSequenceFeatureReadResult,
     * activeInstance and the custom program name repository.
     */
    private val programInstanceFactory: ProgramInstanceFactory =
        FeatureProvider.getProgramInstanceFactory(devices)

    /**
     * Starts as NOT_SUPPORTED and is never assigned in this class, so read and write fail with
     * FeatureNotSupported while it keeps that initial value.
     */
    override val featureStates: Observable<FeatureState> = Observable(
        initialValue = FeatureState.NOT_SUPPORTED
    )

    /**
     * Maps each device to the last active program instance stored for it; a null entry means no
     * active program was known. Every writer copies the map, changes it and assigns the copy back,
     * so it is never mutated in place.
     */
    private val activeProgramInstanceObservable: Observable<Map<LDSDevice, ProgramInstance?>> =
        Observable(emptyMap())

    // Each inner set is one combination of device objects a device may support.
    override val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>> = mutableMapOf(
        SamObjectType.READ to setOf(
            setOf(
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
                DeviceObjectId.HD_SITUATION_TABLE,
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
                DeviceObjectId.ACTIVE_SCENARIO_CONTEXT,
                DeviceObjectId.STATIC_TOGGLE_SEQUENCE_V2,
                DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE,
                DeviceObjectId.AUTOMATES,
                DeviceObjectId.STREAMING_TYPE_TABLE,
                DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS
            ),
            setOf(
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
                DeviceObjectId.HD_SITUATION_TABLE,
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
                DeviceObjectId.ACTIVE_SCENARIO_CONTEXT,
                DeviceObjectId.STATIC_TOGGLE_SEQUENCE_V2,
                DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE,
                DeviceObjectId.AUTOMATES,
                DeviceObjectId.A2DP_SERVICE_STATE_TABLE,
                DeviceObjectId.DM_DEVICE_TABLE,
                DeviceObjectId.DM_SERVICE_STATE_TABLE,
                DeviceObjectId.ACTIVE_SITUATION
            ),
            setOf(
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
                DeviceObjectId.HD_SITUATION_TABLE,
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
                DeviceObjectId.ACTIVE_SCENARIO_CONTEXT,
                DeviceObjectId.STATIC_TOGGLE_SEQUENCE_V2,
                DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE,
                DeviceObjectId.AUTOMATES,
                DeviceObjectId.A2DP_SERVICE_STATE_TABLE,
                DeviceObjectId.DM_DEVICE_TABLE,
                DeviceObjectId.DM_SERVICE_STATE_TABLE,
                DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS
            ),
            setOf(
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
                DeviceObjectId.HD_SITUATION_TABLE,
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
                DeviceObjectId.ACTIVE_SCENARIO_CONTEXT,
                DeviceObjectId.STATIC_TOGGLE_SEQUENCE,
                DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE,
                DeviceObjectId.AUTOMATES,
                DeviceObjectId.A2DP_SERVICE_STATE_TABLE,
                DeviceObjectId.DM_DEVICE_TABLE,
                DeviceObjectId.DM_SERVICE_STATE_TABLE
            ),
            setOf(
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
                DeviceObjectId.HD_SITUATION_TABLE,
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
                DeviceObjectId.ACTIVE_SCENARIO_CONTEXT,
                DeviceObjectId.STATIC_TOGGLE_SEQUENCE,
                DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE,
                DeviceObjectId.AUTOMATES,
                DeviceObjectId.A2DP_SERVICE_STATE_TABLE,
                DeviceObjectId.DM30_SERVICE_STATE_TABLE
            ),
            setOf(
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
                DeviceObjectId.HD_SITUATION_TABLE,
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
                DeviceObjectId.ACTIVE_SCENARIO_CONTEXT,
                DeviceObjectId.STATIC_TOGGLE_SEQUENCE,
                DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE,
                DeviceObjectId.AUTOMATES,
                DeviceObjectId.DM30_SERVICE_STATE_TABLE
            ),
            setOf(
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
                DeviceObjectId.HD_SITUATION_TABLE,
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
                DeviceObjectId.ACTIVE_SCENARIO_CONTEXT,
                DeviceObjectId.STATIC_TOGGLE_SEQUENCE,
                DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE,
                DeviceObjectId.AUTOMATES
            )
        ),
        SamObjectType.WRITE to setOf(
            setOf(DeviceObjectId.DIRECT_ACTIVATION_ACTION_V2),
            setOf(DeviceObjectId.DIRECT_ACTIVATION_ACTION)
        )
    )

    /**
     * Delegates to the shared helper and passes this feature, so the helper can work from
     * samObjectIds for the given device.
     */
    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
        return filterAndCreateReadSamRequests(featureWriteable = this, device = device)
    }

    /**
     * Same delegation as for reads; objectArray is the list of activation objects that write()
     * builds once and reuses for every device.
     */
    override fun createWriteObjectRequest(device: LDSDevice, objectArray: List<LDSDeviceObject>): List<SamWriteObjectRequest> {
        return filterAndCreateWriteSamRequests(featureWriteable = this,  device = device, objectArray = objectArray)
    }

    /**
     * Turns one device's raw read responses into a ProgramInstanceSet and, as a side effect,
     * records that set's active program for every device of the feature.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<ProgramInstanceSet> {
        // A read-level failure short-circuits; no table is decoded and the observable is left
        // unchanged.
        if (response.failureReason != null) return LDSResult.Failure(response.failureReason)

        // One slot per table. A slot stays null when its object is missing from the response, and
        // if the same id appears twice the later payload overwrites the earlier one.
        var programInstanceKeyTableDeviceObject: DeviceObject? = null
        var hdScenarioContextTableDeviceObject: DeviceObject? = null
        var hdSituationTableDeviceObjec: DeviceObject? = null
        var hdSituationClusterTableDeviceObject: DeviceObject? = null
        var activeScenarioContextDeviceObject: DeviceObject? = null
        var staticToggleSequenceV2DeviceObject: DeviceObject? = null
        var dynamicToggleSequenceDeviceObject: DeviceObject? = null
        var automatesDeviceObject: DeviceObject? = null
        var a2dpServiceStateTableDeviceObject: DeviceObject? = null
        var dmDeviceTableDeviceObject: DeviceObject? = null
        var dmServiceStateTableDeviceObject: DeviceObject? = null
        var activeSituationDeviceObject: DeviceObject? = null
        var availableOptionalScenarioContextsDeviceObject: DeviceObject? = null
        var staticToggleSequenceDeviceObject: DeviceObject? = null
        var dm30ServiceStateTableDeviceObject: DeviceObject? = null
        var streamingTypeTableDeviceObject: DeviceObject? = null

        // Each response is decoded on its own; the order of responses only matters for duplicate
        // ids.
        response.responses.forEach { objectResponse ->
            val payload = objectResponse.payload.toTypedArray()
            // The element selector is built from the response's object-context count and is null
            // when the response carries no context. It is then handed to deserialize as it is.
            val elementSelector = objectResponse.objectContext?.let { ElementSelector(it.count) }
            // Maps the raw object id to the enum. Ids without a branch below, including the
            // write-only activation objects, fall into the empty else branch and are dropped.
            when (val deviceObjectId = DeviceObjectId.createFrom(value = objectResponse.objectId)) {
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE -> programInstanceKeyTableDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE -> hdScenarioContextTableDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.HD_SITUATION_TABLE -> hdSituationTableDeviceObjec =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> hdSituationClusterTableDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.ACTIVE_SCENARIO_CONTEXT -> activeScenarioContextDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.STATIC_TOGGLE_SEQUENCE_V2 -> staticToggleSequenceV2DeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE -> dynamicToggleSequenceDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.AUTOMATES -> automatesDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.A2DP_SERVICE_STATE_TABLE -> a2dpServiceStateTableDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.DM_DEVICE_TABLE -> dmDeviceTableDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.DM_SERVICE_STATE_TABLE -> dmServiceStateTableDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.ACTIVE_SITUATION -> activeSituationDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS -> availableOptionalScenarioContextsDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.STATIC_TOGGLE_SEQUENCE -> staticToggleSequenceDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.DM30_SERVICE_STATE_TABLE -> dm30ServiceStateTableDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                DeviceObjectId.STREAMING_TYPE_TABLE -> streamingTypeTableDeviceObject =
                    deviceObjectId.deserialize(payload, elementSelector)
                else -> { /* Ignored object ids */ }
            }
        }

        // The presence of a streaming type table chooses the join. Without it,
        // ProgramFactory.joinTables receives every table except the streaming one. With it,
        // StreamingTypeTable.joinTables is used, and it takes no A2DP, DM device, DM service or
        // DM30 table, so those are discarded even if they were read. Each cast to a nullable type
        // keeps a null slot null. An object of another class would throw ClassCastException.
        val programInstanceSet = if (streamingTypeTableDeviceObject == null) {
            ProgramFactory.joinTables(
                programInstanceKeyTable = programInstanceKeyTableDeviceObject as ProgramInstanceKeyTableDeviceObject?,
                hdScenarioContextTable = hdScenarioContextTableDeviceObject as HdScenarioContextTableDeviceObject?,
                hdSituationTable = hdSituationTableDeviceObjec as HdSituationTableDeviceObject?,
                hdSituationClusterTable = hdSituationClusterTableDeviceObject as HdSituationClusterTableDeviceObject?,
                activeScenarioContext = activeScenarioContextDeviceObject as ActiveScenarioContextDeviceObject?,
                staticToggleSequenceV2 = staticToggleSequenceV2DeviceObject as StaticToggleSequenceV2DeviceObject?,
                dynamicToggleSequenceDo = dynamicToggleSequenceDeviceObject as DynamicToggleSequenceDeviceObject?,
                automatesObject = automatesDeviceObject as AutomatesDeviceObject?,
                a2dpServiceStateTable = a2dpServiceStateTableDeviceObject as A2dpServiceStateTableDeviceObject?,
                dmDeviceTable = dmDeviceTableDeviceObject as DmDeviceTableDeviceObject?,
                dmServiceStateTable = dmServiceStateTableDeviceObject as DmServiceStateTableDeviceObject?,
                activeSituationDO = activeSituationDeviceObject as ActiveSituationDeviceObject?,
                availableOptionalScenarioContextsDo = availableOptionalScenarioContextsDeviceObject as AvailableOptionalScenarioContextsDeviceObject?,
                staticToggleSequenceDo = staticToggleSequenceDeviceObject as StaticToggleSequenceDeviceObject?,
                dm30ServiceStateTable = dm30ServiceStateTableDeviceObject as Dm30ServiceStateTableDeviceObject?
            )
        }
        else {
            // Both joins receive the same nullable casts; only the set of tables passed differs.
            StreamingTypeTable.joinTables(
                programInstanceKeyTable = programInstanceKeyTableDeviceObject as ProgramInstanceKeyTableDeviceObject?,
                hdScenarioContextTable = hdScenarioContextTableDeviceObject as HdScenarioContextTableDeviceObject?,
                hdSituationTable = hdSituationTableDeviceObjec as HdSituationTableDeviceObject?,
                hdSituationClusterTable = hdSituationClusterTableDeviceObject as HdSituationClusterTableDeviceObject?,
                activeScenarioContext = activeScenarioContextDeviceObject as ActiveScenarioContextDeviceObject?,
                staticToggleSequenceV2 = staticToggleSequenceV2DeviceObject as StaticToggleSequenceV2DeviceObject?,
                dynamicToggleSequenceDo = dynamicToggleSequenceDeviceObject as DynamicToggleSequenceDeviceObject?,
                automatesObject = automatesDeviceObject as AutomatesDeviceObject?,
                activeSituationDO = activeSituationDeviceObject as ActiveSituationDeviceObject?,
                availableOptionalScenarioContextsDo = availableOptionalScenarioContextsDeviceObject as AvailableOptionalScenarioContextsDeviceObject?,
                staticToggleSequenceDo = staticToggleSequenceDeviceObject as StaticToggleSequenceDeviceObject?,
                streamingTypeTable = streamingTypeTableDeviceObject as StreamingTypeTableDeviceObject?
            )
        }

        // Copy, change and assign, so readers of the previous map value never see it change
        // underneath them.
        val currentMap = activeProgramInstanceObservable.value.toMutableMap()
        // Every device of the feature gets this response's active program, not only the device
        // that answered. With devices LEFT and RIGHT, parsing the left response sets both entries
        // to the left active program, and the next parsed response overwrites both again.
        devices.forEach { currentMap[it] = programInstanceSet.activeProgram }
        activeProgramInstanceObservable.value = currentMap
        return LDSResult.Success(programInstanceSet)
    }

    /**
     * Takes the active instance from programInstanceFactory, not from the read result, and stores
     * it for every device.
     */
    private fun updateActiveProgramObservable() {
        devices.forEach { device ->
            val currentMap = activeProgramInstanceObservable.value.toMutableMap()
            // The map is copied and reassigned inside the loop, so with two devices the value is
            // assigned twice and the first assignment holds only the first device's update.
            currentMap[device] = programInstanceFactory.activeInstance
            activeProgramInstanceObservable.value = currentMap
        }
    }

    /**
     * Reads SAM objects from the devices at both sides.
     */
    fun read(
        completion: (LDSResult<Map<Side, ProgramInstanceSet>>) -> Unit
    ) {

        // Gating happens before any I/O. Each failure reaches the completion synchronously and
        // nothing is read.
        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion(
                LDSResult.Failure(
                    LDSError.FeatureError(reason = FeatureErrorReason.FeatureNotAvailable)
                )
            )
            return
        }

        // With the initial NOT_SUPPORTED state, this branch is the one taken.
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            completion(
                LDSResult.Failure(
                    LDSError.FeatureError(reason = FeatureErrorReason.FeatureNotSupported)
                )
            )
            return
        }

        // The callback result only signals whether the device reads failed. On success the actual
        // per-side sets are fetched afterwards from the factory.
        programInstanceFactory.createReadRequestsAndReadFrom(devices, programSequenceFeature = this) { programSequenceFeatureResult ->
            if (programSequenceFeatureResult is LDSResult.Failure) {
                completion(LDSResult.Failure(programSequenceFeatureResult.error))
            } else {
                // Read after the callback, so it holds whatever the factory stored for this read
                // round.
                val result = programInstanceFactory.programSequenceFeatureReadResult
                if (result is LDSResult.Failure) {
                    completion(LDSResult.Failure(result.error))
                    return@createReadRequestsAndReadFrom
                }
                if (result is LDSResult.Success) {
                    // All sides must hold equal sets. A left/right disagreement is reported as
                    // Mismatch and the observable is not updated.
                    if (checkForMisMatch(result.result)) {
                        completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
                        return@createReadRequestsAndReadFrom
                    }
                    // The observable is updated only after the mismatch check passes, then the
                    // caller gets the factory's result unchanged.
                    updateActiveProgramObservable()
                    completion(result)
                }
            }
        }
    }

    /**
     * Returns true when the per-side program instance sets are not all equal.
     */
    private fun checkForMisMatch(sequences: Map<Side, ProgramInstanceSet>): Boolean {
        // Relies on ProgramInstanceSet equality. Equal LEFT and RIGHT sets give one distinct
        // value, so there is no mismatch. A single side or an empty map gives at most one value,
        // which is also no mismatch.
        val distinctSequences = sequences.values.distinct()
        if (distinctSequences.size > 1) {
            return true
        }
        return false
    }

    /**
     * Reads the current sequences and writes the active instance back to the devices as a direct
     * activation action. The caller's completion is either a read or lookup failure, or write's
     * own result.
     */
    override fun syncActiveProgram(completion: (LDSResult<Unit>) -> Unit) {

        read { readResult ->
            when(readResult) {
                is LDSResult.Failure -> {
                    completion(LDSResult.Failure(readResult.error))
                }
                is LDSResult.Success -> {
                    // A success without a value is reported as a general error, not passed on as
                    // empty.
                    val sequences = readResult.ldsValue
                    if (sequences == null) {
                        completion(LDSResult.Failure(LDSError.GeneralError("Unknown error. Read is successful but value not found")))
                        return@read
                    }
                    // Only the first side in the map's key order is consulted. Because read()
                    // already rejected differing sides, that set equals the others. A null set or
                    // a set without an active program falls through to the error below.
                    sequences[sequences.keys.first()]?.let {
                        it.activeProgram?.let { activeProgram ->
                            write(activeProgram, completion)
                            // Leaves the callback so the "not found" failure is not also reported.
                            // write() now owns the completion.
                            return@read
                        }
                    }
                    completion(LDSResult.Failure(LDSError.GeneralError("Active program not found in program Sequences")))
                }
            }
        }
    }

    /**
     * Reads the sequences, records the active instance for every device, and returns it as a
     * Program with its custom name resolved.
     */
    override fun getActiveProgram(completion: (LDSResult<Program>) -> Unit) {
        read { readResult ->
            when(readResult) {
                is LDSResult.Failure -> {
                    completion(LDSResult.Failure(readResult.error))
                }
                is LDSResult.Success -> {
                    val sequences = readResult.ldsValue
                    if (sequences == null) {
                        completion(LDSResult.Failure(LDSError.GeneralError("Unknown error. Read is successful but value not found")))
                        return@read
                    }
                    // As in syncActiveProgram, the first side's set stands for all sides, since
                    // read() guarantees they are equal.
                    sequences[sequences.keys.first()]?.let {
                        it.activeProgram?.let { activeProgram ->
                            devices.forEach { device ->
                                val currentMap = activeProgramInstanceObservable.value.toMutableMap()
                                // Overwrites each device's entry with the instance just read,
                                // replacing what parseObjectResponse and
                                // updateActiveProgramObservable stored.
                                currentMap[device] = activeProgram
                                activeProgramInstanceObservable.value = currentMap
                            }
                            // Logs the raw instance at DEBUG level before conversion.
                            deviceIoInstance.logger.logMessage(
                                MessageSeverity.DEBUG,
                                "$TAG -ProgramFactory - ProgramSequence Feature - Active Instance",
                                activeProgram.toString()
                            )
                            // The instance is passed as both receiver and argument, so the
                            // equality check inside toProgram compares it with itself and isActive
                            // comes out true.
                            val program = activeProgram.toProgram(
                                activeProgram,
                                programInstanceFactory.customProgramNameRepository
                            )
                            // A success is returned even when no custom name is stored; customName
                            // is then whatever the repository returns for that key.
                            completion(LDSResult.Success(program))
                            return@read
                        }
                    }
                    completion(LDSResult.Failure(LDSError.GeneralError("Active program not found in program Sequences")))
                }
            }
        }
    }

    /**
     * Activates the given instance on every device of the feature. The call returns as soon as the
     * writes are launched; the completion is invoked later from a coroutine on ioDispatchers, not
     * on the caller's thread.
     */
    internal fun write(
        instance: ProgramInstance,
        completion: (LDSResult<Unit>) -> Unit
    ) {

        // Same gating as read(). Only one reason is ever reported, because featureStates holds a
        // single value.
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            completion(
                LDSResult.Failure(
                    LDSError.FeatureError(reason = FeatureErrorReason.FeatureNotSupported)
                )
            )
            return
        }
        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion(
                LDSResult.Failure(
                    LDSError.FeatureError(reason = FeatureErrorReason.FeatureNotAvailable)
                )
            )
            return
        }
        // V2 is used only when every device supports it. If one of two devices lacks V2 but both
        // support V1, V1 is written to both. If neither object is supported by all devices, the
        // write fails as not supported.
        val directActivationActionV2ObjectSupported = devices.all {
            deviceIoInstance.isDeviceObjectSupported(device = it, objectId = DeviceObjectId.DIRECT_ACTIVATION_ACTION_V2)
        }
        // Computed even when V2 is chosen; it is only consulted in the else-if branch.
        val directActivationActionV1ObjectSupported = devices.all {
            deviceIoInstance.isDeviceObjectSupported(device = it, objectId = DeviceObjectId.DIRECT_ACTIVATION_ACTION)
        }

        val entities = mutableListOf<LDSDeviceObject>()

        // The activation object refers to the program only through instance.identifier as the
        // scenario-context foreign key, and silent is false in both versions.
        if (directActivationActionV2ObjectSupported) {
            val deviceObjectEntry = DirectActivationActionV2(
                silent = false,
                scenarioContextForeignKey = instance.identifier
            )
            entities.add(
                LDSSingularDeviceObject(
                    DirectActivationActionV2DeviceObject(deviceObjectEntry)
                )
            )
        }
        else if (directActivationActionV1ObjectSupported) {
            // Only the V1 object carries randId. It is drawn fresh on every call with
            // Random.nextInt(1, 0xFFFF), whose upper bound is exclusive, so values run from 1 to
            // 0xFFFE.
            val deviceObjectEntry = DirectActivationAction(
                randId = Random.nextInt(1, 0xFFFF),
                silent = false,
                scenarioContextForeignKey = instance.identifier
            )
            entities.add(
                LDSSingularDeviceObject(
                    DirectActivationActionDeviceObject(deviceObjectEntry)
                )
            )
        } else {
            completion(
                LDSResult.Failure(
                    LDSError.FeatureError(reason = FeatureErrorReason.FeatureNotSupported)
                )
            )
            return
        }
        // A new scope is created on each call; the per-device writes below run inside it.
        val multiDeviceCoroutine = CoroutineScope(ioDispatchers)
        val errorFound = mutableListOf<LDSError>()
        val returnMap = mutableMapOf<Side, Unit>()
        multiDeviceCoroutine.launch {
            // One async job per device, so the writes run concurrently. Every device receives the
            // same entities list, and createWriteObjectRequest builds that device's own requests
            // from it.
            devices.map { device ->
                async {
                    val writeRequests = createWriteObjectRequest(device, entities)
                    // The device is marked BUSY only for the duration of its own write and set
                    // back to READY once deviceIoInstance.write returns.
                    deviceIoStates[device] = DeviceIoState.BUSY
                    val writeSamObjectResult = deviceIoInstance.write(device, writeRequests)
                    deviceIoStates[device] = DeviceIoState.READY
                    device to writeSamObjectResult.toLDSResult()
                    // The async bodies may run on different IO threads, so both errorFound and
                    // returnMap are updated only while holding the errorFound lock.
                    synchronized(errorFound) {
                        when (val result = writeSamObjectResult.toLDSResult()) {
                            is LDSResult.Success -> returnMap[device.side] = result.result
                            is LDSResult.Failure -> errorFound.add(result.error)
                        }
                    }
                    Unit
                }
            }.awaitAll()
            // Outcome rules after all writes finish: no failures means success.
            if (errorFound.isEmpty()) {
                completion(LDSResult.Success(Unit))
                return@launch
            }
            // Every device failed, so the first recorded error is reported. With two failing
            // devices, size 2 equals devices.size and one of the two errors is returned.
            if (errorFound.size == devices.size) {
                completion(LDSResult.Failure(errorFound.first()))
                return@launch
            }
            // Some devices succeeded and some failed. With LEFT ok and RIGHT failing, errorFound
            // has size 1 against 2 devices, so Mismatch is reported and the individual error is
            // not passed on.
            completion(LDSResult.Failure(LDSError.FeatureError(reason = FeatureErrorReason.Mismatch)))
        }
    }

    /**
     * Decides from the battery feature whether a device may be updated.
     */
    private suspend fun canUpdateDevice(device: LDSDevice): Boolean =
        batteryChargingStateFeature.isCharging(device).let {
            when {
                // A successful charging query allows the update only when the device is not
                // charging: a charging result of true gives false. A FeatureError failure allows
                // it. Any other outcome allows it only when it carries no ldsError.
                it is LDSResult.Success -> it.result.not()
                // Feature not available, but usually best to assume update is fine if feature is not supported.
                it is LDSResult.Failure && it.error is LDSError.FeatureError -> true
                else -> it.ldsError == null
            }
        }

    /**
     * Plain equality, so it depends on ProgramInstance's equals.
     */
    private fun isActiveProgramInstance(instance: ProgramInstance, activeProgram: ProgramInstance): Boolean {
        return instance == activeProgram
    }   

    /**
     * Builds the public Program model from an instance. The active flag comes from comparing the
     * receiver with activeProgram.
     */
    private fun ProgramInstance.toProgram(
        activeProgram: ProgramInstance,
        customProgramNameRepository: CustomProgramNameRepository
    ): Program {
        val isActiveProgramInstance = isActiveProgramInstance(this, activeProgram)
        // Custom names are looked up in HARDWARE storage, keyed by the instance's keyName.
        val customName = customProgramNameRepository.getCustomName(
            storageType = CustomNameStorageType.HARDWARE,
            keyName = this.keyName
        )
        return Program(
            isActive = isActiveProgramInstance,
            programType = this.programType,
            instanceNumber = this.instance,
            customName = customName,
            identifier = this.identifier,
            scenarioKey = this.scenarioKey
        )
    }
    /**
     * Picks the active instance from a read result keyed by side. It returns null, after a DEBUG
     * log, on failure, on a missing value, or when no device's side is in the map.
     */
    internal fun getActiveInstance(readResult: LDSResult<Map<Side, ProgramInstanceSet?>>) : ProgramInstance? {

        // A failed read yields null; only its message is logged.
        if (readResult is LDSResult.Failure) {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG,
                "$TAG -ProgramFactory - ProgramSequence Feature - Active Instance - READ ERROR",
                readResult.error.message
            )
            return null
        }
        // Every side's set is logged before the lookup, including null sets.
        readResult.ldsValue?.let { sequences ->
            sequences.values.forEach { instance ->
                deviceIoInstance.logger.logMessage(
                    MessageSeverity.DEBUG,
                    "$TAG -ProgramFactory - ProgramSequence Feature - ALL SEQUENCES = ",
                    instance.toString()
                )
            }
            var activeInstance: ProgramInstance? = null
            // Devices are tried in the iteration order of the devices set, and the first device
            // whose side is a key decides. With devices LEFT and RIGHT and a map holding only
            // RIGHT, LEFT is skipped and RIGHT's active program is returned.
            devices.forEach { device ->
                if (sequences.containsKey(device.side)) {
                    // The value may be null when that side maps to a null set or its set has no
                    // active program. It is still returned at once, and later devices are not
                    // consulted.
                    activeInstance = sequences[device.side]?.activeProgram

                    deviceIoInstance.logger.logMessage(
                        MessageSeverity.DEBUG,
                        "$TAG -ProgramFactory - ProgramSequence Feature - Active Instance - FOUND",
                        activeInstance.toString()
                    )
                    // Returns from getActiveInstance itself, since forEach is inline; the
                    // remaining devices are skipped.
                    return activeInstance
                }
            }
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG,
                "$TAG -ProgramFactory - ProgramSequence Feature - Active Instance",
                "Active Program Not found"
            )
            // The map had no side of any device in this feature.
            return null
        }
        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG,
            "$TAG -ProgramFactory - ProgramSequence Feature - Active Instance",
            "All Sequences are NULL"
        )
        // Reached only when the success carried no value at all.
        return null
    }
}
