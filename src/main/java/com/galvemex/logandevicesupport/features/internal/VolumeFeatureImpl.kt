/*
 * Tracks and changes the volume step of a pair of left and right devices, one device at a time or
 * both together. A read fetches a group of volume objects, parseObjectResponse turns them into a
 * VolumeRangeOffset, and processSuccessRead stores the parts in private per-device maps and then
 * publishes value, range and bothRange through Observables. Writes go through write for a
 * temporary step, or through writePersistent for a step plus a step-table entry for the active
 * scenario context. Both depend on the cached range, mic attenuation and adjustment data, so a
 * successful read and a call to setAdjustments must come first. Writes to all devices go through
 * two dispatch queues that are started on connect and terminated once every device is
 * disconnected.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.ActiveScenarioContext
import com.galvemex.communicationtypes.generated.Destination
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.MicAttenuationState
import com.galvemex.communicationtypes.generated.SetVolumeActionDeviceObject
import com.galvemex.communicationtypes.generated.SetVolumeActionV2DeviceObject
import com.galvemex.communicationtypes.generated.VolumeAction
import com.galvemex.communicationtypes.generated.VolumeActionV2
import com.galvemex.communicationtypes.generated.VolumeObject
import com.galvemex.communicationtypes.generated.VolumeRange
import com.galvemex.communicationtypes.generated.VolumeStepTableDeviceObject
import com.galvemex.communicationtypes.semantictypes.ForeignKey
import com.galvemex.logandevicesupport.DeviceIOErrorReason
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
import com.galvemex.logandevicesupport.features.interfaces.VolumeFeature
import com.galvemex.logandevicesupport.features.model.DiscreteVolumeRange
import com.galvemex.logandevicesupport.features.model.SupportedFeatures
import com.galvemex.logandevicesupport.features.model.volume.VolumeFullRangeValue
import com.galvemex.logandevicesupport.features.model.volume.VolumeOffSet
import com.galvemex.logandevicesupport.features.model.volume.VolumeSet
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.samobjectutils.LDSArrayDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSSingularDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.logandevicesupport.services.balancer.DispatchBalancerQueue
import com.galvemex.logandevicesupport.simplesam.SamWriteable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateTransactionalWriteSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateWriteSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.executeWithCoroutine
import com.galvemex.logandevicesupport.utilities.coroutines.getIoDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

/**
 *  A VolumeFeature with features that apply to both HAs.
 */
internal class VolumeFeatureImpl(devices: Set<LDSDevice>) :
    SideIndependentFeatureImpl<LDSResult<VolumeRangeOffset>>(devices), VolumeFeature,
    SamWriteable<LDSResult<VolumeRangeOffset>> {

    /**
     * Last known step per device. processSuccessRead and every successful write update it, and
     * write and writePersistent read it to spot a request for the step that is already set.
     */
    override val value = Observable<Map<LDSDevice, Int>>(mapOf())
    /**
     * Per-device range built by toDiscreteVolumeRanges. Its offsetRangeMin and offsetRangeMax are
     * the bounds that write and writePersistent check a requested step against.
     */
    override val range = Observable<Map<LDSDevice, DiscreteVolumeRange>>(mapOf())

    /**
     * Combined range for both sides, recomputed by getBothRange after each stored read. It keeps
     * the default DiscreteVolumeRange until a read is stored while at least one device is
     * connected.
     */
    override val bothRange: Observable<DiscreteVolumeRange> =
        Observable(DiscreteVolumeRange())

    /**
     * Scenario foreign key per device from the last read. writePersistent keys its step-table
     * entry with it and uses ForeignKey.undefined for a device that was never read.
     */
    private var activeScenarioContext: Map<LDSDevice, ForeignKey> = mapOf()
    /**
     * Clamped step data and offset data from the last read of each device, from which
     * toDiscreteVolumeRanges rebuilds range. If a read lacks the offset, the reference or the full
     * range, the device keeps whatever volumeOffSetMap entry it already had.
     */
    private var volumeSetMap: Map<LDSDevice, VolumeSet> = mapOf()
    private var volumeOffSetMap: Map<LDSDevice, VolumeOffSet> = mapOf()
    /**
     * A true entry blocks both write paths for that device. Each read sets it from the
     * MIC_ATTENUATION object and leaves false when that object is absent.
     */
    private var micAttenuation: Map<LDSDevice, Boolean> = mapOf()
    /**
     * Supplied from outside through setAdjustments. A device missing here, or one whose
     * supportsVolume is false, fails every write with "not Adjustable".
     */
    private var adjustments: Map<LDSDevice, SupportedFeatures> = mapOf()
    /**
     * Temporary and persistent writes to all devices use separate queues, so a batch of one kind
     * is queued apart from the other. Both queues are initialised on connect and terminated when
     * no device remains connected.
     */
    private val dispatchBalancerQueue = DispatchBalancerQueue<LDSResult<Unit>>(deviceIoInstance)
    private val dispatchBalancerQueuePersistent =
        DispatchBalancerQueue<LDSResult<Unit>>(deviceIoInstance)

    /**
     * Starts as NOT_SUPPORTED. read and both write paths refuse to run while it is NOT_SUPPORTED
     * or NOT_AVAILABLE, so nothing here works until it moves to another state.
     */
    override val featureStates: Observable<FeatureState> = Observable(FeatureState.NOT_SUPPORTED)

    /**
     * Groups of object ids per operation that the filterAndCreate helpers use to build requests.
     * The larger read group adds the full-range, offset and reference objects that
     * parseObjectResponse treats as optional. The write groups combine the action objects used by
     * write and writePersistent with the step tables.
     */
    override val samObjectIds: MutableMap<SamObjectType, Set<Set<DeviceObjectId>>> =
        mutableMapOf(
            Pair(
                SamObjectType.READ, setOf(
                    setOf(
                        DeviceObjectId.ACTIVE_SCENARIO_CONTEXT,
                        DeviceObjectId.VOLUME,
                        DeviceObjectId.VOLUME_RANGE,
                        DeviceObjectId.MIC_ATTENUATION
                    ),
                    setOf(
                        DeviceObjectId.ACTIVE_SCENARIO_CONTEXT,
                        DeviceObjectId.VOLUME,
                        DeviceObjectId.VOLUME_RANGE,
                        DeviceObjectId.VOLUME_FULL_RANGE,
                        DeviceObjectId.VOLUME_OFFSET,
                        DeviceObjectId.VOLUME_REFERENCE,
                        DeviceObjectId.MIC_ATTENUATION
                    )
                )
            ),
            Pair(
                SamObjectType.WRITE,
                setOf(
                    setOf(DeviceObjectId.SET_VOLUME_ACTION),
                    setOf(DeviceObjectId.SET_VOLUME_ACTION_V2),
                    setOf(
                        DeviceObjectId.SET_VOLUME_ACTION_V2,
                        DeviceObjectId.VOLUME_STEP_TABLE
                    ),
                    setOf(
                        DeviceObjectId.SET_VOLUME_ACTION_V2,
                        DeviceObjectId.VOLUME_STEP_TABLE,
                        DeviceObjectId.VOLUME_STEP_TABLE_V2,
                    )
                )
            )
        )

    /**
     * The queues are started before the superclass handles the connection. init runs on every
     * connect, including when the other device is already connected.
     */
    override fun onDeviceConnected(device: LDSDevice) {
        dispatchBalancerQueue.init()
        dispatchBalancerQueuePersistent.init()
        super.onDeviceConnected(device)
    }

    override fun onDeviceDisconnected(device: LDSDevice) {
        // The state is marked DISCONNECTED before the scan, so this device no longer counts as
        // connected.
        deviceConnectionState[device] = DeviceConnectionState.DISCONNECTED
        // Holds the first state that is not DISCONNECTED. A null value means every known device is
        // now disconnected, and only then are both queues terminated.
        val disconnected =
            deviceConnectionState.values.firstOrNull() { it != DeviceConnectionState.DISCONNECTED }
        if (disconnected == null) {
            dispatchBalancerQueue.terminate()
            dispatchBalancerQueuePersistent.terminate()
        }
        super.onDeviceDisconnected(device)
    }

    override fun set(
        device: LDSDevice,
        step: Int,
        completion: (LDSResult<Unit>) -> Unit
    ) {
        // Runs one write for a single device off the caller's thread and hands its result to
        // completion. This call bypasses the dispatch queue.
        executeWithCoroutine {
            completion(write(device, step))
        }
    }

    override fun set(
        step: Int,
        completion: (LDSResult<Unit>) -> Unit
    ) {
        // Each device gets a deferred write, so the queue decides when it runs. With two devices
        // and step 3, the queue receives (left, write of 3) and (right, write of 3).
        val setDeviceImpl: (device: LDSDevice, step: Int) -> suspend () -> (LDSResult<Unit>) =
            { device, volumeStep -> { write(device, volumeStep) } }
        // Shared by every callback invocation of this one call, so failures from earlier batches
        // are still present when the last batch arrives.
        val errorFound = mutableListOf<LDSError>()

        executeWithCoroutine {
            val allVolumeRequests = devices.map {
                Pair(
                    it,
                    setDeviceImpl(it, step)
                )
            }
            val dummy = LDSResult.Success(Unit)
            // The callback can run more than once. Errors are collected on each run, and
            // completion fires only when isLastRequest is true, with Success or the first
            // collected error. The first argument is a fixed Success value.
            dispatchBalancerQueue.addToDispatchQueue(
                dummy,
                allVolumeRequests,
                { isLastRequest, results ->
                    results.forEach { (_, result) -> if (result is LDSResult.Failure) {
                        errorFound.add(result.error)
                    } }
                    if (isLastRequest) {
                        if (errorFound.isEmpty()) {
                            completion(LDSResult.Success(Unit))
                        } else {
                            completion(LDSResult.Failure(errorFound.first()))
                        }
                    }
                }
            )
        }
    }

    /**
     * Sets every device to the lowest current step held in range. When no range has been read,
     * getLowestStep yields Int.MAX_VALUE and the per-device writes then fail.
     */
    override fun syncToLowest(completion: (LDSResult<Unit>) -> Unit) {
        set(getLowestStep(), completion)
    }

    override fun setPersistent(
        device: LDSDevice,
        step: Int,
        completion: (LDSResult<Unit>) -> Unit
    ) {
        // Single-device counterpart of the persistent write, run off the caller's thread without
        // the queue.
        executeWithCoroutine {
            completion(writePersistent(device, step))
        }
    }

    override fun setPersistent(
        step: Int,
        completion: (LDSResult<Unit>) -> Unit
    ) {
        // Collects errors across all callback invocations of this call, as in the temporary set.
        val errorFound = mutableListOf<LDSError>()
        val setPersistentDeviceImpl: (device: LDSDevice, step: Int) -> suspend () -> (LDSResult<Unit>) =
            { device, volumeStep ->
                { writePersistent(device, volumeStep) }
            }

        executeWithCoroutine {
            val allVolumeRequests = devices.map {
                Pair(
                    it,
                    setPersistentDeviceImpl(it, step)
                )
            }
            val dummy = LDSResult.Success(Unit)
            // Because writePersistent reports an unchanged step as a NoChangeRequired failure, a
            // device already at the step makes the whole call complete with that failure, even if
            // the other device was written.
            dispatchBalancerQueuePersistent.addToDispatchQueue(
                dummy,
                allVolumeRequests,
                { isLastRequest, results ->
                    results.forEach { (_, result) -> if (result is LDSResult.Failure) {
                        errorFound.add(result.error)
                    } }
                    if (isLastRequest) {
                        if (errorFound.isEmpty()) {
                            completion(LDSResult.Success(Unit))
                        } else {
                            completion(LDSResult.Failure(errorFound.first()))
                        }
                    }
                }
            )
        }
    }

    override fun syncPersistentToLowest(completion: (LDSResult<Unit>) -> Unit) {
        // Persists the lowest current step across all devices, using the same empty-range
        // behaviour as syncToLowest.
        setPersistent(getLowestStep(), completion)
    }

    /**
     * Writes each device's nominal step persistently. It fails at once when no range has been
     * read.
     */
    override fun resetStepTable(completion: (LDSResult<Unit>) -> Unit) {
        val deviceNominals = range.value.map { Pair(it.key, it.value.nominal) }
        if (deviceNominals.isEmpty()) {
            completion(
                LDSResult.Failure(
                    LDSError.GeneralError("Range is missing. please read before writing")
                )
            )
            return
        }
        // For example, nominals of left 4 and right 4 produce one setPersistent(4) through the
        // queue. Nominals of left 4 and right 5 take the else branch, which writes 4 to the left
        // device and then 5 to the right.
        val nominalStep = deviceNominals[0].second

        // if the nominals are the same, simply write the nominal step to persistent
        if(deviceNominals.all { it.second == nominalStep }) {
            setPersistent(deviceNominals[0].second, completion)
        }
        else { // otherwise write each device's own nominal step
            // Runs the writes one after another in a new IO scope instead of the persistent queue.
            // Every device is attempted even after a failure, and the first error is reported.
            CoroutineScope(getIoDispatchers()).launch {
                val errorFound = mutableListOf<LDSError>()
                for ((device, nominal) in deviceNominals) {
                    val result = writePersistent(device, nominal)
                    if (result is LDSResult.Failure) {
                        errorFound.add(result.error)
                    }
                }
                if (errorFound.isEmpty()) {
                    completion(LDSResult.Success(Unit))
                } else {
                    completion(LDSResult.Failure(errorFound.first()))
                }
            }
        }
    }

    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
        return filterAndCreateReadSamRequests(device)
    }

    override fun createWriteObjectRequest(
        device: LDSDevice, objectArray: List<LDSDeviceObject>
    ): List<SamWriteObjectRequest> {
        return filterAndCreateWriteSamRequests(device, objectArray)
    }

    /**
     * Turns a raw read into a VolumeRangeOffset. VOLUME_RANGE and VOLUME are required, and a
     * missing one yields SamObjectNotFoundInReadResult. The offset, reference, mic attenuation and
     * scenario context objects are optional.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<VolumeRangeOffset> {
        val error = response.failureReason
        if (error != null) {
            return LDSResult.Failure(error)
        }

        var rangeData = response.responses.find {
            it.objectId == DeviceObjectId.VOLUME_RANGE.value
        }?.payload?.toTypedArray()
            ?: return LDSResult.Failure(
                LDSError.DeviceIOError(
                    DeviceIOErrorReason.SamObjectNotFoundInReadResult
                )
            )
        val range = VolumeRange.deserializeFrom(rangeData)

        val volumeData = response.responses.find {
            it.objectId == DeviceObjectId.VOLUME.value
        }?.payload?.toTypedArray()
            ?: return LDSResult.Failure(
                LDSError.DeviceIOError(
                    DeviceIOErrorReason.SamObjectNotFoundInReadResult
                )
            )

        val volume = VolumeObject.deserializeFrom(volumeData)

        val volumeOffSetData = response.responses.find {
            it.objectId == DeviceObjectId.VOLUME_OFFSET.value
        }?.payload?.toTypedArray()
        val volumeOffSet: VolumeObject? = if (volumeOffSetData != null) {
            VolumeObject.deserializeFrom(volumeOffSetData)
        } else {
            null
        }

        // When VOLUME_FULL_RANGE is absent, the plain range payload is parsed instead. The value
        // is used only if an offset was read, so an offset without a full range gives a fullRange
        // equal to range.
        val fullRangeData = response.responses.find {
            it.objectId == DeviceObjectId.VOLUME_FULL_RANGE.value
        }?.payload?.toTypedArray() ?: rangeData
        var fullRange: VolumeRange? = null
        // only fill fullrange if offset exists
        if (volumeOffSetData != null) {
            fullRange = VolumeRange.deserializeFrom(fullRangeData)
        }

        val referenceData = response.responses.find {
            it.objectId == DeviceObjectId.VOLUME_REFERENCE.value
        }?.payload?.toTypedArray()
        val reference: VolumeObject? = if (referenceData != null) {
            VolumeObject.deserializeFrom(referenceData)
        } else {
            null
        }

        // Built with attenuation false and an undefined scenario context. The optional objects
        // below overwrite those defaults when present.
        val result = VolumeRangeOffset(
            volume,
            range,
            volumeOffSet,
            reference,
            fullRange,
            false,
            ActiveScenarioContext(ForeignKey.undefined)
        )

        val data = response.responses.find {
            it.objectId == DeviceObjectId.MIC_ATTENUATION.value
        }?.payload?.toTypedArray()

        data?.let {
            result.attenuationState = MicAttenuationState.deserializeFrom(it).isAttenuated
        }

        // An empty scenario payload is handled like a missing one and leaves the undefined key.
        response.responses.find {
            it.objectId == DeviceObjectId.ACTIVE_SCENARIO_CONTEXT.value
        }?.payload?.toTypedArray().let {
            if (it != null && it.isNotEmpty()) {
                result.activeScenarioContext = ActiveScenarioContext.deserializeFrom(it)
            }
            else {
                result.activeScenarioContext = ActiveScenarioContext(ForeignKey.undefined)
            }
        }
        deviceIoInstance.logger.logMessage(MessageSeverity.DEBUG, "$TAG Volume Feature Read", "Success $result")
        return LDSResult.Success(result)
    }

    override fun read(device: LDSDevice, completion: (LDSResult<Unit>) -> Unit) {
        // Callback wrapper around the suspend read. It discards the parsed data and reports only
        // success or the error.
        CoroutineScope(getIoDispatchers()).launch {
            when (val result = read(device)) {
                is LDSResult.Failure -> completion(
                    LDSResult.Failure(result.error)
                )

                else -> completion(LDSResult.Success(Unit))
            }
        }
    }

    /**
     * Checks the feature state, reads the object group for the device, parses it and stores it
     * through processSuccessRead. Unlike the write paths, it neither checks nor changes
     * deviceIoStates.
     */
    suspend fun read(device: LDSDevice): LDSResult<Unit> {
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            return LDSResult.Failure(
                LDSError.FeatureError(
                    FeatureErrorReason.FeatureNotSupported
                )
            )
        }

        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            return LDSResult.Failure(
                LDSError.FeatureError(
                    FeatureErrorReason.FeatureNotAvailable
                )
            )
        }

        val descriptors = this.createReadObjectRequest(device)
        val result = deviceIoInstance.read(device, descriptors)

        result.failureReason?.let { return LDSResult.Failure(it) }

        val parsedResult = parseObjectResponse(result)
        if (parsedResult is LDSResult.Failure) {
            return LDSResult.Failure(parsedResult.error)
        }

        val parsedResultValue = parsedResult.ldsValue
            ?: return LDSResult.Failure(LDSError.GeneralError("No Parsed Result"))

        processSuccessRead(device, parsedResultValue)
        return LDSResult.Success(Unit)
    }

    /**
     * Entry point for results parsed elsewhere. A failure or an empty value is only logged and
     * leaves all cached state unchanged.
     */
    override fun setResult(device: LDSDevice, result: LDSResult<VolumeRangeOffset>) {
        val volumeRangeOffset = if (result is LDSResult.Failure) {
            deviceIoInstance.logger.logMessage(MessageSeverity.DEBUG, "$TAG SetResult", "Unable to set result - parsing failed")
            return
        } else {
            val value = result.ldsValue
            value ?: run {
                deviceIoInstance.logger.logMessage(MessageSeverity.DEBUG, "$TAG SetResult", "Unable to set result - parsing failed")
                return
            }
        }
        processSuccessRead(device, volumeRangeOffset)
    }

    /**
     * Stores one device's read and republishes the derived values. Each value is clamped to the
     * Byte range before toByte, so a value above 127 is stored as 127 rather than wrapping. Only
     * the lower limit is also clamped from below.
     */
    private fun processSuccessRead(device: LDSDevice, result: VolumeRangeOffset) {
        val range = result.range
        val volume = result.volume
        val volumeOffset = result.volumeOffset
        val fullRange = result.fullRange
        val reference = result.reference
        val lowerLimit = max(Byte.MIN_VALUE.toInt(), range.lowerLimit.toInt()).toByte()
        val upperLimit = min(Byte.MAX_VALUE.toInt(), range.upperLimit.toInt()).toByte()
        val currentStep = min(Byte.MAX_VALUE.toInt(), volume.currentStep.toInt()).toByte()
        val nominalStep = min(Byte.MAX_VALUE.toInt(), range.nominal.toInt()).toByte()
        // Each map is replaced by an updated copy instead of being changed in place, so maps
        // handed out earlier stay as they were.
        activeScenarioContext = activeScenarioContext.toMutableMap().apply {
            this[device] = result.activeScenarioContext?.scenarioContextForeignKey ?: ForeignKey.undefined
        }
        micAttenuation = micAttenuation.toMutableMap().apply {
            this[device] = result.attenuationState
        }
        volumeOffSetMap = volumeOffSetMap.toMutableMap().apply {
            if ((volumeOffset != null && fullRange != null && reference != null)) {
                this[device] = VolumeOffSet(
                    fullRange,
                    reference,
                    volumeOffset
                )
            }
        }
        volumeSetMap = volumeSetMap.toMutableMap().apply {
            this[device] = VolumeSet(
                currentStep,
                nominalStep,
                upperLimit,
                lowerLimit
            )
        }
        // range must be rebuilt before getBothRange, which reads range.value. value is published
        // last, after both ranges are current.
        this.range.value = toDiscreteVolumeRanges()
        getBothRange()
        value.value = value.value.toMutableMap().apply {
            this[device] = currentStep.toInt()
        }
    }

    private fun getBothRange() {
        var bothRangeValue = DiscreteVolumeRange()

        // Returns without touching bothRange when no connection state is known or no device is
        // connected, so it keeps its previous value in those cases.
        if (deviceConnectionState.isNotEmpty()) {
            deviceConnectionState.entries.firstOrNull {
                it.value != DeviceConnectionState.DISCONNECTED
            } ?: return

            // Every known device must be CONNECTED. A device in any other state makes this false.
            val bothConnected =
                deviceConnectionState.isNotEmpty() && deviceConnectionState.all {
                    it.value == DeviceConnectionState.CONNECTED
                }

            val leftEar = devices.find { d -> d.side == Side.LEFT }
            val rightEar = devices.find { d -> d.side == Side.RIGHT }
            val leftEarRange: DiscreteVolumeRange? = range.value[leftEar]
            val rightEarRange: DiscreteVolumeRange? = range.value[rightEar]

            // If both devices are connected but either range is missing, or their step endpoints
            // differ, bothRange is reset to the default DiscreteVolumeRange.
            if (bothConnected && leftEarRange != null && rightEarRange != null) {
                if (areSameRanges(
                        leftEarRange.adjustableRange,
                        rightEarRange.adjustableRange
                    )
                ) {
                    // The combined range takes the lower current and the lower nominal of the two
                    // sides, plus the left side's limits and step table. For example, left current
                    // 5 and nominal 3 with right current 4 and nominal 6 give current 4 and
                    // nominal 3.
                    val leftCurrent = leftEarRange.current
                    val rightCurrent = rightEarRange.current

                    val current = if (leftCurrent > rightCurrent) {
                        rightCurrent
                    } else {
                        leftCurrent
                    }

                    val leftNominal = leftEarRange.nominal
                    val rightNominal = rightEarRange.nominal

                    val nominal = if (leftNominal > rightNominal) {
                        rightNominal
                    } else {
                        leftNominal
                    }

                    bothRangeValue = DiscreteVolumeRange(
                        current,
                        nominal,
                        leftEarRange.offsetRangeMin,
                        leftEarRange.offsetRangeMax,
                        leftEarRange.adjustableRange
                    )
                }
            } else if (!bothConnected) {
                // When not every device is connected, the left range is used if one has been read,
                // otherwise the right one. The choice depends on which ranges exist, not on which
                // side is connected.
                val range: DiscreteVolumeRange? = leftEarRange ?: rightEarRange
                if (range != null) {
                    bothRangeValue = DiscreteVolumeRange(
                        range.current,
                        range.nominal,
                        range.offsetRangeMin,
                        range.offsetRangeMax,
                        range.adjustableRange
                    )
                }
            }
            bothRange.value = bothRangeValue
        }
    }

    /**
     * Rebuilds the range of every device in devices from the cached maps, and returns an empty map
     * until at least one read has been stored. A device with no VolumeSet yet gets an all-zero
     * set, which gives a table holding only step 0.
     */
    private fun toDiscreteVolumeRanges(): Map<LDSDevice, DiscreteVolumeRange> {
        if (volumeSetMap.isEmpty()) {
            return mapOf()
        }
        val discreteMap = mutableMapOf<LDSDevice, DiscreteVolumeRange>()
        devices.forEach {
            val tempSet = volumeSetMap[it] ?: VolumeSet(0, 0, 0, 0)
            var minStep = tempSet.minimum
            val maxStep = tempSet.maximum
            var lowerFullLimit: Int = tempSet.minimum
            var upperFullLimit: Int = tempSet.maximum
            var offSet = 0
            val tempOffset = volumeOffSetMap[it]
            // Without an offset, the limits are the set's own minimum and maximum and the shift is
            // 0. With one, the limits come from the full range and each step is shifted by
            // reference plus offset.
            tempOffset?.let { off ->
                lowerFullLimit = off.minimum.toInt()
                upperFullLimit = off.maximum.toInt()
                offSet = off.reference + off.offset
            }
            val fullRangeMap = mutableMapOf<Int, VolumeFullRangeValue>()
            // For example, minimum -2, maximum 2, reference 10 and offset 3 give a shift of 13, so
            // steps -2 to 2 map to 11 to 15. A minimum above the maximum gives an empty table.
            for (step in minStep..maxStep) {
                fullRangeMap[step] =
                    VolumeFullRangeValue(step + offSet)
            }
            discreteMap[it] = DiscreteVolumeRange(
                tempSet.value,
                tempSet.nominalStep,
                lowerFullLimit,
                upperFullLimit,
                fullRangeMap.toMap()
            )
        }
        return discreteMap
    }

    /**
     * Returns the smallest step key, or Int.MAX_VALUE for an empty map. getMaxStep mirrors this
     * and returns Int.MIN_VALUE for an empty map.
     */
    private fun getMinStep(fullRange: Map<Int, VolumeFullRangeValue>): Int {
        var value = Int.MAX_VALUE
        fullRange.forEach {
            if (it.key < value) {
                value = it.key
            }
        }
        return value
    }

    private fun getMaxStep(fullRange: Map<Int, VolumeFullRangeValue>): Int {
        var value = Int.MIN_VALUE
        fullRange.forEach {
            if (it.key > value) {
                value = it.key
            }
        }
        return value
    }

    /**
     * Compares only the lowest and highest step keys, not the mapped values. Two empty tables
     * count as equal.
     */
    private fun areSameRanges(
        mapOne: Map<Int, VolumeFullRangeValue>,
        mapTwo: Map<Int, VolumeFullRangeValue>
    ): Boolean {
        val firstMin = getMinStep(mapOne)
        val secondMin = getMinStep(mapTwo)
        val firstMax = getMaxStep(mapOne)
        val secondMax = getMaxStep(mapTwo)
        return firstMin == secondMin && secondMax == firstMax
    }

    /**
     * Minimum current step across all devices in range, or Int.MAX_VALUE when range is empty.
     */
    private fun getLowestStep(): Int {
        var lowest = Int.MAX_VALUE
        range.value.entries.forEach {
            lowest = min(it.value.current, lowest)
        }
        return lowest
    }

    /**
     * A device with no entry counts as not attenuated.
     */
    private fun disabledByMicAttenuation(device: LDSDevice): Boolean {
        return micAttenuation[device] == true
    }

    private fun isAdjustable(device: LDSDevice): Boolean {
        return adjustments[device]?.supportsVolume ?: false
    }

    /**
     * Temporary step change. The checks run in this order: feature state, device ready, mic
     * attenuation, adjustability, unchanged step, range present, bounds. The first check that
     * fails decides the result.
     */
    private suspend fun write(device: LDSDevice, step: Int): LDSResult<Unit> {
        val available = getFeatureAvailability()
        if (available is LDSResult.Failure) {
            return LDSResult.Failure(available.error)
        }

        val state = getDeviceStateReady(device)
        if (state is LDSResult.Failure) {
            return LDSResult.Failure(state.error)
        }

        if (disabledByMicAttenuation(device)) {
            return LDSResult.Failure(LDSError.GeneralError("Volume cannot be updated. Disabled by MicAttenuation"))
        }

        if (!isAdjustable(device)) {
            return LDSResult.Failure(LDSError.GeneralError("Volume feature is not Adjustable"))
        }

        // A step equal to the cached one returns success without any device I/O. writePersistent
        // treats the same case as a NoChangeRequired failure.
        val currentStep = value.value[device]
        currentStep?.let {
            if (step == it) {
                return LDSResult.Success(Unit)
            }
        }

        val range = range.value[device]
        if (range == null) {
            return LDSResult.Failure(
                LDSError.GeneralError("Range is missing. please read before writing")
            )
        }
        val lowest = range.offsetRangeMin
        // Both bounds are inclusive. With offsetRangeMin -4 and offsetRangeMax 6, a step of 6 is
        // written and a step of 7 gives ValueOutOfBounds.
        if (step <= range.offsetRangeMax && lowest <= step) {
            val deviceObjectData: LDSSingularDeviceObject

            // SET_VOLUME_ACTION is chosen when the device supports both action objects. Its
            // destination follows the device side, and any side other than LEFT addresses RIGHT.
            if (deviceIoInstance.isDeviceObjectSupported(device, DeviceObjectId.SET_VOLUME_ACTION)) {
                deviceObjectData = LDSSingularDeviceObject(
                    SetVolumeActionDeviceObject(
                        VolumeAction(
                            Random.nextInt(),
                            true,
                            if (device.side == Side.LEFT) Destination.LEFT else Destination.RIGHT,
                            step.toByte(),
                            true
                        )
                    )
                )
            } else if (deviceIoInstance.isDeviceObjectSupported(device, DeviceObjectId.SET_VOLUME_ACTION_V2)) {
                deviceObjectData = LDSSingularDeviceObject(
                    SetVolumeActionV2DeviceObject(
                        VolumeActionV2(
                            true,
                            step.toByte(),
                            true
                        )
                    )
                )
            } else {
                return LDSResult.Failure(
                    LDSError.GeneralError(
                        "Unknown Sam Object"
                    )
                )
            }
            val objectWriteData = listOf(deviceObjectData)
            val descriptors = this.createWriteObjectRequest(device, objectWriteData)
            // While the state is BUSY, a second write to the same device fails getDeviceStateReady
            // until this one returns. The cached value changes only after a successful write.
            deviceIoStates[device] = DeviceIoState.BUSY
            val result = deviceIoInstance
                .write(device, descriptors)
                .toLDSResult()
            deviceIoStates[device] = DeviceIoState.READY

            when (result) {
                is LDSResult.Failure -> {
                    return LDSResult.Failure(result.error)
                }

                else -> {
                    value.value = value.value.toMutableMap().apply {
                        this[device] = step
                    }
                    return LDSResult.Success(Unit)
                }
            }
        }

        return LDSResult.Failure(
            LDSError.FeatureError(
                FeatureErrorReason.ValueOutOfBounds
            )
        )
    }

    /**
     * Persistent step change. It runs the same checks as write, then requires both
     * SET_VOLUME_ACTION_V2 and VOLUME_STEP_TABLE and sends the action together with a step-table
     * entry.
     */
    private suspend fun writePersistent(device: LDSDevice, step: Int): LDSResult<Unit> {
        val available = getFeatureAvailability()
        if (available is LDSResult.Failure) {
            return LDSResult.Failure(available.error)
        }

        val state = getDeviceStateReady(device)
        if(state is LDSResult.Failure) {
            return LDSResult.Failure(state.error)
        }

        if (disabledByMicAttenuation(device)) {
            return LDSResult.Failure(LDSError.GeneralError("Volume cannot be updated. Disabled by MicAttenuation"))
        }

        if (!isAdjustable(device)) {
            return LDSResult.Failure(LDSError.GeneralError("Volume feature is not Adjustable"))
        }

        val currentStep = value.value[device]
        currentStep?.let {
            if (step == it) {
                return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.NoChangeRequired))
            }
        }

        val range = range.value[device]
        if (range == null) {
            return LDSResult.Failure(
                LDSError.GeneralError("Range is missing. please read before writing")
            )
        }
        if (step < range.offsetRangeMin || step > range.offsetRangeMax) {
            return LDSResult.Failure(
                LDSError.FeatureError(
                    FeatureErrorReason.ValueOutOfBounds
                )
            )
        }

        if (!deviceIoInstance.isDeviceObjectSupported(device, DeviceObjectId.SET_VOLUME_ACTION_V2) ||
            !deviceIoInstance.isDeviceObjectSupported(device, DeviceObjectId.VOLUME_STEP_TABLE)) {
            return LDSResult.Failure(LDSError.GeneralError("No supported objects found"))
        }

        val setVolumeActionV2DeviceObject = LDSSingularDeviceObject(
            SetVolumeActionV2DeviceObject(
                VolumeActionV2(
                    true,
                    step.toByte(),
                    true
                )
            )
        )
        val volumeObject = VolumeObject(step.toByte())
        val contextForeignKey =
            activeScenarioContext[device] ?: ForeignKey.undefined
        // A one-element step table for the active scenario, keyed by its context foreign key.
        val stepTableObjectData = VolumeStepTableDeviceObject(
            arrayOf(volumeObject),
            contextForeignKey.value
        )

        val arrayDeviceObject = LDSArrayDeviceObject(
            stepTableObjectData,
            contextForeignKey.value,
            1
        )

        val objectData = listOf(setVolumeActionV2DeviceObject, arrayDeviceObject)
        // Built with the transactional helper, unlike the single-object request in write.
        val descriptors =
            this.filterAndCreateTransactionalWriteSamRequests(device, objectData)

        // Marks the device BUSY around the write, as write does, so concurrent writes to this
        // device are rejected.
        deviceIoStates[device] = DeviceIoState.BUSY
        val result = deviceIoInstance.write(device, descriptors)
        deviceIoStates[device] = DeviceIoState.READY
        val writeResult = result.toLDSResult()

        when (writeResult) {
            is LDSResult.Failure -> {
                return LDSResult.Failure(writeResult.error)
            }

            else -> {
                value.value = value.value.toMutableMap().apply {
                    this[device] = step
                }
                return LDSResult.Success(Unit)
            }
        }
    }

    /**
     * Gate shared by both write paths, with the same checks that start read.
     */
    private fun getFeatureAvailability(): LDSResult<FeatureState> {
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            return LDSResult.Failure(
                LDSError.FeatureError(
                    FeatureErrorReason.FeatureNotSupported
                )
            )
        }
        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            return LDSResult.Failure(
                LDSError.FeatureError(
                    FeatureErrorReason.FeatureNotAvailable
                )
            )
        }
        return LDSResult.Success(FeatureState.AVAILABLE)
    }

    /**
     * Only READY passes. A device that is BUSY, or that has no recorded state, fails with
     * DeviceNotReadyForIoOperation.
     */
    private fun getDeviceStateReady(device: LDSDevice): LDSResult<DeviceIoState> {
        if (deviceIoStates[device] == DeviceIoState.READY) {
            return LDSResult.Success(DeviceIoState.READY)
        }
            return LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.DeviceNotReadyForIoOperation))
    }

    /**
     * Replaces the whole map, so any device left out of it becomes non-adjustable.
     */
    fun setAdjustments(adjustments: Map<LDSDevice, SupportedFeatures>) {
        this.adjustments = adjustments
    }
}
