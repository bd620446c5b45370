/*
 * Tracks one bass/treble strength for a set of devices and publishes it as a shared map from
 * device to value. Reads build SAM read requests for each device, mark the device BUSY during the
 * IO call, pull the BASS_TREBLE object out of the reply as a Double, and store it for every
 * device. Writes first check the feature state and a rounded range. They then pass one write
 * closure per device to a dispatch balancer queue, whose callback gathers failures, marks the
 * devices READY and reports success, the first error or a mismatch. The queue is initialised on
 * every connect and terminated once every tracked device is disconnected.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.BassTrebleAbsoluteStrength
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.SetBassTrebleActionDeviceObject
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
import com.galvemex.logandevicesupport.features.interfaces.BassTrebleFeature
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.round
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSSingularDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.logandevicesupport.services.balancer.DispatchBalancerQueue
import com.galvemex.logandevicesupport.simplesam.SamWriteable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateWriteSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.executeWithCoroutine
import com.galvemex.logandevicesupport.utilities.coroutines.ioDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BassTrebleFeatureImpl(
    devices: Set<LDSDevice>
) : SideIndependentFeatureImpl<LDSResult<Double?>>(devices),
    BassTrebleFeature,
    SamWriteable<LDSResult<Double?>> {

    /**
     * Lower bound of the range that write checks after rounding to two decimals, so -1.004 becomes
     * -1.0 and is accepted.
     */
    val minimum = -1.0

    /**
     * Upper bound of the same check, so a value that rounds to 1.01 fails with ValueOutOfBounds.
     */
    val maximum = 1.0

    /**
     * Strength that reset writes; at 0.0 it is the midpoint of the -1.0..1.0 range.
     */
    private var nominal = 0.0

    /**
     * Reads and writes complete at once with a failure while this holds NOT_SUPPORTED or
     * NOT_AVAILABLE, so it starts out blocking both.
     */
    override val featureStates: Observable<FeatureState> = Observable(FeatureState.NOT_SUPPORTED)

    /**
     * Last known strength per device; updateObservable writes the same value into every device's
     * entry.
     */
    override val value: Observable<Map<LDSDevice, Double?>> = Observable(mapOf())


    /**
     * Initializing the dispatcher queue during connection establishment
     */
    override fun onDeviceConnected(device: LDSDevice) {
        // Runs on every connect, before the superclass handles the device.
        dispatchBalancerQueue.init()
        super.onDeviceConnected(device)
    }

    /**
     * Terminating the dispatcher queue once all devices are disconnected
     */
    override fun onDeviceDisconnected(device: LDSDevice) {
        // The device is marked first so the all-disconnected check counts it; without this, the
        // last device's disconnect would not terminate the queue.
        deviceConnectionState[device] = DeviceConnectionState.DISCONNECTED
        if (deviceConnectionState.values.all { it == DeviceConnectionState.DISCONNECTED })
            dispatchBalancerQueue.terminate()
        super.onDeviceDisconnected(device)
    }


    private var dispatchBalancerQueue =
        DispatchBalancerQueue<LDSResult<Double?>>(deviceIoInstance)

    /**
     * Request selection is delegated to the shared helper, which receives this feature and so its
     * samObjectIds.
     */
    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
        return filterAndCreateReadSamRequests(
            this,
            device
        )
    }

    /**
     * Same delegation for writes, with the caller's object list filtered against the WRITE ids.
     */
    override fun createWriteObjectRequest(
        device: LDSDevice,
        objectArray: List<LDSDeviceObject>
    ): List<SamWriteObjectRequest> {
        return filterAndCreateWriteSamRequests(
            this,
            device,
            objectArray
        )
    }

    /**
     * A reported failure reason is logged and returned unchanged. Otherwise the BASS_TREBLE entry
     * is looked up among the responses, and its payload is deserialised into an absolute strength
     * whose value is the result.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<Double?> {
        if (response.failureReason != null) {
            deviceIoInstance.logger.logMessage(
                severity = MessageSeverity.DEBUG,
                source = "$TAG -BassTreble Parsing",
                message = response.failureReason.toString()
            )
            return LDSResult.Failure(response.failureReason)
        }
        val result =
            response.responses.find { it.objectId == DeviceObjectId.BASS_TREBLE.value }
                ?: run {
                    deviceIoInstance.logger.logMessage(
                        severity = MessageSeverity.DEBUG,
                        source = "$TAG -BassTreble Parsing",
                        message = "SAM Object not found in the result"
                    )
                    return LDSResult.Failure(
                        LDSError.DeviceIOError(
                            DeviceIOErrorReason.SamObjectNotFoundInReadResult
                        )
                    )
                }
        val deviceObject = BassTrebleAbsoluteStrength.deserializeFrom(result.payload.toTypedArray())
        return LDSResult.Success(deviceObject.strength.value)
    }

    /**
     * Reads one device on the IO dispatchers, keeps it BUSY only around the IO call, and stores
     * the parsed value for all devices before invoking the completion.
     */
    internal fun read(device: LDSDevice, completion: (LDSResult<Unit>) -> Unit) {
        CoroutineScope(ioDispatchers).launch {
            val objectRequest = filterAndCreateReadSamRequests(
                this@BassTrebleFeatureImpl,
                device
            )
            deviceIoStates[device] = DeviceIoState.BUSY
            val responses = deviceIoInstance.read(device, objectRequest)
            deviceIoStates[device] = DeviceIoState.READY
            val response = parseObjectResponse(responses)
            updateObservable(response.ldsValue)
            completion(LDSResult.Success(Unit))
        }
    }

    internal fun read(completion: (LDSResult<Unit>) -> Unit) {
        // Both blocking states report FeatureNotAvailable here, unlike write, which reports
        // FeatureNotSupported for NOT_SUPPORTED.
        when (featureStates.value) {
            FeatureState.NOT_SUPPORTED ->
                return completion(
                    LDSResult.Failure(
                        LDSError.FeatureError(
                            FeatureErrorReason.FeatureNotAvailable
                        )
                    )
                )
            FeatureState.NOT_AVAILABLE ->
                return completion(
                    LDSResult.Failure(
                        LDSError.FeatureError(
                            FeatureErrorReason.FeatureNotAvailable
                        )
                    )
                )
            else -> {}
        }

        // Each device is read concurrently with async, and completion waits for awaitAll. Since
        // every updateObservable call overwrites all entries, the read that finishes last decides
        // the stored value.
        CoroutineScope(ioDispatchers).launch {
            devices
                .map { device ->
                    async {
                        val objectRequest = filterAndCreateReadSamRequests(
                            this@BassTrebleFeatureImpl,
                            device
                        )
                        deviceIoStates[device] = DeviceIoState.BUSY
                        val responses = deviceIoInstance.read(device, objectRequest)
                        deviceIoStates[device] = DeviceIoState.READY
                        val response = parseObjectResponse(responses)
                        updateObservable(response.ldsValue)
                    }
                }
                .awaitAll()

            completion(LDSResult.Success(Unit))
        }
    }

    /**
     * set and reset share one write path; reset only substitutes nominal.
     */
    override fun set(value: Double, completion: (LDSResult<Double?>) -> Unit) =
        write(value = value, completion = completion)

    override fun reset(completion: (LDSResult<Double?>) -> Unit) =
        write(value = this@BassTrebleFeatureImpl.nominal, completion = completion)

    private fun write(value: Double, completion: (LDSResult<Double?>) -> Unit) {
        when (featureStates.value) {
            FeatureState.NOT_SUPPORTED ->
                return completion(
                    LDSResult.Failure(
                        LDSError.FeatureError(
                            FeatureErrorReason.FeatureNotSupported
                        )
                    )
                )
            FeatureState.NOT_AVAILABLE ->
                return completion(
                    LDSResult.Failure(
                        LDSError.FeatureError(
                            FeatureErrorReason.FeatureNotAvailable
                        )
                    )
                )
            else -> {}
        }

        // The rounded value drives the range check, the per-device typed result and
        // successfulResult.
        val roundedTS = value.round(decimals = 2)
        val validRange = minimum..maximum
        if (roundedTS !in validRange)
            return completion(
                LDSResult.Failure(
                    LDSError.FeatureError(
                        FeatureErrorReason.ValueOutOfBounds
                    )
                )
            )

        val tsAbsStrength = BassTrebleAbsoluteStrength(strength = Q0_7(value))
        val action = SetBassTrebleActionDeviceObject(content = tsAbsStrength)
        // Filled only inside the queue callback and used to pick the outcome; each write call gets
        // a fresh list.
        val errorFound = mutableListOf<LDSError>()

        val objectArray = listOf(
            LDSSingularDeviceObject(
                deviceObject = action
            )
        )
        // All devices are marked BUSY before any closure is queued, and they stay BUSY until the
        // callback runs.
        executeWithCoroutine {
            // Marking all devices as busy while the write is in progress
            devices.forEach { device ->
                deviceIoStates[device] = DeviceIoState.BUSY
            }

            /** Creating the closure */
            val deviceClosure = devices.map { device ->
                device to suspend {
                    // Each closure builds requests for its own device from the shared one-object
                    // array and converts the device's write reply into a typed result carrying
                    // roundedTS.
                    val samWriteRequest = filterAndCreateWriteSamRequests(
                        this@BassTrebleFeatureImpl,
                        device,
                        objectArray
                    )

                    // Writing the data to the Device
                    deviceIoInstance.write(
                        device,
                        samWriteRequest
                    ).toLDSResultTyped(
                        value = roundedTS
                    )
                }
            }
            // Handed to the queue together with the closures as the success value for this write.
            val successfulResult: LDSResult<Double?> = LDSResult.Success(roundedTS)

            // The callback receives a continue flag and the per-device results; only Failure
            // entries add their error to errorFound.
            dispatchBalancerQueue.addToDispatchQueue(successfulResult, deviceClosure) { continueDispatcher, result ->
                result.forEach { (_, ldsResult) ->
                    (ldsResult as? LDSResult.Failure)?.let {
                        errorFound.add(it.error)
                    }
                }

                // Devices return to READY whatever the outcome, before the completion is called.
                devices.forEach { device ->
                    deviceIoStates[device] = DeviceIoState.READY
                }

                // When no device failed, completion reports success. The observable is updated
                // only if the queue signals continuation and scope is non-null.
                if (errorFound.isEmpty()) {
                    if (continueDispatcher) {
                        scope?.launch {
                            updateObservable(value)
                        }
                    }
                    completion(LDSResult.Success(value))
                } else if (errorFound.size == devices.size)
                    // When every device failed, the first collected error is reported. With two
                    // devices and one failure, the final branch reports Mismatch instead.
                    completion(LDSResult.Failure(errorFound.first()))
                else
                    completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
            }
        }
    }

    /**
     * READ selects the BASS_TREBLE object and WRITE selects SET_BASS_TREBLE_ACTION, each as a
     * single one-element group for the request helpers.
     */
    override val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>> = mutableMapOf(
        SamObjectType.READ to setOf(setOf(DeviceObjectId.BASS_TREBLE)),
        SamObjectType.WRITE to setOf(setOf(DeviceObjectId.SET_BASS_TREBLE_ACTION))
    )

    /**
     * Only a Success result updates the stored value; any other result is dropped without effect.
     */
    override fun setResult(device: LDSDevice, result: LDSResult<Double?>) {
        when (result) {
            is LDSResult.Success -> scope?.launch {
                updateObservable(result.result)
            }
            else -> return
        }
    }

    private suspend fun updateObservable(value: Double?) {
        // Updates run under lockContext. Each loop pass copies the map, sets one device and
        // republishes it, so two devices cause two assignments and observers may see a map with
        // only the first device changed.
        withContext(lockContext) {
            devices.forEach { device ->
                val currentValue = this@BassTrebleFeatureImpl.value.value.toMutableMap()
                currentValue[device] = value
                this@BassTrebleFeatureImpl.value.value = currentValue.toMap()
            }
        }
    }
}
