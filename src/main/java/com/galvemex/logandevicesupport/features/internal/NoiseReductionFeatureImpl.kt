/*
 * Keeps a strength value between 0.0 and 1.0 in step across a set of devices, and publishes the
 * agreed value through the value observable. A read sends one SAM read to each device in parallel
 * and parses the COMFORT_CONTROL payload. It publishes only when every device reports the same
 * number. Writes take two paths, each with its own dispatch balancer queue: preview sends only the
 * strength action, while set also writes the active program's entry in the strength table. Both
 * queues are initialized on each connection and terminated once every device is disconnected.
 * deviceIoStates marks devices BUSY during device I/O and READY afterwards.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.AbsoluteStrength
import com.galvemex.communicationtypes.generated.ComfortControlStrengthTableDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.SetComfortControlStrengthActionDeviceObject
import com.galvemex.communicationtypes.semantictypes.Q0_7
import com.galvemex.logandevicesupport.DeviceIOErrorReason
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.TAG
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.Completion
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.interfaces.NoiseReductionFeature
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.round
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
import com.galvemex.logandevicesupport.utilities.coroutines.ioDispatchers

import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Feature impl to read and write strength value for the  active program.
 */
internal class NoiseReductionFeatureImpl(devices: Set<LDSDevice>) :
    SideIndependentFeatureImpl<LDSResult<Double>>(devices = devices),
    NoiseReductionFeature,
    SamWriteable<LDSResult<Double>> {

    /**
     * Queue for preview writes; persistent writes go through the second instance below, so the two
     * kinds of write are never queued together.
     */
    private val dispatchBalancerQueue = DispatchBalancerQueue<LDSResult<Double>>(deviceIoInstance = deviceIoInstance)
    private val dispatchBalancerQueuePersistent =
        DispatchBalancerQueue<LDSResult<Double>>(deviceIoInstance = deviceIoInstance)

    /**
     * Both queues are initialized on every connection, before the base class handles the device.
     */
    override fun onDeviceConnected(device: LDSDevice) {
        dispatchBalancerQueue.init()
        dispatchBalancerQueuePersistent.init()
        super.onDeviceConnected(device)
    }

    /**
     * The device is marked DISCONNECTED before the loop so its own new state counts. With two
     * devices, the first disconnect finds the other still connected, runs only the base handler
     * and returns; the second disconnect finds all DISCONNECTED and terminates both queues.
     */
    override fun onDeviceDisconnected(device: LDSDevice) {
        deviceConnectionState[device] = DeviceConnectionState.DISCONNECTED
        // The queues are only terminated once every device is disconnected
        for (connectionState in deviceConnectionState.values) {
            if (connectionState != DeviceConnectionState.DISCONNECTED) {
                super.onDeviceDisconnected(device)
                return
            }
        }
        dispatchBalancerQueue.terminate()
        dispatchBalancerQueuePersistent.terminate()
        super.onDeviceDisconnected(device)
    }

    /**
     * Starts as NOT_SUPPORTED, so read, set and preview all fail at once with FeatureNotSupported
     * until the state is changed elsewhere.
     */
    override val featureStates = Observable<FeatureState>(FeatureState.NOT_SUPPORTED)

    /**
     * Inclusive bounds checked by both write paths; for example 1.2 or -0.1 is rejected with
     * ValueOutOfBounds.
     */
    override val maximum: Double = 1.0
    override val minimum: Double = 0.0

    /**
     * Reads cover only COMFORT_CONTROL, while writes declare the strength action and the strength
     * table as one group; this object is passed as this to the filterAndCreate request helpers.
     */
    override val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>> =
        mutableMapOf(
            SamObjectType.READ to setOf(setOf(DeviceObjectId.COMFORT_CONTROL)),
            SamObjectType.WRITE to setOf(
                setOf(
                    DeviceObjectId.SET_COMFORT_CONTROL_STRENGTH_ACTION,
                    DeviceObjectId.COMFORT_CONTROL_STRENGTH_TABLE
                )
            )
        )

    /**
     * Null until a read, write or setResult publishes a value; while it is null, the "already set"
     * shortcut in the write paths can never match.
     */
    override val value: Observable<Double?> = Observable(null)

    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> =
        filterAndCreateReadSamRequests(this, device)

    override fun createWriteObjectRequest(
        device: LDSDevice,
        objectArray: List<LDSDeviceObject>
    ): List<SamWriteObjectRequest> =
        filterAndCreateWriteSamRequests(this, device, objectArray)

    /**
     * A failure reason on the response wins over any payload. Otherwise the COMFORT_CONTROL entry
     * is located by objectId, and its bytes are deserialized into AbsoluteStrength, whose strength
     * value is returned as a Double.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<Double> =
        response.failureReason?.let {
            LDSResult.Failure(it)
        } ?: run {
            // The return inside run leaves parseObjectResponse itself, turning a missing
            // COMFORT_CONTROL entry into SamObjectNotFoundInReadResult.
            val comfortControlResponse = response.responses.firstOrNull {
                it.objectId == DeviceObjectId.COMFORT_CONTROL.value
            } ?: return LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.SamObjectNotFoundInReadResult))

            LDSResult.Success(
                AbsoluteStrength.deserializeFrom(
                    bytes = comfortControlResponse.payload.toTypedArray()
                ).strength.value
            )
        }

    /* write & read functions */

    /**
     * Set absolute strength of the active program.
     * @param activeProgram Active program.
     * @param value Absolute strength value to be applied.
     * @param completion Result of action, on success it returns the value applied.
     */
    override fun set(activeProgram: Program, value: Double, completion: Completion<Double>) {
        // Persistent path: writes the action and the table entry for this program's scenario key.
        writePersistent(activeProgram, value, completion)
    }

    /**
     * Preview absolute strength of currently active program on all connected devices.
     * @param value Absolute strength value to be previewed.
     * @param completion Result of action, on success it returns the value applied.
     */
    override fun preview(value: Double, completion: Completion<Double>) {
        // Volatile path: sends only the strength action, so no program table entry is written.
        writeVolatile(value, completion)
    }

    /**
     * Returns right after launching; completion is called later from an I/O dispatcher thread, or
     * at once when the feature state check fails.
     */
    internal fun read(completion: Completion<Unit>) {

        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            completion(
                LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported))
            )
            return
        }

        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion(
                LDSResult.Failure(error = LDSError.FeatureError(reason = FeatureErrorReason.FeatureNotAvailable))
            )
            return
        }
        // A new scope is created for each call, so this read is not tied to the feature's own
        // scope.
        val scope = CoroutineScope(ioDispatchers)
        // Synchronized lists, because the async blocks run concurrently on ioDispatchers and may
        // append at the same time.
        val errorFound = Collections.synchronizedList(ArrayList<LDSError>())
        val readResultValues = Collections.synchronizedList(ArrayList<Double>())

        scope.launch {
            devices
                .map { device ->
                    async {
                        val requests = filterAndCreateReadSamRequests(this@NoiseReductionFeatureImpl, device)
                        // Each device is BUSY only around its own read and goes back to READY
                        // before its result is parsed.
                        deviceIoStates[device] = DeviceIoState.BUSY
                        val result = deviceIoInstance.read(device = device, samObjectRequests = requests)
                        deviceIoStates[device] = DeviceIoState.READY
                        device to parseObjectResponse(result)

                        // A success adds its value and a failure adds its error, so across both
                        // lists there is one entry per device.
                        when (val readResult = parseObjectResponse(result)) {
                            is LDSResult.Success -> readResultValues.add(readResult.result)
                            is LDSResult.Failure -> errorFound.add(readResult.error)

                        }

                    }
                }
                .awaitAll() // this will await for the full result of the map

            /* Evaluate the results once all devices have answered */
            if (errorFound.isNotEmpty()) {
                // If every device failed, the first collected error is reported; if only some
                // failed, the results disagree and Mismatch is reported instead.
                if (errorFound.size == devices.size) {
                    completion(LDSResult.Failure(errorFound.first()))
                    return@launch
                } else {
                    completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
                    return@launch
                }
            } else {
                // Each value is compared with the first collected one. Answers of 0.5 and 0.5
                // publish 0.5 and succeed, while 0.5 and 0.25 give Mismatch and leave value
                // unchanged.
                for (value in readResultValues) {
                    if (value != readResultValues.first()) {
                        completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
                        return@launch
                    }
                }

                updateObservable(readResultValues.first())
                completion(LDSResult.Success(Unit))
            }
        }
    }

    /**
     * Guards run in this order: not supported, not available, equal to the current value (success
     * with no device I/O), then out of bounds. Only after all four does it build the single action
     * object.
     */
    private fun writeVolatile(
        value: Double,
        completion: Completion<Double>
    ) {

        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            completion(
                LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported))
            )
            return
        }

        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion(
                LDSResult.Failure(error = LDSError.FeatureError(reason = FeatureErrorReason.FeatureNotAvailable))
            )
            return
        }

        if (value == this.value.value) {
            completion(LDSResult.Success(value))
            return
        }

        if (value < minimum || value > maximum) {
            completion(
                LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.ValueOutOfBounds))
            )
            return
        }

        val deviceObjects = arrayListOf<LDSDeviceObject>()

        // One strength object is built from value through Q0_7 and shared by the requests for
        // every device.
        val strength = AbsoluteStrength(Q0_7(value))
        val setComfortControlStrengthActionDO = SetComfortControlStrengthActionDeviceObject(strength)

        deviceObjects += LDSSingularDeviceObject(deviceObject = setComfortControlStrengthActionDO)

        // Created fresh for each call and filled in by the completion callback below.
        val errorFound = ArrayList<LDSError>()

        // Every device is marked BUSY up front and set back to READY only inside the queue's
        // completion callback.
        executeWithCoroutine {
            devices.forEach {
                deviceIoStates[it] = DeviceIoState.BUSY
            }

            // Builds one suspend action per device; its requests are created only when the queue
            // runs the action, and each device's write result is converted with value.
            val fns = devices.map {
                val fn: suspend () -> LDSResult<Double> = {
                    val objectToWrite =
                        filterAndCreateWriteSamRequests(this@NoiseReductionFeatureImpl, it, deviceObjects)
                    deviceIoInstance.write(
                        device = it,
                        samObjectRequests = objectToWrite
                    ).toLDSResultTyped(value)
                }
                it to fn
            }

            // The callback gets isExpected and the per-device results. With no errors it always
            // reports success, but it updates value only when isExpected is true. If every device
            // failed it returns the first error; if only some failed it returns Mismatch.
            dispatchBalancerQueue.addToDispatchQueue(
                setValue = LDSResult.Success(value),
                actionsList = fns,
                completionCallback = { isExpected, devicesAnswerDictionary ->

                    devicesAnswerDictionary.forEach {
                        val result = it.second
                        if (result is LDSResult.Failure) {
                            errorFound.add(result.error)
                        }
                    }

                    devices.forEach {
                        deviceIoStates[it] = DeviceIoState.READY
                    }

                    // All devices answered properly
                    if (errorFound.isEmpty()) {

                        if (isExpected) {
                            // scope is nullable; when it is null, completion still reports success
                            // but value is not updated.
                            scope?.launch {
                                updateObservable(value = value)
                            }
                        }
                        completion(LDSResult.Success(value))
                        return@addToDispatchQueue
                    } else {
                        if (errorFound.size == devices.size) {
                            completion(LDSResult.Failure(errorFound.first()))
                        } else {
                            completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
                        }
                    }
                }
            )
        }
    }

    /**
     * activeProgram and its scenarioKey are checked only after the state, equality and bounds
     * guards. So a value equal to the current one succeeds even when activeProgram is null.
     */
    private fun writePersistent(
        activeProgram: Program?,
        value: Double,
        completion: Completion<Double>
    ) {

        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            completion(
                LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported))
            )
            return
        }

        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion(
                LDSResult.Failure(error = LDSError.FeatureError(reason = FeatureErrorReason.FeatureNotAvailable))
            )
            return
        }

        if (value == this.value.value) {
            completion(LDSResult.Success(value))
            return
        }

        if (value < minimum || value > maximum) {
            completion(
                LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.ValueOutOfBounds))
            )
            return
        }

        val deviceObjects = arrayListOf<LDSDeviceObject>()

        val strength = AbsoluteStrength(Q0_7(value))
        val setComfortControlStrengthActionDO = SetComfortControlStrengthActionDeviceObject(strength)

        deviceObjects += LDSSingularDeviceObject(deviceObject = setComfortControlStrengthActionDO)

        // Each run block calls completion with a GeneralError and returns from writePersistent, so
        // the code below always has a non-null scenario key.
        val programScenarioKey = (activeProgram ?: run {
            completion(LDSResult.Failure(LDSError.GeneralError("Active program not found")))
            return
        }).scenarioKey

            ?: run {
                completion(LDSResult.Failure(LDSError.GeneralError("Active program ScenarioKey not found")))
                return
            }

        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG,
            "$TAG + writePersistent", "Active Program Scenario Key $programScenarioKey"
        )

        // A one-element table write placed at the scenario key. With a key value of 3, only table
        // entry 3 changes and the other programs' entries are left alone.
        val comfortControlStrengthTableDO = ComfortControlStrengthTableDeviceObject(
            content = listOf(strength).toTypedArray(),
            offset = programScenarioKey.value
        )

        // offSet and count must match the table object's offset and single element.
        deviceObjects += LDSArrayDeviceObject(
            deviceObject = comfortControlStrengthTableDO,
            offSet = programScenarioKey.value,
            count = 1
        )

        val errorFound = ArrayList<LDSError>()

        executeWithCoroutine {
            devices.forEach {
                deviceIoStates[it] = DeviceIoState.BUSY
            }

            // Unlike preview, the requests come from the transactional helper, and they carry both
            // the action object and the table entry.
            val fns = devices.map {
                val fn: suspend () -> LDSResult<Double> = {
                    val objectToWrite =
                        filterAndCreateTransactionalWriteSamRequests(this@NoiseReductionFeatureImpl, it, deviceObjects)
                    deviceIoInstance.write(
                        device = it,
                        samObjectRequests = objectToWrite
                    ).toLDSResultTyped(value)
                }
                it to fn
            }

            // The callback has the same outcome rules as the preview path, but it runs on the
            // persistent queue.
            dispatchBalancerQueuePersistent.addToDispatchQueue(
                setValue = LDSResult.Success(value),
                actionsList = fns,
                completionCallback = { isExpected, devicesAnswerDictionary ->

                    devicesAnswerDictionary.forEach {
                        val result = it.second
                        if (result is LDSResult.Failure) {
                            errorFound.add(result.error)
                        }
                    }

                    devices.forEach {
                        deviceIoStates[it] = DeviceIoState.READY
                    }

                    // All devices answered properly
                    if (errorFound.isEmpty()) {

                        if (isExpected) {
                            scope?.launch {
                                updateObservable(value = value)
                            }
                        }
                        completion(LDSResult.Success(value))
                        return@addToDispatchQueue
                    } else {
                        if (errorFound.size == devices.size) {
                            completion(LDSResult.Failure(errorFound.first()))
                        } else {
                            completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
                        }
                    }
                }
            )
        }
    }

    /**
     * Failures are ignored and leave value unchanged; a success is passed through round(2) before
     * it is published on scope, if there is one.
     */
    override fun setResult(device: LDSDevice, result: LDSResult<Double>) {
        when (result) {
            is LDSResult.Failure -> {
            }
            is LDSResult.Success -> {
                scope?.launch {
                    val roundResult = result.result.round(2)
                    updateObservable(roundResult)
                }
            }
        }
    }

    /**
     * Every assignment to value in this class goes through here, so reads, write callbacks and
     * setResult all update it inside lockContext.
     */
    private suspend fun updateObservable(value: Double?) {
        withContext(lockContext) {
            this@NoiseReductionFeatureImpl.value.value = value
        }
    }
}
