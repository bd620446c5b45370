/*
 * Implements a cross-domain equalizer feature over a set of devices. It reads the current band
 * steps, per-band ranges and a per-program step table, and writes new band steps either volatile
 * (preview) or persistently (set). Reads go through parseObjectResponse, which caches the step
 * table, and through setResult, which publishes band steps and ranges to the observables. Each
 * write builds a list of array device objects, runs one suspend write per device and merges the
 * per-device results into one completion. Volatile and persistent writes each go through their own
 * dispatch queue, which is started on connect and stopped once every device is disconnected.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.deviceobject.ElementSelector
import com.galvemex.communicationtypes.deviceobject.createFrom
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.DeviceObjectId.SET_X_DOM_EQ_ACTION
import com.galvemex.communicationtypes.generated.DeviceObjectId.X_DOM_EQ
import com.galvemex.communicationtypes.generated.DeviceObjectId.X_DOM_EQ_RANGE
import com.galvemex.communicationtypes.generated.DeviceObjectId.X_DOM_EQ_STEP_TABLE
import com.galvemex.communicationtypes.generated.SetXDomEqActionDeviceObject
import com.galvemex.communicationtypes.generated.VolumeRange
import com.galvemex.communicationtypes.generated.XDomEqAction
import com.galvemex.communicationtypes.generated.XDomEqStepTableDeviceObject
import com.galvemex.communicationtypes.generated.XDomEqSteps
import com.galvemex.communicationtypes.generated.deserialize
import com.galvemex.logandevicesupport.DeviceIOErrorReason.DeviceNotReadyForIoOperation
import com.galvemex.logandevicesupport.DeviceIOErrorReason.SamObjectNotFoundInReadResult
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.FeatureErrorReason.FeatureNotAvailable
import com.galvemex.logandevicesupport.FeatureErrorReason.FeatureNotSupported
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.interfaces.XDomainEqualizerFeature
import com.galvemex.logandevicesupport.features.model.DiscreteRange
import com.galvemex.logandevicesupport.features.model.XDomEqualizerSet
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState.DISCONNECTED
import com.galvemex.logandevicesupport.samobjectutils.LDSArrayDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType.READ
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType.WRITE
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.logandevicesupport.services.balancer.DispatchBalancerQueue
import com.galvemex.logandevicesupport.simplesam.SamWriteable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateTransactionalWriteSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateWriteSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.executeWithCoroutine
import com.galvemex.logandevicesupport.utilities.coroutines.ioDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Side-independent feature: one band-step list and one range list are shared by all devices, and a
 * write succeeds only when every device accepts it.
 */
internal class XDomainEqualizerFeatureImpl(devices: Set<LDSDevice>) :
    SideIndependentFeatureImpl<LDSResult<XDomEqualizerSet>>(devices), XDomainEqualizerFeature,
    SamWriteable<LDSResult<XDomEqualizerSet>> {

    /**
     * Last step table decoded by parseObjectResponse, or null if no read has returned one; reset
     * needs it to know how many rows to clear.
     */
    private var xDomEqStepTableDeviceObject: XDomEqStepTableDeviceObject? = null

    /**
     * Current band steps, updated after a successful read, a successful reset, or a write whose
     * queue callback asks to keep the retained values.
     */
    override var bandSteps: Observable<List<Int>> = Observable(emptyList())
    /**
     * One range per band, filled by setResult; reset writes each range's nominal value.
     */
    override var ranges: Observable<List<DiscreteRange<Int>>> = Observable(emptyList())
    override val featureStates: Observable<FeatureState> = Observable(FeatureState.NOT_AVAILABLE)

    /**
     * Serves the volatile writes from writeVolatile.
     */
    private var dispatchBalancerQueue: DispatchBalancerQueue<LDSResult<List<Int>>> =
        DispatchBalancerQueue(deviceIoInstance)
    /**
     * Serves the persistent writes from writePersistent, so they queue apart from preview writes.
     */
    private var dispatchBalancerQueuePersistent: DispatchBalancerQueue<LDSResult<List<Int>>> =
        DispatchBalancerQueue(deviceIoInstance)

    /**
     * The three equalizer objects are read together as one group, and the action object is the
     * only write object listed.
     */
    override val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>> = mutableMapOf(
        READ to setOf(
            setOf(
                X_DOM_EQ,
                X_DOM_EQ_RANGE,
                X_DOM_EQ_STEP_TABLE
            )
        ),
        WRITE to setOf(setOf(SET_X_DOM_EQ_ACTION))
    )

    /**
     * The queues are initialised before the base class handles the connection, so they exist
     * before any write that connection allows.
     */
    override fun onDeviceConnected(device: LDSDevice) {
        dispatchBalancerQueue.init()
        dispatchBalancerQueuePersistent.init()
        super.onDeviceConnected(device)
    }

    /**
     * The device is marked DISCONNECTED first, so the all-disconnected check includes it; queues
     * stop only when the last device goes away.
     */
    override fun onDeviceDisconnected(device: LDSDevice) {
        deviceConnectionState[device] = DISCONNECTED
        if (deviceConnectionState.values.all { it == DISCONNECTED }) {
            dispatchBalancerQueue.terminate()
            dispatchBalancerQueuePersistent.terminate()
        }
        super.onDeviceDisconnected(device)
    }

    /**
     * A persistent set needs the active program, because its scenario key picks the step-table
     * row; a null program fails at once with FeatureNotAvailable.
     */
    override fun set(
        activeProgram: Program?,
        bandSteps: List<Int>,
        completion: (result: LDSResult<Unit>) -> Unit
    ) {
        if (activeProgram != null) {
            writePersistent(activeProgram, bandSteps, completion)
        } else {
            completion(
                LDSResult.Failure(LDSError.FeatureError(FeatureNotAvailable))
            )
        }
    }


    /**
     * Writes new values and stores them persistently in the hearing aids.
     *
     * Both the [SetXDomEqActionDeviceObject] and the active program's row of the
     * [XDomEqStepTableDeviceObject] are written in one transactional request per device.
     */
    private fun writePersistent(
        activeProgram: Program,
        bandSteps: List<Int>,
        completion: (result: LDSResult<Unit>) -> Unit
    ) {
        // Both state checks run before any object is built, so an unusable feature never touches
        // the devices.
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureNotSupported)))
            return
        }
        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureNotAvailable)))
            return
        }

        val objectArray: MutableList<LDSDeviceObject> = mutableListOf()

        // Each band step becomes one action with both flags true; toByte keeps only the low 8
        // bits, so 200 would be sent as -56.
        val setXDomEqActionDeviceObject = SetXDomEqActionDeviceObject(
            bandSteps.map {
                XDomEqAction(
                    true,
                    it.toByte(),
                    true
                )
            }.toTypedArray()
        )
        // Use active program scenario key to access correct row.
        val rowIndex = activeProgram.scenarioKey?.value
        // A program without a scenario key cannot address a row, so the call fails before anything
        // is written.
        if (rowIndex == null) {
            completion(LDSResult.Failure(LDSError.GeneralError("Active program ScenarioKey not found")))
            return
        }

        // The action object is addressed at row 0, as in writeVolatile.
        objectArray.add(
            LDSArrayDeviceObject(
                deviceObject = setXDomEqActionDeviceObject,
                offSet = 0,
                count = bandSteps.size
            )
        )

        // Only the row of the active program is written to the step table.
        val xDomEqStepTableDeviceObject = XDomEqStepTableDeviceObject(
            arrayOf(
                XDomEqSteps(
                    Array(10) { index ->
                        if (index < bandSteps.size) bandSteps[index].toByte() else 0.toByte()
                    }
                )
            ),
            rowIndex
        )

        // Only the active program's row is sent, at offset rowIndex with count 1, so the table's
        // other rows stay as they are.
        objectArray.add(
            LDSArrayDeviceObject(
                deviceObject = xDomEqStepTableDeviceObject,
                offSet = rowIndex,
                count = 1
            )
        )

        // Collects failures from the per-device results that the queue callback receives.
        val errorResults: MutableList<LDSError> = mutableListOf()

        executeWithCoroutine {
            // One suspend action per device; each builds transactional requests, so on that device
            // the action object and the table row go out in one transaction.
            val callbacks = devices.map { device ->
                device to suspend {
                    val requests = filterAndCreateTransactionalWriteSamRequests(device, objectArray)
                    // The device is marked BUSY during the write, which makes reset refuse to run
                    // until it is READY again.
                    deviceIoStates[device] = DeviceIoState.BUSY
                    val parsedResult = deviceIoInstance.write(device, requests)
                        .toLDSResultTyped(bandSteps)
                    deviceIoStates[device] = DeviceIoState.READY
                    parsedResult
                }
            }

            // The queue gets the values to retain plus the device actions, then calls back with a
            // flag and a list of (device, result) pairs.
            dispatchBalancerQueuePersistent.addToDispatchQueue(
                LDSResult.Success(bandSteps),
                actionsList = callbacks
            ) { shouldWriteRetainedValues, results ->
                results.forEach {
                    // Only failures are kept; success payloads are not used here.
                    if (it.second is LDSResult.Failure) {
                        errorResults.add((it.second as LDSResult.Failure).error)
                    }
                }

                // No failures gives Success, failures from all devices give the first error, and
                // anything else gives Mismatch. For example, with two devices and one failure, the
                // sizes are 1 and 2, so the result is Mismatch.
                if (errorResults.isEmpty()) {
                    // The observable is updated only when the queue reports that these values
                    // should be kept.
                    if (shouldWriteRetainedValues) {
                        this@XDomainEqualizerFeatureImpl.bandSteps.value =
                            (bandSteps)
                    }
                    completion(LDSResult.Success(Unit))
                } else if (errorResults.size == devices.size) {
                    completion(LDSResult.Failure(errorResults.first()))
                } else {
                    completion(
                        LDSResult.Failure(
                            LDSError.FeatureError(
                                FeatureErrorReason.Mismatch
                            )
                        )
                    )
                }
            }
        }
    }


    /**
     * Preview goes straight to the volatile write; it needs no active program because no
     * step-table row is written.
     */
    override fun preview(
        bandSteps: List<Int>,
        completion: (result: LDSResult<Unit>) -> Unit
    ) {
        writeVolatile(bandSteps, completion)
    }

    /**
     * Reset restores every band to its range's nominal value and zeroes every row of the step
     * table.
     */
    override fun reset(
        completion: (result: LDSResult<Unit>) -> Unit
    ) {
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureNotSupported)))
            return
        }
        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureNotAvailable)))
            return
        }
        // The return inside forEach leaves reset itself, so one BUSY or UNKNOWN device ends the
        // call with one failure and writes nothing.
        if (deviceIoStates.isNotEmpty()) {
            deviceIoStates.forEach {
                if (it.value == DeviceIoState.BUSY || it.value == DeviceIoState.UNKNOWN) {
                    completion(LDSResult.Failure(LDSError.DeviceIOError(DeviceNotReadyForIoOperation)))
                    return
                }
            }
        }
        // Without a cached step table the number of rows is unknown, so reset fails as if the
        // object were missing from the read.
        val xDomEqTable = xDomEqStepTableDeviceObject
        if (xDomEqTable == null) {
            completion(LDSResult.Failure(LDSError.DeviceIOError(SamObjectNotFoundInReadResult)))
            return
        }

        val objectArray: MutableList<LDSDeviceObject> = mutableListOf()
        // One action per range, using the nominal value, at offset 0. With ranges of nominal 0 and
        // 2, the actions carry 0 and 2.
        objectArray.add(
            LDSArrayDeviceObject(
                deviceObject = SetXDomEqActionDeviceObject(
                    ranges.value.map {
                        XDomEqAction(
                            true,
                            it.nominal.toByte(),
                            true
                        )
                    }.toTypedArray()
                ),
                offSet = 0,
                count = ranges.value.size
            )
        )
        // The cached table is used only for its row count; for a table of 4 rows, 4 rows of ten
        // zero bytes are written from offset 0.
        objectArray.add(
            LDSArrayDeviceObject(
                deviceObject = XDomEqStepTableDeviceObject(
                    Array(xDomEqTable.content.size) {
                        XDomEqSteps(
                            Array(
                                10
                            ) { 0.toByte() }
                        )
                    }
                ),
                offSet = 0,
                count = xDomEqTable.content.size
            )
        )
        // Reset does not use the dispatch queues; it runs its own scope on the IO dispatchers and
        // writes to all devices in parallel.
        CoroutineScope(ioDispatchers).launch {
            val resultList = devices.map { device ->
                async {
                    // Transactional requests, so the action object and the zeroed table go out
                    // together on each device.
                    val requests = filterAndCreateTransactionalWriteSamRequests(device, objectArray)
                    deviceIoStates[device] = DeviceIoState.BUSY
                    val parsedResult = deviceIoInstance.write(device, requests).toLDSResult()
                    deviceIoStates[device] = DeviceIoState.READY
                    device to parsedResult
                }
            }.awaitAll().toMap()

            val errorResults: MutableList<LDSError> = mutableListOf()
            val successResults: MutableMap<Side, Unit> = mutableMapOf()

            // Results are looked up per device in the map built from the pairs; devices with no
            // entry are skipped by the else branch.
            devices.forEach {
                when (val lds = resultList[it]) {
                    is LDSResult.Success -> successResults[it.side] = lds.result
                    is LDSResult.Failure -> errorResults.add(lds.error)
                    else -> {}
                }
            }

            // Unlike the queued writes there is no Mismatch case: any failure reports the first
            // error. On success the observable takes the nominal values that were just written.
            if (errorResults.isEmpty()) {
                bandSteps.value = ranges.value.map { it.nominal }
                completion(LDSResult.Success(Unit))
            } else {
                completion(LDSResult.Failure(errorResults.first()))
            }
        }
    }


    /**
     * Writes new values without saving them persistently in the hearing aids.
     *
     * Unlike [writePersistent], only the [SetXDomEqActionDeviceObject] is written, with
     * non-transactional requests.
     */
    private fun writeVolatile(bandSteps: List<Int>, completion: (LDSResult<Unit>) -> Unit) {
        // Same checks as writePersistent.
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureNotSupported)))
            return
        }
        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureNotAvailable)))
            return
        }

        val objectArray: MutableList<LDSDeviceObject> = mutableListOf()

        // Same step-to-action mapping as writePersistent, but no scenario key is needed because no
        // table row is written.
        val setXDomEqActionDeviceObject = SetXDomEqActionDeviceObject(
            bandSteps.map {
                XDomEqAction(
                    true,
                    it.toByte(),
                    true
                )
            }.toTypedArray()
        )

        objectArray.add(
            LDSArrayDeviceObject(
                deviceObject = setXDomEqActionDeviceObject,
                offSet = 0,
                count = bandSteps.size
            )
        )

        val errorResults: MutableList<LDSError> = mutableListOf()

        executeWithCoroutine {
            // The requests are not transactional, since only one object is written per device.
            val callbacks = devices.map { device ->
                device to suspend {
                    val requests = filterAndCreateWriteSamRequests(device, objectArray)
                    deviceIoStates[device] = DeviceIoState.BUSY
                    val parsedResult = deviceIoInstance.write(device, requests)
                        .toLDSResultTyped(bandSteps)
                    deviceIoStates[device] = DeviceIoState.READY
                    parsedResult
                }
            }

            // Same callback and outcome rules as writePersistent, but on the volatile queue.
            dispatchBalancerQueue.addToDispatchQueue(
                LDSResult.Success(bandSteps),
                actionsList = callbacks
            ) { shouldWriteRetainedValues, results ->
                results.forEach {
                    if (it.second is LDSResult.Failure) {
                        errorResults.add((it.second as LDSResult.Failure).error)
                    }
                }

                // No failures gives Success, all devices failing gives the first error, and a
                // partial failure gives Mismatch.
                if (errorResults.isEmpty()) {
                    if (shouldWriteRetainedValues) {
                        this@XDomainEqualizerFeatureImpl.bandSteps.value =
                            (bandSteps)
                    }
                    completion(LDSResult.Success(Unit))
                } else if (errorResults.size == devices.size) {
                    completion(LDSResult.Failure(errorResults.first()))
                } else {
                    completion(
                        LDSResult.Failure(
                            LDSError.FeatureError(
                                FeatureErrorReason.Mismatch
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Write hook for SamWriteable; it builds non-transactional requests from the given objects for
     * one device.
     */
    override fun createWriteObjectRequest(
        device: LDSDevice,
        objectArray: List<LDSDeviceObject>
    ): List<SamWriteObjectRequest> {
        return filterAndCreateWriteSamRequests(device, objectArray)
    }

    /**
     * Read hook; the requests come from this feature's READ object ids.
     */
    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
        return filterAndCreateReadSamRequests(device)
    }

    /**
     * Turns one read result into band steps and ranges, and stores the step table as a side effect
     * for reset.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<XDomEqualizerSet> {
        // A failure set by the read layer is passed on unchanged, before any object is looked for.
        if (response.failureReason != null) {
            return LDSResult.Failure(response.failureReason!!)
        }

        // The equalizer values and ranges are required; the step table is optional and only kept for reset.
        val xDomEq =
            response.responses.firstOrNull { it.objectId == X_DOM_EQ.value }
                ?: return LDSResult.Failure(LDSError.DeviceIOError(SamObjectNotFoundInReadResult))
        // Missing equalizer values or ranges fail the whole parse, and the cached table is left as
        // it was.
        val xDomEqRange =
            response.responses.firstOrNull { it.objectId == X_DOM_EQ_RANGE.value }
                ?: return LDSResult.Failure(LDSError.DeviceIOError(SamObjectNotFoundInReadResult))
        // The step table may be absent; then the cached table becomes null and reset fails until a
        // later read returns it.
        val xDomEqStepTable =
            response.responses.firstOrNull { it.objectId == X_DOM_EQ_STEP_TABLE.value }

        val xDomEqStepTablePayload = xDomEqStepTable?.payload?.toTypedArray()
        // The element count from the response context selects how many table rows are
        // deserialized.
        val xDomEqStepTableElementSelector =
            xDomEqStepTable?.objectContext?.count?.let { ElementSelector(it) }
        val xDomEqStepTableSamObject =
            xDomEqStepTable?.let { DeviceObjectId.createFrom(it.objectId) }

        // The table is cached only when both the payload and an id resolved from the object id are
        // present.
        xDomEqStepTableDeviceObject =
            if (xDomEqStepTablePayload == null || xDomEqStepTableSamObject == null) null
            else xDomEqStepTableSamObject.deserialize(
                xDomEqStepTablePayload,
                xDomEqStepTableElementSelector
            ) as XDomEqStepTableDeviceObject


        // Each payload byte is one band step, so a 5-byte payload gives 5 bands with signed
        // values.
        val parsedBandSteps = xDomEq.payload.map { it.toInt() }
        // Every 3 bytes decode into one VolumeRange, so a 15-byte payload gives 5 ranges.
        val parsedRanges =
            xDomEqRange.payload.chunked(3) {
                VolumeRange.deserializeFrom(it.toTypedArray())
            }.map {
                // The step count is inclusive: limits -6 and 6 give 13 steps.
                DiscreteRange(it.lowerLimit.toInt(), it.upperLimit.toInt(), it.upperLimit - it.lowerLimit + 1, it.nominal.toInt())
            }

        return LDSResult.Success(
            XDomEqualizerSet(
                parsedBandSteps,
                parsedRanges
            )
        )
    }

    /**
     * Publishes a parsed read to the observables and returns null, or returns the failure's error
     * without touching them.
     */
    fun setResult(parsedResult: LDSResult<XDomEqualizerSet>): LDSError? {
        when (parsedResult) {
            is LDSResult.Success -> {
                this.bandSteps.value = parsedResult.result.bandSteps
                this.ranges.value = parsedResult.result.ranges

                return null
            }
            is LDSResult.Failure -> return parsedResult.error
        }
    }
}
