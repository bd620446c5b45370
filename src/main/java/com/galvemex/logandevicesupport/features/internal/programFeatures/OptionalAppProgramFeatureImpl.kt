package com.galvemex.logandevicesupport.features.internal.programFeatures

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.AddedOptionalScenarioContextsDeviceObject
import com.galvemex.communicationtypes.generated.AvailableOptionalScenarioContextsDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.HdScenarioContextTableDeviceObject
import com.galvemex.communicationtypes.generated.HdSituationClusterTableDeviceObject
import com.galvemex.communicationtypes.generated.HdSituationTableDeviceObject
import com.galvemex.communicationtypes.generated.OptionalScenarioContexts
import com.galvemex.communicationtypes.generated.ProgramInstanceKeyTableDeviceObject
import com.galvemex.communicationtypes.generated.StreamingTypeTableDeviceObject
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.interfaces.programFeatures.OptionalAppProgramFeature
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeatureImpl
import com.galvemex.logandevicesupport.features.model.programService.OptionalAppProgram
import com.galvemex.logandevicesupport.features.model.programService.OptionalAppProgramInstance
import com.galvemex.logandevicesupport.features.model.programService.OptionalAppProgramPriority
import com.galvemex.logandevicesupport.features.model.programService.ProgramFactory
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstance
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstanceSet
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSSingularDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.logandevicesupport.services.internal.programService.CustomNameStorageType
import com.galvemex.logandevicesupport.services.internal.programService.CustomProgramNameRepository
import com.galvemex.logandevicesupport.services.internal.programService.ProgramInstancePriority
import com.galvemex.logandevicesupport.simplesam.SamWriteable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateTransactionalWriteSamRequests
import com.galvemex.logandevicesupport.utilities.Observable

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The internal implementation of the [OptionalAppProgramFeature]
 */
@Suppress("AddVarianceModifier")
internal class OptionalAppProgramFeatureImpl(devices: Set<LDSDevice>)
	: SideIndependentFeatureImpl<LDSResult<ProgramInstanceSet>>(devices), OptionalAppProgramFeature,
    SamWriteable<LDSResult<ProgramInstanceSet>>
{
	/**
	 * Differentiate the lists with added optional programs and available optional programs
	 */
	internal enum class OptionalAppProgramType { Added, Available }

    /**
     * Holds the current [FeatureState] of this feature
     */
    override val featureStates = Observable(FeatureState.NOT_SUPPORTED)


	/**
	 * Two alternative read sets: the second leaves out STREAMING_TYPE_TABLE, so a device without
	 * that table can still match one set. The same map drives both request creation and the
	 * support check in updateFeatureState.
	 */
	override val samObjectIds: MutableMap<SamObjectType, Set<Set<DeviceObjectId>>> = mutableMapOf(
		SamObjectType.READ to setOf(
			setOf(
				DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
				DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
				DeviceObjectId.HD_SITUATION_TABLE,
				DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
				DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS,
				DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS,
				DeviceObjectId.STREAMING_TYPE_TABLE,
			),
			setOf(
				// same set without the STREAMING_TYPE_TABLE
				DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE,
				DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE,
				DeviceObjectId.HD_SITUATION_TABLE,
				DeviceObjectId.HD_SITUATION_CLUSTER_TABLE,
				DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS,
				DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS,
			),
		)
	)

	/**
	 * Stores the list of all ProgramInstances that are optionally available
	 */
	internal var optionalAvailablePrograms: List<ProgramInstance> = mutableListOf()

	/**
	 * Stores the list of all ProgramInstances that were added to the list of optional available ProgramInstances
	 */
	internal var optionalAddedPrograms: List<ProgramInstance> = mutableListOf()

	/**
	 * Creates a [SamReadObjectRequest] to read all supported [DeviceObjectId]s of this [OptionalAppProgramFeature]
	 * from a [device]. This function uses [filterAndCreateReadSamRequests] to create the [SamReadObjectRequest].
	 */
	override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
		return filterAndCreateReadSamRequests(this, device)
	}

	/**
	 * Creates a [SamWriteObjectRequest] to write the given objects of this [OptionalAppProgramFeature]
	 * to a [device]. This function uses [filterAndCreateTransactionalWriteSamRequests] to create the [SamWriteObjectRequest].
	 */
	override fun createWriteObjectRequest(
		device: LDSDevice,
		objectArray: List<LDSDeviceObject>
	): List<SamWriteObjectRequest> {
		return filterAndCreateTransactionalWriteSamRequests(this, device, objectArray)
	}

	/**
	 * Tries to parse a [ReadSamObjectResult] to a [LDSResult] containing a [ProgramInstanceSet].
	 */
	override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<ProgramInstanceSet> {

		// A response-level failure ends parsing before any payload is looked at, and the stored
		// program lists are left unchanged.
		val failReason = response.failureReason
		if (failReason != null) {
			return LDSResult.Failure(failReason)
		}
		else {
			var programInstanceKeyTableDeviceObject: DeviceObject? = null
			var hdScenarioContextTableDeviceObject: DeviceObject? = null
			var hdSituationTableDeviceObject: DeviceObject? = null
			var hdSituationClusterTableDeviceObject: DeviceObject? = null
			var availableOptionalScenarioContextsDeviceObject: DeviceObject? = null
			var addedOptionalScenarioContextsDeviceObject: DeviceObject? = null
			var streamingTypesDeviceObject: DeviceObject? = null

			for (objectResponse in response.responses) {
				val payload = objectResponse.payload.toTypedArray()
				val context = objectResponse.objectContext
				// Without an object context the selector is null and deserialize receives no
				// element selection; with one, only the count is passed on.
				val elementSelector = context?.let { ElementSelector(it.count) }
				// Unknown object ids are ignored; any table that is not in the response stays null
				// and is passed to joinTables as null.
				when (val obj = DeviceObjectId.createFrom(objectResponse.objectId)) {
					DeviceObjectId.PROGRAM_INSTANCE_KEY_TABLE -> {
						programInstanceKeyTableDeviceObject = obj.deserialize(payload, elementSelector)
					}
					DeviceObjectId.HD_SCENARIO_CONTEXT_TABLE -> {
						hdScenarioContextTableDeviceObject = obj.deserialize(payload, elementSelector)
					}
					DeviceObjectId.HD_SITUATION_TABLE -> {
						hdSituationTableDeviceObject = obj.deserialize(payload, elementSelector)
					}
					DeviceObjectId.HD_SITUATION_CLUSTER_TABLE -> {
						hdSituationClusterTableDeviceObject = obj.deserialize(payload, elementSelector)
					}
					DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS -> {
						availableOptionalScenarioContextsDeviceObject = obj.deserialize(payload, elementSelector)
					}
					DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS -> {
						addedOptionalScenarioContextsDeviceObject = obj.deserialize(payload, elementSelector)
					}
					DeviceObjectId.STREAMING_TYPE_TABLE -> {
						streamingTypesDeviceObject = obj.deserialize(payload, elementSelector)
					}
					else -> {}
				}
			}

			// The casts are nullable, so an absent table passes; a deserialized object of a
			// different type than its id implies would throw here. The added object is not passed
			// to joinTables and only feeds the added list below.
			return LDSResult.Success(
				ProgramFactory.joinTables(
					programInstanceKeyTableDeviceObject as ProgramInstanceKeyTableDeviceObject?,
					hdScenarioContextTableDeviceObject as HdScenarioContextTableDeviceObject?,
					hdSituationTableDeviceObject as HdSituationTableDeviceObject?,
					hdSituationClusterTableDeviceObject as HdSituationClusterTableDeviceObject?,
					availableOptionalScenarioContextsDeviceObject as AvailableOptionalScenarioContextsDeviceObject?,
					streamingTypesDeviceObject as StreamingTypeTableDeviceObject?,
				).also {
					// Both lists are instance state overwritten by every parse, so the last device
					// parsed wins; in a parallel read, devices whose parse finished earlier see
					// the later device's lists.
					optionalAvailablePrograms = it.staticPrograms.toMutableList()
					// Each added key is resolved against the available programs just parsed; keys
					// with no match, including undefined padding keys, are dropped by mapNotNull,
					// so the added list is always a subset of the available list in the order the
					// device stores the keys. A missing added object yields an empty list.
					optionalAddedPrograms = (addedOptionalScenarioContextsDeviceObject as AddedOptionalScenarioContextsDeviceObject?)?.let { obj ->
						obj.content.scenarioContextForeignKeys.mapNotNull { foreignKey ->
							optionalAvailablePrograms.firstOrNull { it.identifier == foreignKey }
						}
					} ?: mutableListOf()
				}
			)
		}
	}

	@Suppress("UNCHECKED_CAST")
	internal suspend fun read(): LDSResult<Map<Side, Map<OptionalAppProgramType, List<ProgramInstance>>>> {

		// Checked before any device IO, so an unsupported or unavailable feature never marks
		// devices busy.
		if (featureStates.value == FeatureState.NOT_SUPPORTED) {
			return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported))
		}

		if (featureStates.value == FeatureState.NOT_AVAILABLE) {
			return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable))
		}

		// read all devices in parallel and mark them busy while reading
		val parsedResults = coroutineScope {
			devices.map {
				async {
					val requests = filterAndCreateReadSamRequests(this@OptionalAppProgramFeatureImpl, it)
					// The device stays BUSY for the length of the read; if deviceIoInstance.read
					// throws, it is not set back to READY.
					deviceIoStates[it] = DeviceIoState.BUSY
					val readResult = deviceIoInstance.read(it, requests)
					deviceIoStates[it] = DeviceIoState.READY
					it to parseObjectResponse(readResult)
				}
			}.awaitAll().associate { it.first to it.second }
		}

		val errors = mutableListOf<LDSError>()
		val result = mutableMapOf<Side, Map<OptionalAppProgramType, List<ProgramInstance>>>()
		devices.forEach { device ->
			when (val parsed = parsedResults[device]) {
				is LDSResult.Success -> result[device.side] = mutableMapOf<OptionalAppProgramType, List<ProgramInstance>>()
						.also {
							// These are the shared fields, not per-device values, so every
							// successful side gets the same lists as of when this loop runs, after
							// all parses have completed.
							it[OptionalAppProgramType.Added] = optionalAddedPrograms
							it[OptionalAppProgramType.Available] = optionalAvailablePrograms
						}
				is LDSResult.Failure -> { errors.add(parsed.error) }
				else -> {}
			}
		}
		// Reading was successful for all devices. Return result
		return if (errors.isEmpty()) { LDSResult.Success(result.toMap()) } else { LDSResult.Failure(errors.first()) }
	}

	/**
	 * Write a list of [ForeignKey]s to the AddedOptionalScenarioContextsDeviceObject.
	 *
	 * @param device: The device to write to.
	 * @param scenarioContexts: The list of [ForeignKey]s which will be added to the [AddedOptionalScenarioContextsDeviceObject]
	 */
	internal suspend fun write(device: LDSDevice, scenarioContexts: List<ForeignKey>): LDSResult<Unit> {
		// Support is checked per device on the one object being written rather than through
		// featureStates, so a write can run even when the full read set is not supported.
		if (!deviceIoInstance.isDeviceObjectSupported(device, DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS)) {
			return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported))
		}

		if (featureStates.value == FeatureState.NOT_AVAILABLE) {
			return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable))
		}

		// The added object is always written with at least 16 entries: for 3 keys, 13 undefined
		// keys are appended to give 16; with 16 or more keys nothing is appended and the list is
		// written as given.
		val samObject = AddedOptionalScenarioContextsDeviceObject(
			content = OptionalScenarioContexts(
				scenarioContexts
					.plus(List(maxOf( 16 - scenarioContexts.size, 0 )) { ForeignKey.undefined }) // Fill with Undefined ForeignKeys
					.toTypedArray()
			)
		)

		// The write request goes through the transactional request builder, and the IO result is
		// reduced to a Unit result.
		return samObject
			.let{ createWriteObjectRequest(device, listOf(LDSSingularDeviceObject(it))) }
			.let{ deviceIoInstance.write(device, it).toLDSResult() }
	}

	/**
	 * Will return all ProgramInstances that are added and optionally available.
	 *
	 *  @param readResult The ProgramInstanceTables returned by read
	 *  @return a list of sorted optional ProgramInstances
	 */
	internal fun getAddedOptionalProgramInstances(
		readResult: LDSResult<Map<Side, Map<OptionalAppProgramType, List<ProgramInstance>>>>) : LDSResult<List<ProgramInstance>> {
		// return failure
		if(readResult is LDSResult.Failure) {
			return LDSResult.Failure(readResult.error)
		}

		// return failure if no value is set
		val optionalPrograms = readResult.ldsValue
			?: return LDSResult.Failure(LDSError.GeneralError("Unknown error. Read result is null."))

		// The left side is preferred and the right side is only used when left is missing; both
		// sides hold the same shared lists after read, so the choice does not change the content.
		val programs = optionalPrograms[Side.LEFT] ?: optionalPrograms[Side.RIGHT]
			?: return LDSResult.Failure(LDSError.GeneralError("Unknown error. Read result is null"))

		val sortedPrograms = mutableListOf<ProgramInstancePriority>()

		// add all added programs to list
		programs[OptionalAppProgramType.Added]?.forEach {
			// Priority depends only on the program type, so programs of the same type get equal
			// priority.
			val priority = OptionalAppProgramPriority.getPriority(it.programType)
			sortedPrograms.add(ProgramInstancePriority(it, priority))
		}

		// sort programs according to priority and return
		val finalOrderedPrograms = sortedPrograms.sortedBy { it.priority }.map {it.programInstance}
		return LDSResult.Success(finalOrderedPrograms)
	}

	/**
	 * Will return all ProgramInstances that are optionally available, ordered by priority.
	 *
	 * @param readResult The ProgramInstanceTables returned by read
	 * @return a list of sorted optional ProgramInstances
	 */
	internal fun getSupportedOptionalProgramInstances(
		readResult: LDSResult<Map<Side, Map<OptionalAppProgramType, List<ProgramInstance>>>>) : LDSResult<List<ProgramInstance>> {
		// return failure
		if(readResult is LDSResult.Failure) {
			return LDSResult.Failure(readResult.error)
		}

		// return failure if no value is set
		val optionalPrograms = readResult.ldsValue
			?: return LDSResult.Failure(LDSError.GeneralError("Unknown error. Read result is null."))

		// Same left-first fallback as for the added programs; the lookup fails only when neither
		// side is present.
		val programs = optionalPrograms[Side.LEFT] ?: optionalPrograms[Side.RIGHT]
			?: return LDSResult.Failure(LDSError.GeneralError("Unknown error. Read result is null"))

		val sortedPrograms = mutableListOf<ProgramInstancePriority>()

		// add all available programs to list
		programs[OptionalAppProgramType.Available]
			?.forEach { sortedPrograms.add( ProgramInstancePriority( it, OptionalAppProgramPriority.getPriority(it.programType) ) )}

		// sort programs according to priority and return
		val finalOrderedPrograms = sortedPrograms.sortedBy { it.priority }.map {it.programInstance}
		return LDSResult.Success(finalOrderedPrograms)
	}

	/**
	 * Will return all ProgramInstances that are available ordered by priority.
	 * It returns a List of OptionalAppProgramInstance objects that can be directly
	 * mapped to the platform specific environment.
	 *
	 * @param readResult The ProgramInstanceTables returned by read
	 */
	internal fun getAllOptionalAppProgramInstances(
		readResult: LDSResult<Map<Side, Map<OptionalAppProgramType, List<ProgramInstance>>>>) : LDSResult<List<OptionalAppProgramInstance>>  {
        // return failure
        if(readResult is LDSResult.Failure) {
            return LDSResult.Failure(readResult.error)
        }

        // return failure if no value is set
        val optionalPrograms = readResult.ldsValue
	        ?: return LDSResult.Failure(LDSError.GeneralError("Unknown error. Read result is null."))

        // Same left-first fallback; a map that holds neither side is reported as a general error.
        val programs = optionalPrograms[Side.LEFT] ?: optionalPrograms[Side.RIGHT]
        ?: return LDSResult.Failure(LDSError.GeneralError("Unknown error. Read result is null"))

        // create a list for all opt programs, which will be returned at the end of filtering
        val sortedPrograms = mutableListOf<OptionalAppProgramInstance>()

        // get all available programs - all added do have to be part of all available
        programs[OptionalAppProgramType.Available]
            ?.forEach {
				val priority = OptionalAppProgramPriority.getPriority(it.programType)
                sortedPrograms.add(
					OptionalAppProgramInstance(
						it,
						priority,
						false
					)
				)
			}

        // set all add programs
        programs[OptionalAppProgramType.Added]
            ?.forEach { addedProgramInstance ->
               sortedPrograms.filter { it.programInstance.identifier == addedProgramInstance.identifier }
                   .forEach { it.isAdded = true }
            }

        // Sort programs according to priority and return
        val finalOrderedPrograms = sortedPrograms.sortedBy { it.priority }
        return LDSResult.Success(finalOrderedPrograms)
	}

	/**
	 * Will return all ProgramInstances that are available
	 * @param readResult The ProgramInstanceTables returned by read
	 * @param activeProgram the currently active program, if any
	 * @param customProgramNameRepository the repository to look up stored custom names
	 * @return the ordered list of all available OptAppPrograms
	 */
	fun getAllOptionalAppPrograms(
		readResult: LDSResult<Map<Side, Map<OptionalAppProgramType, List<ProgramInstance>>>>,
		activeProgram: ProgramInstance?,
		customProgramNameRepository: CustomProgramNameRepository): LDSResult<List<OptionalAppProgram>>  {
        // return failure
        if(readResult is LDSResult.Failure) {
            return LDSResult.Failure(readResult.error)
        }

        // return failure if no value is set
        val optionalPrograms = readResult.ldsValue
	        ?: return LDSResult.Failure(LDSError.GeneralError("Unknown error. Read result is null."))

        val programs = optionalPrograms[Side.LEFT] ?: optionalPrograms[Side.RIGHT]
        ?: return LDSResult.Failure(LDSError.GeneralError("Unknown error. Read result is null"))

        // create a list for all opt programs, which will be returned at the end of filtering
        val sortedPrograms = mutableListOf<OptionalAppProgram>()

		// get all available programs together with their stored custom name
        programs[OptionalAppProgramType.Available]
            ?.forEach {
				// The custom name is looked up by keyName under HARDWARE storage for each
				// available program.
				val priority = OptionalAppProgramPriority.getPriority(it.programType)
				// Plain equality with the active program; a null active program never matches.
				val isActiveProgramInstance = isActiveProgramInstance(it, activeProgram)
				val customName = customProgramNameRepository.getCustomName(CustomNameStorageType.HARDWARE, it.keyName)

                sortedPrograms.add(
	                OptionalAppProgram(
		                isActiveProgramInstance,
						it.programType,
						it.instance,
		                customName,
		                it.identifier,
		                it.scenarioKey,
		                priority,
		                false
	                )
				)
			}

		// set all optional added programs as selected
        programs[OptionalAppProgramType.Added]
            ?.forEach { addedProgramInstance ->
                sortedPrograms.filter { it.identifier == addedProgramInstance.identifier }
                    .forEach { it.isAdded = true }
            }

		// Sort programs according to priority and return
        val finalOrderedPrograms = sortedPrograms.sortedBy { it.priority }
        return LDSResult.Success(finalOrderedPrograms)
	}

	/**
	 * @param instance current instance
	 * @param activeProgram the active program instance
	 * @return true if active program is the instance
	 */
	private fun isActiveProgramInstance(instance: ProgramInstance, activeProgram: ProgramInstance?) : Boolean {
		return instance == activeProgram
	}

	/**
	 * @param optionalAppPrograms the list of OptAppPrograms to extract the added ScenarioContexts from
	 * @return the array of ScenarioContexts originating from the OptAppPrograms, which are selected
	 */
	private fun toAddedScenarioContexts(optionalAppPrograms: List<OptionalAppProgramInstance>): List<ForeignKey> {
		// Only programs flagged as added contribute their identifier, in the order of the input
		// list.
		val addedScenarioContexts = mutableListOf<ForeignKey>()
		optionalAppPrograms.forEach {
			if (it.isAdded){
				addedScenarioContexts.add(it.programInstance.identifier)
			}
		}
		return addedScenarioContexts.toList()
	}

	/**
	 * Updates the [FeatureState] of this feature
	 */
	override fun updateFeatureState() {
		// A single unsupporting device makes the whole feature NOT_SUPPORTED; supportsFeature is
		// given both alternative read sets.
		devices.forEach {
			if (!deviceIoInstance.supportsFeature(it, samObjectIds))
			{

				featureStates.value = FeatureState.NOT_SUPPORTED
				return
			}
		}

		// check if all devices are connected. Otherwise return 'FeatureNotAvailable'
		if (deviceConnectionState.isNotEmpty()) {
			deviceConnectionState.forEach { (_, state) ->
				if (state != DeviceConnectionState.CONNECTED) {
					// Any device that is not CONNECTED makes the feature NOT_AVAILABLE, but only
					// once support has been confirmed for every device.
					featureStates.value = FeatureState.NOT_AVAILABLE
					return
				}
			}
		}

		featureStates.value = FeatureState.AVAILABLE
	}

}
