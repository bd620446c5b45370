/*
 * Reads and writes a per-device wind noise canceller "global disable" flag through
 * deviceIoInstance and keeps the last known value for each device in the observable state map.
 * Both read and set first look up the device in featureStates and fail early on NOT_SUPPORTED or
 * NOT_AVAILABLE. read suspends while it builds requests with createReadObjectRequest, runs them
 * and decodes them with parseObjectResponse. enable and disable go through set, which wraps one
 * device object, converts it with createWriteObjectRequest and runs the write in a new coroutine
 * that reports through a completion callback. deviceIoStates marks the device BUSY around each I/O
 * call and READY after it.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.WindNoiseCancellerGlobalDisable
import com.galvemex.communicationtypes.generated.WindNoiseCancellerGlobalDisableDeviceObject
import com.galvemex.logandevicesupport.DeviceIOErrorReason
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.interfaces.WindNoiseCancellerFeature
import com.galvemex.logandevicesupport.requiredInterface.MessageSeverity
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSSingularDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.logandevicesupport.simplesam.SamReadable
import com.galvemex.logandevicesupport.simplesam.SamWriteable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateWriteSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.getIoDispatchers
import com.galvemex.logandevicesupport.getTAG
import com.galvemex.logandevicesupport.deviceIoInstance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * [WindNoiseCancellerFeatureImpl] implements the [WindNoiseCancellerFeature] related methods
 *
 * Implements [SamWriteable]
 *
 *  @param devices Set of devices that are associated with the feature
 *  @property featureStates Feature states for each device in [devices]
 *  @property state Map storing the current wind noise canceller disable state
 *  @property samObjectIds SAM object necessary for requesting all supported features
 */
internal class WindNoiseCancellerFeatureImpl(
    devices: Set<LDSDevice>,
) : SideDependentFeatureImpl<LDSResult<Boolean>>(devices),
    WindNoiseCancellerFeature,
    SamWriteable<LDSResult<Boolean>> {

    /**
     * A device with no entry here matches neither NOT_SUPPORTED nor NOT_AVAILABLE, so read and set
     * go ahead with I/O for it.
     */
    override val featureStates: Observable<Map<LDSDevice, FeatureState>> = Observable(mapOf())

    /**
     * Holds the isDisabled flag, so true means the canceller is off; every update swaps in a new
     * copied map instead of changing the old one, so observers receive a new value.
     */
    override val state: Observable<Map<LDSDevice, Boolean>> = Observable(mapOf())

    /**
     * Reads and writes both name only WIND_NOISE_CANCELLER_GLOBAL_DISABLE, each wrapped as a
     * one-element group inside a set.
     */
    override val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>> = mutableMapOf(
        SamObjectType.READ to setOf(setOf(DeviceObjectId.WIND_NOISE_CANCELLER_GLOBAL_DISABLE)),
        SamObjectType.WRITE to setOf(setOf(DeviceObjectId.WIND_NOISE_CANCELLER_GLOBAL_DISABLE))
    )

    /**
     * Delegates to the shared helper, passing this feature and the device; read sends the returned
     * list unchanged.
     */
    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> =
        filterAndCreateReadSamRequests(
            featureWriteable = this,
            device = device
        )

    /**
     * Called by set with exactly one wrapped object; the helper's output goes straight to
     * deviceIoInstance.write.
     */
    override fun createWriteObjectRequest(device: LDSDevice, objectArray: List<LDSDeviceObject>): List<SamWriteObjectRequest> =
        filterAndCreateWriteSamRequests(
            featureWriteable = this,
            device = device,
            objectArray = objectArray
        )

    /**
     * Parses a [ReadSamObjectResult]
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<Boolean> {
        // A failure on the whole result is returned before any payload is inspected.
        response.failureReason?.let { failureReason ->
            return LDSResult.Failure(error = failureReason)
        }

        // Takes the first response whose objectId equals the numeric value of the wind noise id
        // and ignores any other objects; if none matches, the result is
        // SamObjectNotFoundInReadResult.
        val windNoiseCancellerResponse = response.responses.firstOrNull { it.objectId == DeviceObjectId.WIND_NOISE_CANCELLER_GLOBAL_DISABLE.value }
            ?: return LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.SamObjectNotFoundInReadResult))
        // The payload list is turned into an array for the deserializer, and its isDisabled field
        // is returned as is, so Success(true) means the canceller is disabled.
        val windNoiseCancellerGet = WindNoiseCancellerGlobalDisable.deserializeFrom(
            windNoiseCancellerResponse.payload.toTypedArray()
        )
        return LDSResult.Success(windNoiseCancellerGet.isDisabled)
    }

    /**
     * Reads the wind noise canceller disable state from the [LDSDevice]
     */
    public suspend fun read(device: LDSDevice): LDSResult<Boolean> {
        // Both checks compare a nullable lookup with ==, so only an explicit entry for the device
        // stops the read.
        if (featureStates.value[device] == FeatureState.NOT_SUPPORTED) {
            deviceIoInstance.logger.logMessage(MessageSeverity.DEBUG,
                getTAG(this@WindNoiseCancellerFeatureImpl) + " -WNC Feature State - " + device.serialNumber, " " + FeatureState.NOT_SUPPORTED + ")"
            )
            return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported))
        } else if (featureStates.value[device] == FeatureState.NOT_AVAILABLE) {
            deviceIoInstance.logger.logMessage(MessageSeverity.DEBUG,
                getTAG(this@WindNoiseCancellerFeatureImpl) + " -WNC Feature State - " + device.serialNumber, "Success " + FeatureState.NOT_AVAILABLE + ")"
            )
            return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable))
        }
        val readSamObjectRequest = createReadObjectRequest(device)
        // BUSY is set before the suspending read and READY once it returns, whether or not the
        // read failed.
        deviceIoStates[device] = DeviceIoState.BUSY
        val readSamObjectResult = deviceIoInstance.read(device, readSamObjectRequest)
        deviceIoStates[device] = DeviceIoState.READY
        // An I/O failure is wrapped directly, and parseObjectResponse is only reached when
        // failureReason is null.
        val result = if (readSamObjectResult.failureReason != null) {
            deviceIoInstance.logger.logMessage(MessageSeverity.DEBUG,
                getTAG(this@WindNoiseCancellerFeatureImpl) + " -WNC Feature Read Error", readSamObjectResult.failureReason.toString())
            LDSResult.Failure(readSamObjectResult.failureReason)
        } else {
            parseObjectResponse(readSamObjectResult)
        }
        // The log shows the state map as it was before this read's value is stored.
        if (result is LDSResult.Success) {
            deviceIoInstance.logger.logMessage(MessageSeverity.DEBUG,
                getTAG(this@WindNoiseCancellerFeatureImpl) + " -WNC Feature Read", "Success " + state.value + ")"
            )
            // Only a success replaces the device's entry; a failed read leaves the previous value
            // in place.
            state.value = state.value.toMutableMap().apply {
                this[device] = result.result
            }
        }
        return result
    }

    /**
     * Enables wind noise canceller
     *
     * Completes with a failure for [LDSDevice] that don't support the wind noise canceller feature.
     */
    override fun enable(device: LDSDevice, completion:(LDSResult<Unit>) -> Unit) {
        set(device, false, completion)
    }

    /**
     * Disables wind noise canceller
     *
     * Completes with a failure for [LDSDevice] that don't support the wind noise canceller feature.
     */
    override fun disable(device: LDSDevice, completion: (LDSResult<Unit>) -> Unit) {
        set(device, true, completion)
    }

    /**
     * For example, Success(false) for device D makes state[D] false, and any Failure leaves state
     * unchanged.
     */
    override fun setResult(device: LDSDevice, result: LDSResult<Boolean>) {
        if (result is LDSResult.Success) {
            state.value = state.value.toMutableMap().apply {
                this[device] = result.result
            }
        }
    }

    /**
     * isDisabled is the value written: enable passes false and disable passes true.
     */
    private fun set(device: LDSDevice, isDisabled: Boolean, completion: (LDSResult<Unit>) -> Unit) {
        deviceIoInstance.logger.logMessage(MessageSeverity.DEBUG,
            getTAG(this@WindNoiseCancellerFeatureImpl) + " -WNC Feature Write", "Recieved signal to write the value $isDisabled"
        )
        // These checks run on the caller's thread, so an early failure reaches completion before
        // set returns, with no coroutine started.
        if (featureStates.value[device] == FeatureState.NOT_SUPPORTED) {
            deviceIoInstance.logger.logMessage(MessageSeverity.DEBUG,
                getTAG(this@WindNoiseCancellerFeatureImpl) + " -WNC Feature Write", "Failure - Feature NOT_SUPPORTED)"
            )
            completion(LDSResult.Failure(error = LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))
            return
        } else if (featureStates.value[device] == FeatureState.NOT_AVAILABLE) {
            deviceIoInstance.logger.logMessage(MessageSeverity.DEBUG,
                getTAG(this@WindNoiseCancellerFeatureImpl) + " -WNC Feature Write", "Failure - Feautre NOT_AVAILABLE)"
            )
            completion(LDSResult.Failure(error = LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)))
            return
        }

        // One singular object carries WindNoiseCancellerGlobalDisable built from isDisabled, which
        // is the only value this feature writes.
        val objectArray = listOf(
            LDSSingularDeviceObject(
                deviceObject = WindNoiseCancellerGlobalDisableDeviceObject(
                    content = WindNoiseCancellerGlobalDisable(isDisabled)
                )
            )
        )

        // Requests are built before the coroutine starts, so the coroutine only performs the
        // write.
        val requestList = createWriteObjectRequest(
            device = device,
            objectArray = objectArray
        )

        // Each call starts its own scope on the IO dispatcher, and set returns at once; completion
        // for the write runs later on that dispatcher.
        CoroutineScope(getIoDispatchers()).launch {
            // Same BUSY/READY bracket as in read, around the write only.
            deviceIoStates[device] = DeviceIoState.BUSY
            val result = deviceIoInstance.write(device, requestList)
            deviceIoStates[device] = DeviceIoState.READY
            // On failure the state map is untouched and the device's failureReason is passed on.
            if (result.failureReason != null) {
                deviceIoInstance.logger.logMessage(MessageSeverity.DEBUG,
                    getTAG(this) + " -WNC Feature Write", "Failure " + result.failureReason + ")"
                )
                completion(LDSResult.Failure(error = result.failureReason))
            } else {
                deviceIoInstance.logger.logMessage(MessageSeverity.DEBUG,
                    getTAG(this) + " -WNC Feature Write", "Success " + state.value + ")"
                )
                // On success the state takes the value just written, not a value read back, and it
                // is updated before completion so the callback already sees the new value.
                state.value = state.value.toMutableMap().apply {
                    this[device] = isDisabled
                }
                completion(LDSResult.Success(Unit))
            }
        }
    }
}
