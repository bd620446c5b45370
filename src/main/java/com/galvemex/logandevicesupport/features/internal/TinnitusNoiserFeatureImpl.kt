/*
 * Exposes a tinnitus-noiser volume that stays in step across a set of devices, reading it from and
 * writing it to each device as device objects. Reads go through filterAndCreateReadSamRequests and
 * parseObjectResponse per device, and read() merges the per-device results into one shared range
 * and value. Writes in set() build one action per device and run them through a
 * DispatchBalancerQueue, which must be initialised on connect and is terminated once every device
 * has disconnected. programChanged decides whether the feature is AVAILABLE, and deviceIoStates
 * marks devices BUSY during I/O so that read() refuses to start while any device is not READY.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.Destination
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.SetTNoiserVolumeActionDeviceObject
import com.galvemex.communicationtypes.generated.SetTNoiserVolumeActionV2DeviceObject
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
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.interfaces.TinnitusNoiserFeature
import com.galvemex.logandevicesupport.features.model.DiscreteRange
import com.galvemex.logandevicesupport.features.model.TinnitusNoiseSet
import com.galvemex.logandevicesupport.features.model.programService.ProgramInstance
import com.galvemex.logandevicesupport.requiredInterface.DeviceConnectionState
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
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one logical volume for all devices, not one per side, and reports results to callers
 * through completion lambdas and the three observables.
 */
internal class TinnitusNoiserFeatureImpl(devices: Set<LDSDevice>) :
    SideIndependentFeatureImpl<LDSResult<TinnitusNoiseSet>>(
        devices
    ),
    TinnitusNoiserFeature,
    SamWriteable<LDSResult<TinnitusNoiseSet>> {
    /**
     * Starts at 0 and is overwritten by read(), setResult, or a set() that completes as unique.
     */
    override val tinnitusNoiser: Observable<Int> = Observable(0)
    /**
     * Starts as an all-zero range, so set() rejects any value other than 0 until a read or
     * setResult supplies the real limits.
     */
    override val range: Observable<DiscreteRange<Int>> = Observable(DiscreteRange(0, 0, 0, 0))
    /**
     * Starts as NOT_SUPPORTED, and set() fails with that reason until programChanged sets another
     * state.
     */
    override val featureStates: Observable<FeatureState> = Observable(FeatureState.NOT_SUPPORTED)

    /**
     * Runs the per-device write callbacks of set(); init() and terminate() are driven by the
     * connect and disconnect handlers below.
     */
    private var dispatchBalancerQueue = DispatchBalancerQueue<LDSResult<Int>>(deviceIoInstance)

    /**
     * READ has a single group, so both the volume and its range are requested together. WRITE
     * lists two one-object groups, one for each action variant a device may support.
     */
    override val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>> = mutableMapOf(
        SamObjectType.READ to setOf(
            setOf(
                DeviceObjectId.T_NOISER_VOLUME,
                DeviceObjectId.T_NOISER_VOLUME_RANGE
            )
        ),
        SamObjectType.WRITE to setOf(
            setOf(DeviceObjectId.SET_T_NOISER_VOLUME_ACTION_V2),
            setOf(DeviceObjectId.SET_T_NOISER_VOLUME_ACTION),
        )
    )

    /**
     * The queue is initialised before the base class handles the connection, so it is ready before
     * any write can be dispatched for the new device.
     */
    override fun onDeviceConnected(device: LDSDevice) {
        dispatchBalancerQueue.init()
        super.onDeviceConnected(device)
    }

    /**
     * Marks this device first so the all-disconnected check includes it; the queue is stopped only
     * when no device is still connected.
     */
    override fun onDeviceDisconnected(device: LDSDevice) {
        deviceConnectionState[device] = DeviceConnectionState.DISCONNECTED
        if (deviceConnectionState.values.all { it == DeviceConnectionState.DISCONNECTED }) {
            dispatchBalancerQueue.terminate()
        }
        super.onDeviceDisconnected(device)
    }

    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
        return filterAndCreateReadSamRequests(device)
    }

    override fun createWriteObjectRequest(
        device: LDSDevice,
        objectArray: List<LDSDeviceObject>
    ): List<SamWriteObjectRequest> {
        return filterAndCreateWriteSamRequests(device, objectArray)
    }

    /**
     * Any transport failure is returned as-is. Otherwise both the range and the value objects must
     * be present in the responses, and a missing one gives SamObjectNotFoundInReadResult.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<TinnitusNoiseSet> {
        response.failureReason?.let {
            return LDSResult.Failure(it)
        }

        val rangeResponseBytes = response.responses.find {
            it.objectId == DeviceObjectId.T_NOISER_VOLUME_RANGE.value
        }?.payload?.toTypedArray()

        val valueResponseBytes = response.responses.find {
            it.objectId == DeviceObjectId.T_NOISER_VOLUME.value
        }?.payload?.toTypedArray()

        if (rangeResponseBytes != null && valueResponseBytes != null) {
            val toneRange = VolumeRange.deserializeFrom(rangeResponseBytes)
            val toneValue = VolumeObject.deserializeFrom(valueResponseBytes)

            // The step count includes both limits. For example, limits 0 and 15 give (15 - 0) + 1
            // = 16 steps.
            val range = DiscreteRange(
                toneRange.lowerLimit,
                toneRange.upperLimit,
                (toneRange.upperLimit - toneRange.lowerLimit) + 1,
                toneRange.nominal
            )
            val currentStep = toneValue.currentStep
            // The device's nominal step is passed both as its own field and inside the range.
            return LDSResult.Success(TinnitusNoiseSet(currentStep, toneRange.nominal, range))
        } else {
            return LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.SamObjectNotFoundInReadResult))
        }
    }

    /**
     * Checks run in this order: support, availability, bounds against the current range, then
     * equality. A value equal to the current one succeeds at once without any device I/O.
     */
    override fun set(newValue: Int, completion: (result: LDSResult<Int>) -> Unit) {
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))
            return
        }
        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion(
                LDSResult.Failure(
                    LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)
                )
            )
            return
        }
        if (newValue.coerceIn(range.value) != newValue) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.ValueOutOfBounds)))
            return
        }
        if (newValue == tinnitusNoiser.value) {
            completion(LDSResult.Success(newValue))
            return
        }
        // One id is shared by every device's V1 action in this call; V2 actions do not carry it.
        val randomId = Random.nextInt()
        val errorFound = mutableListOf<LDSError>()
        executeWithCoroutine {
            // set device states to BUSY
            devices.forEach {
                deviceIoStates[it] = DeviceIoState.BUSY
            }
            // prepare callbacks with random id
            val callbacks = devices.map { device ->
                device to suspend {
                    var result: LDSResult<Int> = LDSResult.Success(newValue)
                    // Each device gets the V1 action if it supports it, otherwise V2. A device
                    // supporting neither is not written and reports FeatureNotSupported.
                    val action: LDSDeviceObject? =
                        if (deviceIoInstance.isDeviceObjectSupported(
                                device,
                                DeviceObjectId.SET_T_NOISER_VOLUME_ACTION
                            )
                        ) {

                            // newValue was bounds-checked against range above before being
                            // narrowed to a byte here.
                            LDSSingularDeviceObject(
                                SetTNoiserVolumeActionDeviceObject(
                                    VolumeAction(
                                        randomId,
                                        true,
                                        Destination.BOTH,
                                        newValue.toByte(),
                                        true
                                    )
                                )
                            )
                        } else if (deviceIoInstance.isDeviceObjectSupported(
                                device,
                                DeviceObjectId.SET_T_NOISER_VOLUME_ACTION_V2
                            )
                        ) {
                            LDSSingularDeviceObject(
                                SetTNoiserVolumeActionV2DeviceObject(
                                    VolumeActionV2(
                                        true, newValue.toByte(), true
                                    )
                                )
                            )

                        } else {
                            result = LDSResult.Failure(
                                LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)
                            )
                            null
                        }
                    if (action != null) {
                        val deviceSetActionWrite = filterAndCreateWriteSamRequests(
                            device, listOf<LDSDeviceObject>(action)
                        )
                        // The write result is converted to a result typed with newValue, so
                        // success reports the requested value.
                        result =
                            deviceIoInstance.write(device, deviceSetActionWrite)
                                .toLDSResultTyped(
                                    value = newValue
                                )
                    }
                    result
                }
            }
            // The queue runs the callbacks and then calls this block with every device's result
            // and a unique flag.
            dispatchBalancerQueue.addToDispatchQueue(
                LDSResult.Success(newValue),
                callbacks
            ) { unique, results ->
                results.forEach {
                    // Collects the error from each failed device; errorFound is created fresh for
                    // each set() call.
                    if (it.second is LDSResult.Failure) {
                        errorFound.add((it.second as (LDSResult.Failure<*>)).error)
                    }
                }
                // Devices return to READY before completion is called, so a caller can read()
                // again from inside its completion.
                devices.forEach {
                    deviceIoStates[it] = DeviceIoState.READY
                }
                if (errorFound.isEmpty()) {
                    // No device returned an error
                    if (unique) {
                        // The observable changes only when the queue reports the write as unique;
                        // completion still reports success in either case.
                        updateObservable(newValue)
                    }
                    completion(LDSResult.Success(newValue))
                } else {
                    // At least one of the device callbacks returned an error
                    if (errorFound.size == devices.size) {
                        // All devices returned an error, return the first error found
                        completion(LDSResult.Failure(errorFound.first()))
                    } else {
                        // At least one device returned an error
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
     * Does nothing when scope is null. Otherwise the update runs asynchronously under lockContext,
     * so it may land after completion has already been called.
     */
    private fun updateObservable(value: Int) {
        scope?.launch {
            withContext(lockContext) {
                tinnitusNoiser.value = value
            }
        }
    }

    /**
     * A null program demotes the feature to NOT_AVAILABLE but keeps NOT_SUPPORTED as it is.
     */
    internal fun programChanged(
        programInstance: ProgramInstance?,
        supportedAdjustments: SupportedAdjustmentsFeatureImpl
    ) {
        if (programInstance == null) {
            if (featureStates.value != FeatureState.NOT_SUPPORTED) {
                featureStates.value = FeatureState.NOT_AVAILABLE
            }
            return
        }
        // The state is recomputed only when at least one device's supported-adjustments feature is
        // AVAILABLE; otherwise the previous state stays.
        if (supportedAdjustments.featureStates.value.values.any { it == FeatureState.AVAILABLE }) {
            featureStates.value = if (supportedAdjustments.supportedAdjustments.value.any { it.value.supportsTinnitus }) {
                FeatureState.AVAILABLE
            } else {
                FeatureState.NOT_AVAILABLE
            }
        }
        // Refreshes the values after the feature becomes available; the read result is ignored.
        if (featureStates.value == FeatureState.AVAILABLE) {
            read {
            }
        }
    }

    /**
     * Fails at once, without reading, if any device is not READY.
     */
    internal fun read(completion: (LDSResult<Unit>) -> Unit) {
        for (device in devices) {
            if (deviceIoStates[device] != DeviceIoState.READY) {
                completion(LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.DeviceNotReadyForIoOperation)))
                return
            }
        }
        // Each call creates its own scope on ioDispatchers, so the read runs apart from the
        // feature's scope and cannot be cancelled through it.
        val scope = CoroutineScope(ioDispatchers)
        scope.launch {
            // Devices are read in parallel, and each is marked BUSY only while its own read is in
            // flight.
            val result = devices.map { device ->
                    async {
                        val deviceToneRead =
                            filterAndCreateReadSamRequests(device)
                        deviceIoStates[device] = DeviceIoState.BUSY
                        val readResult =
                            deviceIoInstance.read(device, deviceToneRead)
                        deviceIoStates[device] = DeviceIoState.READY
                        device to parseObjectResponse(readResult)
                    }
                }
                .awaitAll().toMap()
            // If any device failed, only one of the errors is reported, and the range and value
            // are left unchanged.
            val firstDeviceError = result.values.find { it.ldsError != null }
            firstDeviceError?.ldsError?.let {
                completion(LDSResult.Failure(it))
                return@launch
            }
            // Max min aggregation
            var min: Byte = Byte.MAX_VALUE
            // Both bounds start at the extremes of the byte range. The largest lower limit and the
            // smallest upper limit are kept, which gives the overlap of all device ranges.
            var max: Byte = Byte.MAX_VALUE
            var nominal: Byte = Byte.MIN_VALUE
            var nominalValue: Byte = Byte.MAX_VALUE
            result.forEach {
                it.value.ldsValue?.let { tinnitus ->
                    nominal = nominal.coerceAtLeast(tinnitus.range.start)
                    max = max.coerceAtMost(tinnitus.range.endInclusive)
                    // The current value becomes the lowest current value among the devices, and
                    // the nominal becomes the lowest nominal.
                    min = min.coerceAtMost(tinnitus.value)
                    nominalValue = nominalValue.coerceAtMost(tinnitus.nominalStep)
                }
            }
            // For example, device ranges 0..10 and 2..12 give the range 2..10 with (10 - 2) + 1 =
            // 9 steps.
            range.value = DiscreteRange(
                nominal.toInt(),
                max.toInt(),
                (max - nominal) + 1,
                nominalValue.toInt()
            )
            tinnitusNoiser.value = min.toInt()
            completion(LDSResult.Success(Unit))
        }
    }

    /**
     * Applies one device's parsed result directly to the shared observables; a failure leaves them
     * unchanged.
     */
    override fun setResult(device: LDSDevice, result: LDSResult<TinnitusNoiseSet>) {
        if (result is LDSResult.Success) {
            val value = result.result.value
            val range = result.result.range
            this.range.value = DiscreteRange<Int>(
                range.start.toInt(),
                range.endInclusive.toInt(),
                range.steps,
                range.nominal.toInt()
            )
            tinnitusNoiser.value = value.toInt()
        }
    }
}
