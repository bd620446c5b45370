/*
 * Exposes a clarity-control strength between 0.0 and 1.0 for a set of devices: it reads the
 * strength back from every device and writes it either as a preview or persistently under the
 * active program's scenario key. A read runs one coroutine per device, parses the CLARITY_CONTROL
 * object into a Double, and publishes it to `value` only when every device succeeds with the same
 * number. A write builds device objects and wraps each device's I/O in a suspend lambda. It passes
 * these lambdas to one of two dispatch balancer queues, whose callback folds the per-device
 * results into one success, one error or Mismatch. Both queues are initialised on every connect
 * and terminated only when all tracked devices are disconnected, and `value` is always assigned
 * through updateObservable inside lockContext.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.AbsoluteStrength
import com.galvemex.communicationtypes.generated.ClarityControlStrengthTableDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.SetClarityControlStrengthActionDeviceObject
import com.galvemex.communicationtypes.semantictypes.Q0_7
import com.galvemex.logandevicesupport.DeviceIOErrorReason
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.TAG
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.interfaces.SpeechEnhancementFeature
import com.galvemex.logandevicesupport.features.model.programService.Program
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

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SpeechEnhancementFeatureImpl(
    devices: Set<LDSDevice>
) : SpeechEnhancementFeature,
    SamWriteable<LDSResult<Double>>,
    SideIndependentFeatureImpl<LDSResult<Double>>(devices) {

    /**
     * Both write paths reject values below this or above maximum, with inclusive bounds: 0.0 and
     * 1.0 pass, while -0.01 or 1.01 end with ValueOutOfBounds.
     */
    override val minimum: Double = 0.0

    /**
     * Starts as NOT_SUPPORTED, so read, set and preview all fail with FeatureNotSupported until
     * this state changes to something other than NOT_SUPPORTED or NOT_AVAILABLE.
     */
    override val featureStates = Observable<FeatureState>(FeatureState.NOT_SUPPORTED)

    override val maximum: Double = 1.0

    /**
     * Holds null until a read or write publishes a strength, and a null current value never equals
     * a Double argument, so the first write is never skipped as unchanged.
     */
    override val value = Observable<Double?>(null)

    /**
     * Filled in init and passed, through `this`, to the filterAndCreate helpers that build the
     * read and write requests.
     */
    override val samObjectIds = mutableMapOf<SamObjectType, Set<Set<DeviceObjectId>>>()

    /**
     * Only the preview path (writeVolatile) uses this queue, so preview writes are queued apart
     * from persistent ones.
     */
    private val dispatchBalancerQueue: DispatchBalancerQueue<LDSResult<Double>> =
        DispatchBalancerQueue(deviceIoInstance)

    /**
     * Only the persistent path (writePersistent) uses this queue.
     */
    private val dispatchBalancerQueuePersistent: DispatchBalancerQueue<LDSResult<Double>> =
        DispatchBalancerQueue(deviceIoInstance)

    init {
        // The READ group holds only CLARITY_CONTROL, which is the object that parseObjectResponse
        // looks for.
        samObjectIds[SamObjectType.READ] = setOf(
            setOf(DeviceObjectId.CLARITY_CONTROL),
        )

        // The WRITE group pairs the action with the strength table. writePersistent supplies both
        // objects, and writeVolatile supplies only the action.
        samObjectIds[SamObjectType.WRITE] = setOf(
            setOf(
                DeviceObjectId.SET_CLARITY_CONTROL_STRENGTH_ACTION,
                DeviceObjectId.CLARITY_CONTROL_STRENGTH_TABLE
            )
        )
    }

    override fun onDeviceConnected(device: LDSDevice) {
        // Runs on every device connect, before the base handling, so both queues are initialised
        // again for each device that connects.
        dispatchBalancerQueue.init()
        dispatchBalancerQueuePersistent.init()
        super.onDeviceConnected(device)
    }

    override fun onDeviceDisconnected(device: LDSDevice) {
        // Marks this device first so the loop below sees it as disconnected. With two devices, the
        // first disconnect finds the other one still connected, calls super and returns with the
        // queues alive. The second disconnect finds every entry DISCONNECTED and terminates both
        // queues.
        deviceConnectionState[device] = DeviceConnectionState.DISCONNECTED
        for ((_, value) in this.deviceConnectionState) {
            if (value != DeviceConnectionState.DISCONNECTED) {
                super.onDeviceDisconnected(device)
                return
            }
        }
        // Reached only when no entry in deviceConnectionState is anything but DISCONNECTED.
        dispatchBalancerQueue.terminate()
        dispatchBalancerQueuePersistent.terminate()
        super.onDeviceDisconnected(device)
    }

    /**
     * Creates the read requests for the given device
     */
    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
        // Passes this feature so the helper works from samObjectIds, whose READ group names
        // CLARITY_CONTROL.
        return filterAndCreateReadSamRequests(this, device)
    }

    /**
     * Creates the write requests for the given device
     */
    override fun createWriteObjectRequest(
        device: LDSDevice,
        objectArray: List<LDSDeviceObject>
    ): List<SamWriteObjectRequest> {
        // Uses the non-transactional helper. writePersistent calls the transactional one instead.
        return filterAndCreateWriteSamRequests(this, device, objectArray)
    }

    /**
     * Parses the clarity control strength from a read response
     * */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<Double> {
        // If there was a failure on the device interface level, return this failure.
        response.failureReason?.let { return LDSResult.Failure(it) }

        // Takes the first response whose objectId matches CLARITY_CONTROL and ignores any other
        // objects. If none matches, the result is SamObjectNotFoundInReadResult.
        val objectResponse = response.responses.firstOrNull {
            it.objectId == DeviceObjectId.CLARITY_CONTROL.value
        } ?: return LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.SamObjectNotFoundInReadResult))

        // Deserialises the matched payload as an AbsoluteStrength and returns the Double held in
        // its strength.
        val objectValue = AbsoluteStrength.deserializeFrom(objectResponse.payload.toTypedArray())
        return LDSResult.Success(objectValue.strength.value)
    }

    override fun set(activeProgram: Program?, value: Double, completion: (LDSResult<Double>) -> Unit) {
        // Persistent writes need the active program, because the strength table is written under
        // its scenario key.
        writePersistent(activeProgram, value, completion)
    }

    override fun preview(value: Double, completion: (LDSResult<Double>) -> Unit) {
        // A preview sends only the set-strength action and takes no program.
        writeVolatile(value, completion)
    }

    @Suppress("LongMethod")
    internal fun read(completion: (LDSResult<Unit>) -> Unit) {
        // Check if the feature is supported
        if (featureStates.value == FeatureState.NOT_SUPPORTED)
            // The two state guards complete at once, before any device I/O or coroutine starts.
            return completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))
        if (featureStates.value == FeatureState.NOT_AVAILABLE)
            return completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)))

        // Concurrent per-device coroutines fill these lists, so every add happens under the
        // errorFound lock.
        val readResultValues = mutableListOf<Double>()
        val errorFound: MutableList<LDSError> = mutableListOf()

        executeWithCoroutine {
            val asyncResults =
                devices.map {
                    // Starts one async per device, and awaitAll waits for all of them before the
                    // results are evaluated.
                    async {
                        val readRequest = filterAndCreateReadSamRequests(this@SpeechEnhancementFeatureImpl, it)
                        // Update availability in device
                        this@SpeechEnhancementFeatureImpl.deviceIoStates[it] = DeviceIoState.BUSY
                        val result = deviceIoInstance.read(it, readRequest)
                        this@SpeechEnhancementFeatureImpl.deviceIoStates[it] = DeviceIoState.READY

                        val parsedResult = parseObjectResponse(result)
                        // One lock guards both lists, so a success and a failure from different
                        // devices cannot interleave their adds.
                        synchronized(errorFound) {
                            when (parsedResult) {
                                is LDSResult.Success -> readResultValues.add(parsedResult.result)
                                is LDSResult.Failure -> errorFound.add(parsedResult.error)
                            }
                        }
                    }
                }

            // await all the results
            asyncResults.awaitAll()

            // Notify the observers of the current value
            this@SpeechEnhancementFeatureImpl.value.notifyObservers()

            // Evaluate the results
            if (errorFound.isNotEmpty()) {
                // If every device failed, the caller gets the first error recorded, in completion
                // order rather than device order. A partial failure, such as one of two devices,
                // becomes Mismatch instead. In both cases `value` is left unchanged.
                if (errorFound.size == this@SpeechEnhancementFeatureImpl.devices.size)
                    return@executeWithCoroutine completion(LDSResult.Failure(errorFound.first()))
                else
                    return@executeWithCoroutine completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
            } else {
                readResultValues.forEach {
                    // Uses exact Double equality against the first value. For example, 0.5 and 0.5
                    // pass, while 0.5 and 0.4921875 end in Mismatch and nothing is published.
                    if (it != readResultValues.first())
                        return@executeWithCoroutine completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
                }
                // Publishes the agreed strength through lockContext only after all devices
                // matched.
                this@SpeechEnhancementFeatureImpl.updateObservable(readResultValues.first())
                return@executeWithCoroutine completion(LDSResult.Success(Unit))
            }
        }
    }

    @Suppress("LongMethod")
    private fun writeVolatile(value: Double, completion: (LDSResult<Double>) -> Unit) {
        // Check if the feature is supported
        if (featureStates.value == FeatureState.NOT_SUPPORTED)
            // Same state guards as read, failing before any value comparison.
            return completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))
        if (featureStates.value == FeatureState.NOT_AVAILABLE)
            return completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)))

        // No action required if value hasn't changed
        if (value == this@SpeechEnhancementFeatureImpl.value.value)
            // An unchanged value succeeds without device I/O, and this check runs before the
            // bounds check.
            return completion(LDSResult.Success(value))

        // Check input parameters to not write invalid values
        if (value < minimum || value > maximum)
            return completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.ValueOutOfBounds)))

        // Create device object for the current strength
        val objectArray: MutableList<LDSDeviceObject> = mutableListOf()
        // Wraps the already range-checked Double in an AbsoluteStrength for the action object.
        val absoluteStrength = AbsoluteStrength(Q0_7(value))

        val setClarityControlStrengthActionDeviceObject =
            SetClarityControlStrengthActionDeviceObject(absoluteStrength)

        // Only the action object is sent here, with no strength table entry.
        objectArray.add(LDSSingularDeviceObject(setClarityControlStrengthActionDeviceObject))


        // Created fresh for each call and captured by the queue callback, so errors from earlier
        // writes never leak into this result.
        val errorFound: MutableList<LDSError> = mutableListOf()

        // Execute the write volatile in the queue
        executeWithCoroutine {

            // These lambdas are not run here. Each one pairs a device with the suspend work the
            // queue executes for it.
            val deviceWrites: MutableList<Pair<LDSDevice, suspend () -> LDSResult<Double>>> =
                mutableListOf()

            // Create all device writes
            this@SpeechEnhancementFeatureImpl.devices.forEach { device ->
                deviceWrites.add(Pair(device) {
                    // The request is built when the queue runs the lambda, not when the lambda is
                    // created.
                    val writeRequest =
                        filterAndCreateWriteSamRequests(this@SpeechEnhancementFeatureImpl, device, objectArray)
                    // Update availability in device
                    this@SpeechEnhancementFeatureImpl.deviceIoStates[device] =
                        DeviceIoState.BUSY
                    val result = deviceIoInstance.write(device, writeRequest)
                    this@SpeechEnhancementFeatureImpl.deviceIoStates[device] =
                        DeviceIoState.READY
                    // Converts the raw write result into an LDSResult<Double> that carries the
                    // requested value.
                    result.toLDSResultTyped(value)
                })
            }

            // The same success object goes to the queue and is reused for the completion and
            // observable update below.
            val successResult = LDSResult.Success(value)

            // Add them to the dispatchBalancer queue
            this@SpeechEnhancementFeatureImpl.dispatchBalancerQueue.addToDispatchQueue(
                successResult,
                deviceWrites
            ) { containsFailure, deviceResults ->

                // Handling a list of results for connected devices
                deviceResults.forEach {
                    // Collects every failed device result, while successes are only counted
                    // implicitly.
                    if (it.second is LDSResult.Failure) {
                        errorFound.add((it.second as LDSResult.Failure).error)
                    }
                }

                if (errorFound.isEmpty()) {
                    // With no per-device failure, `value` is updated here only when the queue
                    // reports containsFailure. When containsFailure is false, this callback leaves
                    // `value` untouched.
                    if (containsFailure) {
                        // If scope is null, launch is skipped and `value` keeps its old strength,
                        // even though completion still reports success.
                        this@SpeechEnhancementFeatureImpl.scope?.launch {
                            this@SpeechEnhancementFeatureImpl.updateObservable(
                                successResult.result
                            )
                        }
                    }
                    return@addToDispatchQueue completion(successResult)
                } else {
                    // Same rule as read: all devices failed gives the first error, while a partial
                    // failure gives Mismatch.
                    return@addToDispatchQueue if (errorFound.size == this@SpeechEnhancementFeatureImpl.devices.size) {
                        completion(LDSResult.Failure(errorFound.first()))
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
    }

    @Suppress("LongMethod")
    private fun writePersistent(
        activeProgram: Program?,
        value: Double,
        completion: (LDSResult<Double>) -> Unit
    ) {
        // Check if the feature is supported
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            // Logs each rejected state at DEBUG before completing with the matching failure.
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG,
                "$TAG + writePersistent",
                "FeatureState.NOT_SUPPORTED"
            )
            return completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))
        }
        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            deviceIoInstance.logger.logMessage(
                MessageSeverity.DEBUG,
                "$TAG + writePersistent",
                "FeatureState.NOT_AVAILABLE"
            )
            return completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)))
        }

        // No action required if value hasn't changed
        if (value == this@SpeechEnhancementFeatureImpl.value.value)
            // This no-change check runs before the active program is checked, so re-setting the
            // current strength succeeds even when activeProgram is null.
            return completion(LDSResult.Success(value))

        // Check input parameters to not write invalid values
        if (value < minimum || value > maximum)
            return completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.ValueOutOfBounds)))

        // Create device objects for current strength and strength table
        val objectArray: MutableList<LDSDeviceObject> = mutableListOf()
        // Both device objects below share this AbsoluteStrength instance.
        val absoluteStrength = AbsoluteStrength(Q0_7(value))

        val setClarityControlStrengthActionDeviceObject =
            SetClarityControlStrengthActionDeviceObject(absoluteStrength)

        objectArray.add(LDSSingularDeviceObject(setClarityControlStrengthActionDeviceObject))

        // This check comes after the action object is built, so a missing program discards that
        // work and completes with a GeneralError.
        if (activeProgram == null)
            return completion(LDSResult.Failure(LDSError.GeneralError("Active program not found")))

        // A program without a scenarioKey also fails with a GeneralError, before any device I/O.
        val unwrappedscenarioKey = activeProgram.scenarioKey
            ?: return completion(LDSResult.Failure(LDSError.GeneralError("Active program ScenarioKey not found")))

        deviceIoInstance.logger.logMessage(
            MessageSeverity.DEBUG,
            "$TAG + writePersistent",
            "Active Program Scenario Key $unwrappedscenarioKey"
        )

        // A one-element table holding the new strength, addressed by the scenario key value.
        val clarityControlStrengthTableDeviceObject =
            ClarityControlStrengthTableDeviceObject(
                arrayOf(absoluteStrength),
                unwrappedscenarioKey.value
            )

        // Added second, so each device receives the action object followed by the table entry.
        objectArray.add(
            LDSArrayDeviceObject(
                clarityControlStrengthTableDeviceObject,
                unwrappedscenarioKey.value, 1
            )
        )

        // Per-call error list, as in writeVolatile.
        val errorFound: MutableList<LDSError> = mutableListOf()

        // Execute the write persistent in the queue
        executeWithCoroutine {

            val deviceWrites: MutableList<Pair<LDSDevice, suspend () -> LDSResult<Double>>> =
                mutableListOf()

            // Create all device writes
            this@SpeechEnhancementFeatureImpl.devices.forEach { device ->
                deviceWrites.add(Pair(device) {
                    // Uses the transactional helper, so the action and the table entry go through
                    // a transactional write request rather than the plain one used for previews.
                    val writeRequest =
                        filterAndCreateTransactionalWriteSamRequests(this@SpeechEnhancementFeatureImpl, device, objectArray)
                    // Update availability in device
                    this@SpeechEnhancementFeatureImpl.deviceIoStates[device] =
                        DeviceIoState.BUSY
                    val result = deviceIoInstance.write(device, writeRequest)
                    this@SpeechEnhancementFeatureImpl.deviceIoStates[device] =
                        DeviceIoState.READY
                    // Converts the raw write result into an LDSResult<Double> that carries the
                    // requested value.
                    result.toLDSResultTyped(value)
                })
            }

            // The same success object goes to the queue and is reused for the completion and
            // observable update below.
            val successResult = LDSResult.Success(value)

            // Add them to the dispatchBalancer queue
            this@SpeechEnhancementFeatureImpl.dispatchBalancerQueuePersistent.addToDispatchQueue(
                successResult,
                deviceWrites
            ) { containsFailure, deviceResults ->

                // Handling a list of results for connected devices
                deviceResults.forEach {
                    // Collects every failed device result for the rule below.
                    if (it.second is LDSResult.Failure) {
                        errorFound.add((it.second as LDSResult.Failure).error)
                    }
                }

                // Same rule as preview: updates `value` only when no device failed and
                // containsFailure is set, then completes with success.
                if (errorFound.isEmpty()) {
                    if (containsFailure) {
                        this@SpeechEnhancementFeatureImpl.scope?.launch {
                            this@SpeechEnhancementFeatureImpl.updateObservable(
                                successResult.result
                            )
                        }
                    }
                    return@addToDispatchQueue completion(successResult)
                } else {
                    // All devices failed gives the first error, while a partial failure gives
                    // Mismatch.
                    return@addToDispatchQueue if (errorFound.size == this@SpeechEnhancementFeatureImpl.devices.size) {
                        completion(LDSResult.Failure(errorFound.first()))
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
    }

    /**
     * Updates the observable value when a device reports a successful result.
     */
    override fun setResult(device: LDSDevice, result: LDSResult<Double>) {
        // Failures are dropped here and never touch `value`. Each success launches its own update,
        // so several devices reporting success lead to several assignments.
        if (result is LDSResult.Success) {
            // Without a scope nothing is published.
            this@SpeechEnhancementFeatureImpl.scope?.launch {
                updateObservable(result.result)
            }
        }
    }

    private suspend fun updateObservable(value: Double?) {
        // Every assignment to `value` in this class goes through lockContext, including those
        // launched from setResult and the queue callbacks.
        withContext(lockContext) {
            this@SpeechEnhancementFeatureImpl.value.value = value
        }
    }
}
