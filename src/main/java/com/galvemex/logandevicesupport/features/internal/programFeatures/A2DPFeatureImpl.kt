/*
 * Reads program tables from every connected device, turns them into the device's dynamic program
 * instances and can push a fixed automat working point to all devices. The read path runs read,
 * then filterAndCreateReadSamRequests, then deviceIoInstance.read, then parseObjectResponse.
 * parseObjectResponse deserializes each returned table and joins them through either
 * ProgramFactory or StreamingTypeTable, depending on whether a streaming type table came back.
 * Both read and the working point write fan out one coroutine per device and mark that device BUSY
 * in deviceIoStates around its I/O. They then fold the per-device outcomes into one result. Each
 * entry point first checks featureStates, so the support state must be set before calls can
 * succeed.
 */
package com.galvemex.logandevicesupport.features.internal.programFeatures

import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.A2dpServiceStateTableDeviceObject
import com.galvemex.communicationtypes.generated.ActiveScenarioContext
import com.galvemex.communicationtypes.generated.ActiveScenarioContextDeviceObject
import com.galvemex.communicationtypes.generated.AutomatesDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.DynamicToggleSequenceDeviceObject
import com.galvemex.communicationtypes.generated.HdScenarioContextTableDeviceObject
import com.galvemex.communicationtypes.generated.HdSituationClusterTableDeviceObject
import com.galvemex.communicationtypes.generated.HdSituationTableDeviceObject
import com.galvemex.communicationtypes.generated.ProgramInstanceKeyTableDeviceObject
import com.galvemex.communicationtypes.generated.SetAutomatWorkingPointAction
import com.galvemex.communicationtypes.generated.SetAutomatWorkingPointActionDeviceObject
import com.galvemex.communicationtypes.generated.StaticToggleSequenceV2DeviceObject
import com.galvemex.communicationtypes.generated.StreamingTypeTableDeviceObject
import com.galvemex.communicationtypes.generated.ToggleSequence
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.communicationtypes.semantictypes.Percent
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.interfaces.programFeatures.A2DPFeature
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeatureImpl
import com.galvemex.logandevicesupport.features.model.programService.ProgramFactory
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstance
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstanceSet
import com.galvemex.logandevicesupport.features.model.programService.ProgramType
import com.galvemex.logandevicesupport.features.model.programService.StreamingTypeTable
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSSingularDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.logandevicesupport.simplesam.SamWriteable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateWriteSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.ioDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Aggregates all devices into one feature, and also serves as the SamWriteable source of read and
 * write requests for them.
 */
internal class A2DPFeatureImpl(devices: Set<LDSDevice>) : SideIndependentFeatureImpl<LDSResult<List<ProgramInstance>>>(devices),
    A2DPFeature,
    SamWriteable<LDSResult<List<ProgramInstance>>> {

    /**
     * Starts as NOT_SUPPORTED, so read returns FeatureNotSupported until this value is changed.
     */
    override val featureStates: Observable<FeatureState> = Observable(FeatureState.NOT_SUPPORTED)

    // Empty placeholders for objects this feature does not read from the device
    private val emptyActiveScenarioContext: ActiveScenarioContextDeviceObject = ActiveScenarioContextDeviceObject(
        ActiveScenarioContext(ForeignKey.undefined)
    )
    /**
     * Passed as staticToggleSequenceV2 to both join paths.
     */
    private val emptyToggleSequence: StaticToggleSequenceV2DeviceObject= StaticToggleSequenceV2DeviceObject(
        ToggleSequence(arrayOf())
    )

    /**
     * The two read sets share five tables and differ only in STREAMING_TYPE_TABLE versus
     * A2DP_SERVICE_STATE_TABLE. This matches the two join branches in parseObjectResponse. The
     * single write set holds only the working point action used by
     * setMediaSenseAutomatWorkingPointToSpeechOnly.
     */
    override val samObjectIds = mutableMapOf(
        SamObjectType.READ to setOf(
            setOf(
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
                DeviceObjectId.HD_SITUATION_TABLE,
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
                DeviceObjectId.STREAMING_TYPE_TABLE,
                DeviceObjectId.AUTOMATES
            ),
            setOf(
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
                DeviceObjectId.HD_SITUATION_TABLE,
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
                DeviceObjectId.A2DP_SERVICE_STATE_TABLE,
                DeviceObjectId.AUTOMATES
            )
        ),
        SamObjectType.WRITE to setOf(
            setOf(
                DeviceObjectId.SET_AUTOMAT_WORKING_POINT_ACTION)
        )
    )

    /**
     * Delegates to the shared helper, the same one read calls directly.
     */
    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
        return filterAndCreateReadSamRequests(device)
    }

    /**
     * Builds write requests for one device from the given objects;
     * setMediaSenseAutomatWorkingPointToSpeechOnly passes the single working point action here.
     */
    override fun createWriteObjectRequest(
        device: LDSDevice, objectArray: List<LDSDeviceObject>
    ): List<SamWriteObjectRequest> {
        return filterAndCreateWriteSamRequests(device, objectArray)
    }

    /**
     * A device-level failure short-circuits before any payload is touched. Otherwise every known
     * table is decoded, and missing tables stay null and reach the join as null.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<List<ProgramInstance>> {
        if (response.failureReason != null) {
            return LDSResult.Failure(response.failureReason)
        }

        // Each slot keeps the last payload of its id, so a repeated id in the response replaces
        // the earlier one.
        var programInstanceKeyObject: DeviceObject? = null
        var scenarioContextTableObject: DeviceObject? = null
        var situationTableObject: DeviceObject? = null
        var clusterTableObject: DeviceObject? = null

        var a2DpServiceStateObject: DeviceObject? = null
        var automatesObject: DeviceObject? = null
        var streamingTypeTableObject: DeviceObject? = null

        response.responses.forEach {
            val payload = it.payload.toTypedArray()
            // A response with an object context is decoded with a selector built from the context
            // count; without one the selector is null.
            val objectSelectorIndex = it.objectContext?.let { context -> ElementSelector(context.count) }
            // Maps the raw numeric id to its enum so the when below can route the payload.
            val objectId = DeviceObjectId.createFrom(it.objectId)

            when (objectId) {
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE -> {
                    programInstanceKeyObject = objectId.deserialize(payload, objectSelectorIndex)
                }
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE -> {
                    scenarioContextTableObject = objectId.deserialize(payload, objectSelectorIndex)
                }
                DeviceObjectId.HD_SITUATION_TABLE -> {
                    situationTableObject = objectId.deserialize(payload, objectSelectorIndex)
                }
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> {
                    clusterTableObject = objectId.deserialize(payload, objectSelectorIndex)
                }
                DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE -> {
                    objectId.deserialize(payload, objectSelectorIndex)
                }
                DeviceObjectId.AUTOMATES -> {
                    automatesObject = objectId.deserialize(payload, objectSelectorIndex)
                }
                DeviceObjectId.A2DP_SERVICE_STATE_TABLE -> {
                    a2DpServiceStateObject = objectId.deserialize(payload, objectSelectorIndex)
                }
                DeviceObjectId.STREAMING_TYPE_TABLE -> {
                    streamingTypeTableObject = objectId.deserialize(payload, objectSelectorIndex)
                }

                else -> {}
            }
        }

        // The A2DP service state table is turned into the dynamic toggle sequence the join
        // expects. When that table is absent the sequence is empty.
        val dynamicToggleSequenceObject = getSupportedDynamicSequence(a2DpServiceStateObject as A2dpServiceStateTableDeviceObject?)

        val programInstances: ProgramInstanceSet

        // A missing streaming type table selects the ProgramFactory join, which takes the A2DP
        // service state table. A present one selects the StreamingTypeTable join, which takes the
        // streaming table instead.
        if(streamingTypeTableObject == null) {
            // Tables this feature never reads are passed as null, and the active scenario and
            // static toggle sequence use the empty placeholders.
            programInstances = ProgramFactory.joinTables(
                programInstanceKeyTable = programInstanceKeyObject as ProgramInstanceKeyTableDeviceObject?,
                hdScenarioContextTable = scenarioContextTableObject as HdScenarioContextTableDeviceObject?,
                hdSituationTable = situationTableObject as HdSituationTableDeviceObject?,
                hdSituationClusterTable = clusterTableObject as HdSituationClusterTableDeviceObject?,
                activeScenarioContext = emptyActiveScenarioContext,
                staticToggleSequenceV2 = emptyToggleSequence,
                dynamicToggleSequenceDo = dynamicToggleSequenceObject,
                automatesObject = automatesObject as AutomatesDeviceObject?,
                a2dpServiceStateTable = a2DpServiceStateObject as A2dpServiceStateTableDeviceObject?,
                dmDeviceTable = null,
                dmServiceStateTable = null,
                activeSituationDO = null,
                availableOptionalScenarioContextsDo = null,
                staticToggleSequenceDo = null,
                dm30ServiceStateTable = null
            )

        } else {
            programInstances = StreamingTypeTable.joinTables(
                programInstanceKeyTable = programInstanceKeyObject as ProgramInstanceKeyTableDeviceObject?,
                hdScenarioContextTable = scenarioContextTableObject as HdScenarioContextTableDeviceObject?,
                hdSituationTable = situationTableObject as HdSituationTableDeviceObject?,
                hdSituationClusterTable = clusterTableObject as HdSituationClusterTableDeviceObject?,
                activeScenarioContext = emptyActiveScenarioContext,
                staticToggleSequenceV2 = emptyToggleSequence,
                dynamicToggleSequenceDo = dynamicToggleSequenceObject,
                automatesObject = automatesObject as AutomatesDeviceObject?,
                activeSituationDO = null,
                availableOptionalScenarioContextsDo = null,
                staticToggleSequenceDo = null,
                streamingTypeTable = streamingTypeTableObject as StreamingTypeTableDeviceObject?
            )
        }

        // Only the dynamic programs of the joined set are returned; any other instances in the set
        // are dropped.
        return LDSResult.Success(programInstances.dynamicPrograms)
    }

    /**
     * Builds the sequence from one foreign key per table row, in row order, with duplicates kept.
     * For example, rows pointing to contexts 4, 7 and 4 give the sequence [4, 7, 4].
     */
    private fun getSupportedDynamicSequence(a2DpServiceStateObject: A2dpServiceStateTableDeviceObject?): DynamicToggleSequenceDeviceObject {
        if (a2DpServiceStateObject == null) {
            return DynamicToggleSequenceDeviceObject(ToggleSequence(arrayOf()))
        }
        val dynamicProgramArray = arrayListOf<ForeignKey>()

        a2DpServiceStateObject.content.forEach {
            dynamicProgramArray.add(it.scenarioContextForeignKey)
        }
        return DynamicToggleSequenceDeviceObject(ToggleSequence(dynamicProgramArray.toTypedArray()))
    }

    /**
     * Reads all devices in parallel and keys each parsed program list by the device side. The
     * state checks come first, so an unsupported or unavailable feature never starts I/O.
     */
    internal suspend fun read(): LDSResult<Map<Side, List<ProgramInstance>>> {
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported))
        }

        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable))
        }

        val errorFound = mutableListOf<LDSError>()
        val returnMap = mutableMapOf<Side, List<ProgramInstance>>()
        // coroutineScope returns only after every device coroutine has finished. An exception in
        // one coroutine cancels the others and is rethrown here.
        coroutineScope {
            devices.map { device ->
                async {
                    val requestList = filterAndCreateReadSamRequests(device)
                    // The device is flagged BUSY only for the span of its own read and set back to
                    // READY before parsing.
                    deviceIoStates[device] = DeviceIoState.BUSY
                    val result = deviceIoInstance.read(
                        device,
                        requestList
                    )
                    deviceIoStates[device] = DeviceIoState.READY
                    val parseResult = parseObjectResponse(result)
                    // Successes fill returnMap by side, so two devices on the same side leave only
                    // one list. Failures are collected instead.
                    when (parseResult) {
                        is LDSResult.Success -> returnMap[device.side] = parseResult.result
                        is LDSResult.Failure -> errorFound.add(parseResult.error)
                    }
                }
            }.awaitAll()
        }
        // Any single device failure fails the whole read, even if other sides succeeded. With two
        // devices where only the left fails, the left error is returned and the right list is
        // discarded. With no devices the result is a success with an empty map.
        if (errorFound.isEmpty()) {
            return LDSResult.Success(returnMap.toMap())
        }
        return LDSResult.Failure(errorFound.first())
    }

    /**
     * Applies a fixed working point to every device and reports through completion. Only
     * NOT_AVAILABLE is rejected up front, and that rejection calls completion synchronously on the
     * caller's thread.
     */
    override fun setMediaSenseAutomatWorkingPointToSpeechOnly(
        completion: (LDSResult<Unit>) -> Unit
    ) {
        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)))
            return
        }

        // Three slots: the speech-in-media program in the first, the other two left undefined.
        val foreignKeyList = listOf(
            ForeignKey(ProgramType.SpeechInMediaSenseOs.intValue),
            ForeignKey.undefined,
            ForeignKey.undefined
        )
        // Influences line up with the slots above: the speech program gets 100 percent and the
        // undefined slots 0. The weights sum to 100.
        val foreignKeyInfluenceList = listOf(
            Percent(100),
            Percent(0),
            Percent(0)
        )
        // The two boolean flags are passed as they stand.
        val setAutomatWorkingPointActionModel = SetAutomatWorkingPointAction(true, true, foreignKeyList.toTypedArray(), foreignKeyInfluenceList.toTypedArray())
        val setAutomatWorkingPointAction = SetAutomatWorkingPointActionDeviceObject(setAutomatWorkingPointActionModel)
        // Wrapped as a singular device object because createWriteObjectRequest expects a list of
        // LDSDeviceObject.
        val singularDeviceObjectArray = listOf(LDSSingularDeviceObject(setAutomatWorkingPointAction))


        // Runs on the I/O dispatchers, so the function returns at once and completion is later
        // invoked from that coroutine, not from the caller.
        CoroutineScope(ioDispatchers).launch {
            val errorFound = mutableListOf<LDSError>()
            val returnMap = mutableMapOf<Side, Unit>()
            devices.map { device ->
                async {
                    // Each device gets its own requests from the same single action object.
                    val requestList = createWriteObjectRequest(device, singularDeviceObjectArray)
                    // The device is marked BUSY around its own write only, mirroring read.
                    deviceIoStates[device] = DeviceIoState.BUSY
                    val result = deviceIoInstance.write(
                        device,
                        requestList
                    )
                    deviceIoStates[device] = DeviceIoState.READY
                    val individualResult = result.toLDSResult()

                    // The lock on errorFound guards both collections, because the per-device
                    // coroutines can finish concurrently on the I/O dispatchers.
                    synchronized(errorFound) {
                        when (individualResult) {
                            is LDSResult.Success -> returnMap[device.side] = individualResult.result
                            is LDSResult.Failure -> errorFound.add(individualResult.error)
                        }
                    }
                }
            }.awaitAll()

            // With no devices, errorFound stays empty and completion reports success.
            if (errorFound.isEmpty()) {
                completion(LDSResult.Success(Unit))
            } else {
                // If every device failed, the first error is reported. A partial failure is
                // reported as Mismatch instead. For example, two devices where only one write
                // fails give errorFound size 1 against a device count of 2, so the result is
                // Mismatch.
                if (errorFound.size == devices.size) {
                    completion(LDSResult.Failure(errorFound.first()))
                } else {
                    completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
                }
            }

        }
    }
}
