/*
 * Keeps one ambient balance value, its range and its availability state for a set of devices, so
 * they all act as one control. set checks the state, skips unchanged values, bounds-checks, and
 * then builds one write callback per device that uses whichever action object the device supports;
 * a DispatchBalancerQueue runs these callbacks and folds the per-device outcomes into one result.
 * read fetches the range and current value from every ready device in parallel, parses each reply
 * with parseObjectResponse, and narrows them to a range that all devices share. programChanged
 * sets featureStates from the supported adjustments and starts a read when the feature is
 * available. The queue is initialised on each connect and terminated once every tracked device has
 * disconnected.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.Destination
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.SetAmbientBalanceActionDeviceObject
import com.galvemex.communicationtypes.generated.SetAmbientBalanceActionV2DeviceObject
import com.galvemex.communicationtypes.generated.VolumeAction
import com.galvemex.communicationtypes.generated.VolumeActionV2
import com.galvemex.communicationtypes.generated.VolumeObject
import com.galvemex.communicationtypes.generated.VolumeRange
import com.galvemex.logandevicesupport.DeviceIOErrorReason
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.AmbientBalanceFeature
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.model.DiscreteRange
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstance
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSSingularDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.logandevicesupport.services.balancer.DispatchBalancerQueue
import com.galvemex.logandevicesupport.simplesam.SamReadable
import com.galvemex.logandevicesupport.simplesam.SamWriteable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateWriteSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.executeWithCoroutine
import com.galvemex.logandevicesupport.utilities.coroutines.ioDispatchers
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * LDS implementation of Ambient Balance Feature
 */
internal class AmbientBalanceFeatureImpl(devices: Set<LDSDevice>) :
    SideIndependentFeatureImpl<LDSResult<AmbientBalanceRange>>(devices), AmbientBalanceFeature,
    SamWriteable<LDSResult<AmbientBalanceRange>> {
    /**
     * Current balance step shown to callers; it starts at 0 and is replaced by read, setResult or
     * a successful set that was the last one queued.
     */
    override val value: Observable<Int> = Observable(0)

    /**
     * Placeholder range until read or setResult supplies device limits.
     */
    override val range: Observable<DiscreteRange<Int>> = Observable(DiscreteRange(0, 0, 0, 0))
    /**
     * Starts as NOT_AVAILABLE, so set fails until programChanged marks the feature AVAILABLE.
     */
    override val featureStates: Observable<FeatureState> = Observable(FeatureState.NOT_AVAILABLE)

    /**
     * Runs batches of per-device write callbacks and reports their LDSResult<Int> outcomes to the
     * completion passed in set.
     */
    private var dispatchBalancerQueue = DispatchBalancerQueue<LDSResult<Int>>(deviceIoInstance)

    /**
     * The READ group asks for the range and the current value together, because
     * parseObjectResponse fails unless both come back. The WRITE entries list the V2 and V1 action
     * objects as separate alternatives.
     */
    override val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>> = mapOf(
        SamObjectType.READ to setOf(
            setOf(
                DeviceObjectId.AMBIENT_BALANCE_RANGE,
                DeviceObjectId.AMBIENT_BALANCE
            )
        ),
        SamObjectType.WRITE to setOf(
            setOf(
                DeviceObjectId.SET_AMBIENT_BALANCE_ACTION_V2
            ),
            setOf(
                DeviceObjectId.SET_AMBIENT_BALANCE_ACTION
            )
        )
    )

    override fun onDeviceConnected(device: LDSDevice) {
        // The queue is initialised before the base class handles the new device.
        dispatchBalancerQueue.init()
        super.onDeviceConnected(device)
    }

    override fun onDeviceDisconnected(device: LDSDevice) {
        // The device is marked disconnected before the check, so the check counts it. With two
        // tracked devices and one still connected, the queue keeps running.
        deviceConnectionState[device] = DeviceConnectionState.DISCONNECTED
        val shouldTerminateDispatchBalancer = deviceConnectionState.values.all {
            it == DeviceConnectionState.DISCONNECTED
        }
        if (shouldTerminateDispatchBalancer) {
            dispatchBalancerQueue.terminate()
        }
        super.onDeviceDisconnected(device)
    }

    /**
     * Checks run in this order: NOT_SUPPORTED, NOT_AVAILABLE, unchanged value, out of range. Each
     * check completes synchronously without device I/O, and an unchanged value counts as success.
     */
    override fun set(newValue: Int, completion: (LDSResult<Int>) -> Unit) {
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            completion(
                LDSResult.Failure(
                    LDSError.FeatureError(
                        FeatureErrorReason.FeatureNotSupported
                    )
                )
            )
            return
        }
        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion(
                LDSResult.Failure(
                    LDSError.FeatureError(
                        FeatureErrorReason.FeatureNotAvailable
                    )
                )
            )
            return
        }
        if (newValue == value.value) {
            completion(LDSResult.Success(newValue))
            return
        }
        // coerceIn clamps to the range, so any value outside it changes. For example, with range
        // -5..5 a request for 7 coerces to 5, which differs from 7, so the call fails with
        // ValueOutOfBounds.
        if (newValue.coerceIn(range.value) != newValue) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.ValueOutOfBounds)))
            return
        }

        // One random id is shared by every device's V1 action in this call; the V2 action carries
        // no id.
        val randomId = Random.nextInt()
        // Created fresh for each set call and filled only inside the queue's completion callback.
        val errorFound = mutableListOf<LDSError>()
        executeWithCoroutine {
            // Every device is marked BUSY before the writes are queued, so read rejects calls
            // until the queue callback sets the devices back to READY.
            devices.forEach { device ->
                deviceIoStates[device] = DeviceIoState.BUSY
            }
            // Each callback is a suspend lambda that runs only when the queue dispatches it, not
            // while the list is being built.
            val callbacks: List<Pair<LDSDevice, suspend () -> LDSResult<Int>>> =
                devices.map { device ->
                    device to {
                        var result: LDSResult<Int> = LDSResult.Success(newValue)
                        // V1 is checked first, so a device that supports both actions gets V1. A
                        // device that supports neither returns a "Unknown Sam Object" failure
                        // without writing.
                        val singularObject =
                            if (deviceIoInstance.isDeviceObjectSupported(
                                    device,
                                    DeviceObjectId.SET_AMBIENT_BALANCE_ACTION
                                )
                            ) {
                                // toByte keeps only the low 8 bits, so values must fit a signed
                                // byte to reach the device unchanged.
                                LDSSingularDeviceObject(
                                    SetAmbientBalanceActionDeviceObject(
                                        VolumeAction(
                                            randomId,
                                            true,
                                            Destination.BOTH,
                                            newValue.toByte(),
                                            isAbsolute = true
                                        )
                                    )
                                )
                            } else if (deviceIoInstance.isDeviceObjectSupported(
                                    device,
                                    DeviceObjectId.SET_AMBIENT_BALANCE_ACTION_V2
                                )
                            ) {
                                LDSSingularDeviceObject(
                                    SetAmbientBalanceActionV2DeviceObject(
                                        VolumeActionV2(
                                            true,
                                            newValue.toByte(),
                                            isAbsolute = true
                                        )
                                    )
                                )
                            } else {
                                result = LDSResult.Failure(LDSError.GeneralError("Unknown Sam Object"))
                                null
                            }

                        if (singularObject == null) {
                            result
                        } else {
                            // The request is built from the single chosen object and written to
                            // this device only; a successful write yields newValue.
                            val writeObjectRequest = filterAndCreateWriteSamRequests(
                                device,
                                listOf(singularObject)
                            )
                            deviceIoInstance.write(
                                device,
                                writeObjectRequest
                            ).toLDSResultTyped(
                                newValue
                            )
                        }
                    }
                }

            val newValueResult = LDSResult.Success(newValue)

            // The callback receives isLastEnqueuedItem from the queue and a (device, result) pair
            // for each device.
            dispatchBalancerQueue.addToDispatchQueue(
                newValueResult,
                callbacks
            ) { isLastEnqueuedItem, results ->

                results.forEach { (_, result) ->
                    if (result is LDSResult.Failure) {
                        errorFound.add(result.error)
                    }
                }

                // Devices return to READY whatever the outcome.
                devices.forEach { device ->
                    deviceIoStates[device] = DeviceIoState.READY
                }

                // No errors gives success, but the observable value is updated only when the queue
                // reports this batch as the last one enqueued. If every device failed, the first
                // error is reported; a partial failure becomes Mismatch. For example, with two
                // devices and one failure, 1 != 2, so the result is Mismatch.
                if (errorFound.isEmpty()) {
                    if (isLastEnqueuedItem) {
                        // updateObservable launches its own coroutine, so this nests two launches
                        // on scope; nothing happens if scope is null.
                        scope?.launch {
                            updateObservable(newValue)
                        }
                    }
                    completion(LDSResult.Success(newValue))
                } else if (errorFound.size == devices.size) {
                    completion(LDSResult.Failure(errorFound.first()))
                } else {
                    completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.Mismatch)))
                }
            }
        }
    }

    /**
     * Reads first so range.value.nominal reflects the devices. The read result is ignored, so set
     * still runs with the current nominal when the read fails.
     */
    override fun reset(completion: (LDSResult<Int>) -> Unit) {
        read {
            set(range.value.nominal, completion)
        }
    }

    /**
     * If any device is not READY, completes with DeviceNotReadyForIoOperation before any I/O. The
     * return leaves read, not just the loop, because forEach is inline.
     */
    internal fun read(completion: (LDSResult<Unit>) -> Unit) {
        devices.forEach { device ->
            if (deviceIoStates[device] != DeviceIoState.READY) {
                completion(LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.DeviceNotReadyForIoOperation)))
                return
            }
        }

        // Uses a new scope on ioDispatchers rather than the class scope, so this work is not tied
        // to that scope.
        CoroutineScope(ioDispatchers).launch {
            val devicesResults = devices.map { device ->
                async {
                    val readRequests = filterAndCreateReadSamRequests(
                        device
                    )
                    // A device is BUSY only around its own read request.
                    deviceIoStates[device] = DeviceIoState.BUSY
                    val response = deviceIoInstance.read(device, readRequests)
                    deviceIoStates[device] = DeviceIoState.READY
                    device to parseObjectResponse(response)
                }
            }.awaitAll()

            val devicesResultsMap = devicesResults.toMap()

            // One failing device fails the whole read, and the first error found is reported.
            val hasErrorResult =
                devicesResultsMap.any { deviceResult -> deviceResult.value.ldsError != null }
            val ldsError = devicesResultsMap.values.firstNotNullOfOrNull { it.ldsError }

            if (hasErrorResult && ldsError != null) {
                completion(LDSResult.Failure(ldsError))
            } else {
                // Starts each accumulator at the opposite byte extreme, so the first device sets
                // it. Devices A (-10..10, value 2, nominal 1) and B (-8..12, value -1, nominal 2)
                // with offset 0 give start -8, end 10, steps 19, value -1, step 1.
                var minLowerLimit = 127.toByte()
                var minUpperLimit = 127.toByte()
                var maxMinimumLimit = (-128).toByte()
                var minimalStep = 127.toByte()
                devicesResultsMap.forEach { (device, ambientBalanceRangeResult) ->
                    val nominalOffset: Byte =
                        deviceIoInstance.infoProvider.getHdInfo(device)?.ambientBalanceNominalOffset?.toByte()
                            ?: 0
                    val ambientBalanceRange = ambientBalanceRangeResult.ldsValue

                    // Devices that returned no range are skipped.
                    if (ambientBalanceRange != null) {
                        maxMinimumLimit =
                            maxOf(maxMinimumLimit, ambientBalanceRange.range.start.toByte())
                        minLowerLimit =
                            minOf(minLowerLimit, ambientBalanceRange.range.endInclusive.toByte())
                        minUpperLimit = minOf(minUpperLimit, ambientBalanceRange.value)
                        minimalStep =
                            minOf(
                                minimalStep,
                                (ambientBalanceRange.nominalStep + nominalOffset).toByte()
                            )
                    }
                }

                // The arguments follow the start, endInclusive, steps, nominal order seen in
                // parseObjectResponse. Subtracting two Bytes yields an Int here.
                this@AmbientBalanceFeatureImpl.range.value = DiscreteRange(
                    maxMinimumLimit.toInt(),
                    minLowerLimit.toInt(),
                    minLowerLimit - maxMinimumLimit + 1,
                    minimalStep.toInt()
                )
                this@AmbientBalanceFeatureImpl.value.value = minUpperLimit.toInt()

                completion(LDSResult.Success(Unit))
            }
        }
    }

    override fun createWriteObjectRequest(
        device: LDSDevice,
        objectArray: List<LDSDeviceObject>
    ): List<SamWriteObjectRequest> {
        // Delegates to the shared helper, which builds requests only for the given objects.
        return filterAndCreateWriteSamRequests(device, objectArray)
    }

    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
        // Delegates to the shared helper for this device's read requests.
        return filterAndCreateReadSamRequests(device)
    }

    /**
     * A transport failure is passed through unchanged. Both payloads must be present; if either is
     * absent, the result is SamObjectNotFoundInReadResult.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<AmbientBalanceRange> {
        if (response.failureReason != null) {
            return LDSResult.Failure(response.failureReason!!)
        }
        val ambientBalanceRangePayload = response.responses.find {
            it.objectId == DeviceObjectId.AMBIENT_BALANCE_RANGE.value
        }?.payload?.toTypedArray()

        val ambientBalancePayload = response.responses.find {
            it.objectId == DeviceObjectId.AMBIENT_BALANCE.value
        }?.payload?.toTypedArray()

        if (ambientBalanceRangePayload == null || ambientBalancePayload == null) {
            return LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.SamObjectNotFoundInReadResult))
        }

        val volumeRange = VolumeRange.deserializeFrom(ambientBalanceRangePayload)
        val volumeObject = VolumeObject.deserializeFrom(ambientBalancePayload)

        // steps counts both ends: lower -10 and upper 10 give 21.
        val range = DiscreteRange(
            start = volumeRange.lowerLimit,
            endInclusive = volumeRange.upperLimit,
            steps = volumeRange.upperLimit - volumeRange.lowerLimit + 1,
            nominal = volumeRange.nominal
        )
        // The device nominal serves both as the range nominal and as nominalStep, which read later
        // adds to the HD info offset.
        val nominalStep = volumeRange.nominal

        val value = volumeObject.currentStep

        return LDSResult.Success(
            AmbientBalanceRange(
                value,
                nominalStep,
                range
            )
        )
    }

    private fun updateObservable(value: Int) {
        // Writes the value under lockContext inside scope and does nothing if scope is null.
        scope?.launch {
            withContext(lockContext) {
                this@AmbientBalanceFeatureImpl.value.value = value
            }
        }
    }

    internal fun programChanged(
        programInstance: ProgramInstance?,
        supportedAdjustments: SupportedAdjustmentsFeatureImpl
    ) {
        // No program makes the feature NOT_AVAILABLE, but a NOT_SUPPORTED state is kept.
        if (programInstance == null) {
            if (featureStates.value != FeatureState.NOT_SUPPORTED) {
                featureStates.value = FeatureState.NOT_AVAILABLE
            }
            return
        }

        // The state is recomputed only when some supported-adjustments entry is AVAILABLE; then
        // any device supporting ambient balance makes it AVAILABLE. Otherwise the previous state
        // stays.
        if (supportedAdjustments.featureStates.value.values.any {
                it == FeatureState.AVAILABLE
            }) {
            val supportsAmbientBalance =
                supportedAdjustments.supportedAdjustments.value.any {
                    it.value.supportsAmbientBalance
                }
            featureStates.value =
                if (supportsAmbientBalance) FeatureState.AVAILABLE else FeatureState.NOT_AVAILABLE
        }

        if (featureStates.value == FeatureState.AVAILABLE) {
            // A read is started with an empty completion, so its errors are dropped.
            read {}
        }
    }

    /**
     * Only successes update state; failures are ignored. When several devices report, the last
     * call wins.
     */
    override fun setResult(device: LDSDevice, result: LDSResult<AmbientBalanceRange>) {
        (result as? LDSResult.Success)?.let {
            // toByte().toInt() sign-extends stored values: 255 becomes -1 and 200 becomes -56.
            range.value =
                DiscreteRange(
                    it.result.range.start.toByte().toInt(),
                    it.result.range.endInclusive.toByte().toInt(),
                    it.result.range.steps,
                    it.result.range.nominal.toByte().toInt()
                )
            value.value = it.result.value.toInt()
        }
    }
}
