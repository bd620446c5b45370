/*
 * Reads the dynamic programs from each device by requesting a group of device tables,
 * deserializing every returned table by its object ID and joining the tables into program
 * instances. read() first checks the feature state. It then handles all devices in parallel: it
 * builds requests from samObjectIds, marks the device busy around the I/O call and parses the
 * result through parseObjectResponse. Whether a streaming type table came back decides which join
 * is used; otherwise the DM or DM30 service state table supplies the dynamic toggle sequence.
 * Per-device outcomes are merged into one map keyed by side, or into a single failure.
 */
package com.galvemex.logandevicesupport.features.internal.programFeatures

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.AutomatesDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.Dm30ServiceStateTableDeviceObject
import com.galvemex.communicationtypes.generated.DmDeviceTableDeviceObject
import com.galvemex.communicationtypes.generated.DmServiceStateTableDeviceObject
import com.galvemex.communicationtypes.generated.DynamicServiceStateDescriptor
import com.galvemex.communicationtypes.generated.DynamicToggleSequenceDeviceObject
import com.galvemex.communicationtypes.generated.HdScenarioContextTableDeviceObject
import com.galvemex.communicationtypes.generated.HdSituationClusterTableDeviceObject
import com.galvemex.communicationtypes.generated.HdSituationTableDeviceObject
import com.galvemex.communicationtypes.generated.ProgramInstanceKeyTableDeviceObject
import com.galvemex.communicationtypes.generated.StreamingTypeTableDeviceObject
import com.galvemex.communicationtypes.generated.ToggleSequence
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.interfaces.programFeatures.DynamicProgramFeature
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeatureImpl
import com.galvemex.logandevicesupport.features.model.programService.ProgramFactory
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstance
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstanceSet
import com.galvemex.logandevicesupport.features.model.programService.StreamingTypeTable
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.simplesam.SamReadable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.deviceIoInstance

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Implementation for [DynamicProgramFeature].
 */
internal class DynamicProgramFeatureImpl(devices: Set<LDSDevice>) :
    SideIndependentFeatureImpl<LDSResult<List<ProgramInstance>>>(devices), DynamicProgramFeature,
    SamReadable<LDSResult<List<ProgramInstance>>> {
    /**
     * Starts at NOT_SUPPORTED; read() refuses to run while the value is NOT_SUPPORTED or
     * NOT_AVAILABLE.
     */
    private val _featureStates: Observable<FeatureState> =
        Observable(FeatureState.NOT_SUPPORTED)
    /**
     * Returns the same Observable instance, so observers see every change made through the private
     * field.
     */
    override val featureStates: Observable<FeatureState>
        get() = _featureStates

    /**
     * The alternative sets of SAM object IDs which have to be read for this feature.
     */
    override val samObjectIds: MutableMap<SamObjectType, Set<Set<DeviceObjectId>>> = mutableMapOf(
        SamObjectType.READ to setOf(
            setOf(
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
                DeviceObjectId.HD_SITUATION_TABLE,
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
                DeviceObjectId.AUTOMATES,
                DeviceObjectId.STREAMING_TYPE_TABLE
            ),
            setOf(
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
                DeviceObjectId.HD_SITUATION_TABLE,
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
                DeviceObjectId.AUTOMATES,
                DeviceObjectId.DM30_DEVICE_TABLE,
                DeviceObjectId.DM30_SERVICE_STATE_TABLE
            ),
            setOf(
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
                DeviceObjectId.HD_SITUATION_TABLE,
                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
                DeviceObjectId.AUTOMATES,
                DeviceObjectId.DM_DEVICE_TABLE,
                DeviceObjectId.DM_SERVICE_STATE_TABLE,
            )
        )
    )

    /**
     * Create read requests based on [samObjectIds].
     */
    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
        // Passes this feature as the SamReadable, so the requests follow samObjectIds. Its three
        // alternatives share the five program, scenario, situation and automates tables. They
        // differ only in the streaming type table, the DM30 pair or the DM pair.
        return filterAndCreateReadSamRequests(this, device)
    }

    /**
     * Convert bytes to corresponding object types and join them to a programs list.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<List<ProgramInstance>> {
        // Any failure reason returns at once, before any payload is deserialized, so partial
        // responses are dropped.
        response.failureReason?.let {
            return LDSResult.Failure(it)
        }

        // Each table stays null unless a matching response arrives, and that null is passed
        // straight on to the join.
        var programInstanceKeyTable: DeviceObject? = null
        var hdScenarioContextTable: DeviceObject? = null
        var hdSituationTable: DeviceObject? = null
        var hdSituationClusterTable: DeviceObject? = null
        var automates: DeviceObject? = null
        var dmDeviceTable: DeviceObject? = null
        var dmServiceStateTable: DeviceObject? = null
        var dm30ServiceStateTable: DeviceObject? = null
        var streamingTypeTable: DeviceObject? = null
        // Set only by the DM or DM30 service state branches; if both tables arrive, the one later
        // in response order wins.
        var dynamicSequence: DynamicToggleSequenceDeviceObject? = null

        response.responses.forEach {
            // transform into the corresponding list
            val byteArray = it.payload.toTypedArray()
            // A selector is built only when the response carries an object context, using its
            // count; without one, null is passed to deserialize.
            val elementSelector = it.objectContext?.let { context ->
                ElementSelector(context.count)
            }

            // IDs with no branch below fall into the empty else and are ignored.
            val objectId = DeviceObjectId.createFrom(it.objectId)
            when (objectId) {
                DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE -> {
                    // deserialize yields a DeviceObject. The concrete type is only asserted by the
                    // nullable casts at the join, where a mismatched type would throw
                    // ClassCastException.
                    programInstanceKeyTable = objectId.deserialize(byteArray, elementSelector)
                }

                DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE -> {
                    hdScenarioContextTable = objectId.deserialize(byteArray, elementSelector)
                }

                DeviceObjectId.HD_SITUATION_TABLE -> {
                    hdSituationTable = objectId.deserialize(byteArray, elementSelector)
                }

                DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> {
                    hdSituationClusterTable = objectId.deserialize(byteArray, elementSelector)
                }

                DeviceObjectId.AUTOMATES -> {
                    automates = objectId.deserialize(byteArray, elementSelector)
                }

                DeviceObjectId.DM_DEVICE_TABLE -> {
                    dmDeviceTable = objectId.deserialize(byteArray, elementSelector)
                }

                DeviceObjectId.DM_SERVICE_STATE_TABLE -> {
                    dmServiceStateTable = objectId.deserialize(byteArray, elementSelector)
                    // The sequence is derived right away from the table just parsed, so it always
                    // matches the last DM service state table seen.
                    dynamicSequence = getSupportedDynamicSequenceDM(
                        dmServiceStateTable as DmServiceStateTableDeviceObject?
                    )
                }

                DeviceObjectId.DM30_SERVICE_STATE_TABLE -> {
                    dm30ServiceStateTable = objectId.deserialize(byteArray, elementSelector)
                    // Overwrites any sequence taken earlier from a DM table in the same response.
                    dynamicSequence = getSupportedDynamicSequenceDM30(
                        dm30ServiceStateTable as Dm30ServiceStateTableDeviceObject?
                    )
                }

                DeviceObjectId.STREAMING_TYPE_TABLE -> {
                    streamingTypeTable = objectId.deserialize(byteArray, elementSelector)
                }

                else -> {}
            }
        }
        val programs: ProgramInstanceSet
        // Picks the join by table presence. With a streaming type table, the DM and DM30 tables
        // are not passed to the join, although a sequence built from them still is. Without one,
        // the join gets the DM and DM30 tables instead.
        if (streamingTypeTable == null) {
            // The literal nulls fill parameter slots for tables this feature never requests; the
            // argument order must match the joinTables signature exactly.
            programs = ProgramFactory.joinTables(
                programInstanceKeyTable as ProgramInstanceKeyTableDeviceObject?,
                hdScenarioContextTable as HdScenarioContextTableDeviceObject?,
                hdSituationTable as HdSituationTableDeviceObject?,
                hdSituationClusterTable as HdSituationClusterTableDeviceObject?,
                null,
                null,
                dynamicSequence,
                automates as AutomatesDeviceObject?,
                null,
                dmDeviceTable as DmDeviceTableDeviceObject?,
                dmServiceStateTable as DmServiceStateTableDeviceObject?,
                null,
                null,
                null,
                dm30ServiceStateTable as Dm30ServiceStateTableDeviceObject?
            )
        } else {
            // Also receives the dynamic sequence, which stays null unless a service state table
            // was also present in the response.
            programs = StreamingTypeTable.joinTables(
                programInstanceKeyTable as ProgramInstanceKeyTableDeviceObject?,
                hdScenarioContextTable as HdScenarioContextTableDeviceObject?,
                hdSituationTable as HdSituationTableDeviceObject?,
                hdSituationClusterTable as HdSituationClusterTableDeviceObject?,
                null,
                null,
                dynamicSequence,
                automates as AutomatesDeviceObject?,
                null,
                null,
                null,
                streamingTypeTable as StreamingTypeTableDeviceObject?
            )
        }

        // Only the dynamic subset of the joined set is returned to the caller.
        return LDSResult.Success(programs.dynamicPrograms)
    }

    /**
     * Builds the dynamic toggle sequence from the scenario context keys of the DM30 service state table.
     */
    private fun getSupportedDynamicSequenceDM30(
        dm30DeviceStateTableDeviceObject: Dm30ServiceStateTableDeviceObject?
    ): DynamicToggleSequenceDeviceObject{
        // A missing table gives an empty toggle sequence rather than null.
        if (dm30DeviceStateTableDeviceObject == null) {
            return DynamicToggleSequenceDeviceObject(ToggleSequence(arrayOf()))
        }

        val supportedDynamicSequence: MutableList<ForeignKey> =
            ArrayList<ForeignKey>()
        val content: Array<DynamicServiceStateDescriptor> = dm30DeviceStateTableDeviceObject.content
        // One key per descriptor, in table order and duplicates kept; for example, three
        // descriptors give a three-element sequence.
        for (descriptor: DynamicServiceStateDescriptor in content) {
            supportedDynamicSequence.add(descriptor.scenarioContextForeignKey)
        }
        return DynamicToggleSequenceDeviceObject(
            ToggleSequence(supportedDynamicSequence.toTypedArray())
        )
    }

    /**
     * Builds the dynamic toggle sequence from the scenario context keys of the DM service state table.
     */
    private fun getSupportedDynamicSequenceDM(
        dmDeviceStateTableDeviceObject: DmServiceStateTableDeviceObject?
    ):DynamicToggleSequenceDeviceObject{
        // Same rule as the DM30 variant: no table gives an empty sequence.
        if (dmDeviceStateTableDeviceObject == null) {
            return DynamicToggleSequenceDeviceObject(ToggleSequence(arrayOf()))
        }

        val supportedDynamicSequence: MutableList<ForeignKey> =
            ArrayList<ForeignKey>()
        val content: Array<DynamicServiceStateDescriptor> =
            dmDeviceStateTableDeviceObject.content
        // Keys are copied in table order, one per descriptor, with no filtering.
        for (descriptor: DynamicServiceStateDescriptor in content) {
            supportedDynamicSequence.add(descriptor.scenarioContextForeignKey)
        }
        return DynamicToggleSequenceDeviceObject(
            ToggleSequence(supportedDynamicSequence.toTypedArray())
        )
    }

    /**
     * Reads the dynamic programs from all connected devices.
     *
     * @return The map of programs sets for respective sides.
     */
    internal suspend fun read(): LDSResult<Map<Side, List<ProgramInstance>>> {
        // The state is checked once, before any I/O; changes during the read are not seen.
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported))
        } else if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable))
        }
        // Both collections are filled from every device's coroutine and read only after
        // coroutineScope has waited for all of them.
        val errorFound = mutableListOf<LDSError>()
        val returnMap = mutableMapOf<Side, List<ProgramInstance>>()
        coroutineScope {
            // One async per device, all awaited; under structured concurrency an exception in one
            // cancels the others and propagates out of read().
            devices.map { singleDevice ->
                async {
                    // send requests
                    val requests = filterAndCreateReadSamRequests(this@DynamicProgramFeatureImpl, singleDevice)
                    // The device is marked BUSY only for the duration of the I/O call; parsing
                    // happens after it is back to READY.
                    deviceIoStates[singleDevice] = DeviceIoState.BUSY
                    val result =
                        deviceIoInstance.read(singleDevice, requests)
                    deviceIoStates[singleDevice] = DeviceIoState.READY

                    // parse results
                    when (val singleResult = parseObjectResponse(result)) {
                        is LDSResult.Success -> {
                            // Results are keyed by side, so two devices reporting the same side
                            // overwrite each other and the last to finish wins.
                            returnMap[singleDevice.side] = singleResult.result
                        }

                        is LDSResult.Failure -> {
                            // Errors are recorded in completion order, which decides which one is
                            // reported when every device fails.
                            errorFound.add(singleResult.error)
                        }
                    }
                }
            }.awaitAll()
        }

        // With no errors the map is returned, which is empty if there are no devices. When every
        // device failed, the first recorded error is returned. A partial failure becomes Mismatch;
        // for example, with two devices where one succeeds and one fails, the successful side's
        // programs are discarded.
        return if (errorFound.isEmpty()) {
            LDSResult.Success(returnMap.toMap())
        } else {
            if (errorFound.size == devices.size) {
                LDSResult.Failure(errorFound.first())
            } else {
                LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch))
            }
        }
    }
}
