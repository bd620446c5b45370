/*
 * Keeps a steering override setting that is read from the devices and written to all of them. For
 * reads, the SAM request builders feed parseObjectResponse, and setResult then publishes a
 * successful value to the steeringOverride observable. For writes, set checks the feature state
 * and each device's IO readiness, then maps the public enum to the generated one. It writes to all
 * devices at the same time on an IO dispatcher and reports one combined result through the
 * completion. Each device is marked BUSY in the inherited deviceIoStates while its write runs, so
 * a set call that sees BUSY fails.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.SetSteeringOverrideAction
import com.galvemex.communicationtypes.generated.SetSteeringOverrideActionDeviceObject
import com.galvemex.logandevicesupport.DeviceIOErrorReason
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.device.Side
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.interfaces.SteeringOverrideFeature
import com.galvemex.logandevicesupport.features.model.SteeringOverride
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSSingularDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.logandevicesupport.simplesam.SamWriteable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateWriteSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.getIoDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * The type argument LDSResult<SteeringOverride> is the per-device read result that
 * parseObjectResponse produces and setResult consumes.
 */
internal class SteeringOverrideFeatureImpl(
    devices: Set<LDSDevice>
) : SideIndependentFeatureImpl<LDSResult<SteeringOverride>>(devices),
    SteeringOverrideFeature,
    SamWriteable<LDSResult<SteeringOverride>> {

    /**
     * Holds the last known setting, starting at NONE. Only a successful read or a write that every
     * device accepted updates it, and set compares against it to skip needless writes.
     */
    override val steeringOverride: Observable<SteeringOverride> = Observable(SteeringOverride.NONE)
    /**
     * Starts at NOT_SUPPORTED, so set fails at once with FeatureNotSupported while the state keeps
     * that value.
     */
    override val featureStates: Observable<FeatureState> = Observable(FeatureState.NOT_SUPPORTED)

    /**
     * The READ entry has one group holding STEERING_OVERRIDE, which parseObjectResponse looks for.
     * The WRITE entry has one group holding SET_STEERING_OVERRIDE_ACTION, which is the object that
     * set sends.
     */
    override val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>> = mutableMapOf(
        SamObjectType.READ to setOf(setOf(DeviceObjectId.STEERING_OVERRIDE)),
        SamObjectType.WRITE to setOf(
            setOf(
                DeviceObjectId.SET_STEERING_OVERRIDE_ACTION,
            )
        ),
    )

    override fun set(
        steeringOverride: SteeringOverride,
        completion: (LDSResult<Unit>) -> Unit,
    ) {
        // The checks run in a fixed order: not supported, then not available, then device
        // readiness, then no change. Each check fails fast without touching any device.
        if (featureStates.value == FeatureState.NOT_SUPPORTED) {
            completion.invoke(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))
            return
        }
        if (featureStates.value == FeatureState.NOT_AVAILABLE) {
            completion.invoke(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)))
            return
        }
        // If even one device is BUSY or UNKNOWN, the write to every device is blocked.
        if (deviceIoStates.any { entry ->
                val state = entry.value
                state == DeviceIoState.BUSY || state == DeviceIoState.UNKNOWN
            }
        ) {
            completion.invoke(LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.DeviceNotReadyForIoOperation)))
            return
        }

        // If the current value is COMFORT and COMFORT is requested, the call fails with
        // NoChangeRequired and nothing is sent.
        if (this.steeringOverride.value == steeringOverride) {
            completion.invoke(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.NoChangeRequired)))
            return
        }

        // Public COMFORT and CLARITY map to the generated COMFORT_BOOST and CLARITY_BOOST. The
        // mapper at the bottom of the class does the reverse.
        val internalSteeringOverrideToSet = when (steeringOverride) {
            SteeringOverride.NONE -> com.galvemex.communicationtypes.generated.SteeringOverride.NONE
            SteeringOverride.COMFORT -> com.galvemex.communicationtypes.generated.SteeringOverride.COMFORT_BOOST
            SteeringOverride.CLARITY -> com.galvemex.communicationtypes.generated.SteeringOverride.CLARITY_BOOST
        }

        // One action object is built here and used in the request for every device.
        val setSteeringOverrideAction =
            SetSteeringOverrideActionDeviceObject(
                SetSteeringOverrideAction(true, internalSteeringOverrideToSet)
            )
        // set returns right away. The completion runs later on an IO dispatcher thread, once all
        // devices have answered.
        CoroutineScope(getIoDispatchers()).launch {
            devices.map { device ->
                async {
                    val writeRequests =
                        createWriteObjectRequest(device, listOf(LDSSingularDeviceObject(setSteeringOverrideAction)))

                    // The device is BUSY only while its own write runs. It is set back to READY
                    // whether the write succeeded or failed.
                    deviceIoStates[device] = DeviceIoState.BUSY
                    val result = deviceIoInstance.write(device, writeRequests)
                    deviceIoStates[device] = DeviceIoState.READY

                    device to result.toLDSResult()
                }
            }.awaitAll().toMap().run {
                val failedResults = arrayListOf<LDSError>()
                val successfulDevices = mutableMapOf<Side, Unit>()

                // The !! cannot fail, because the map was built from this same devices set.
                devices.forEach { device ->
                    val result = this[device]!!
                    if (result is LDSResult.Success) {
                        successfulDevices[device.side] = result.result
                    } else if (result is LDSResult.Failure) {
                        failedResults.add(result.error)
                    }
                }

                // The result is all or nothing. For example, with two devices where the second
                // write fails, the observable keeps its old value and the completion gets that
                // second device's error. This happens even though the first device may already
                // have applied the new setting.
                if (failedResults.isEmpty()) {
                    this@SteeringOverrideFeatureImpl.steeringOverride.value = steeringOverride
                    completion.invoke(LDSResult.Success(Unit))
                } else {
                    // When several devices fail, only the first error in the order of devices is
                    // reported.
                    completion.invoke(LDSResult.Failure(failedResults.first()))
                }
            }
        }
    }

    override fun createWriteObjectRequest(
        device: LDSDevice,
        objectArray: List<LDSDeviceObject>
    ): List<SamWriteObjectRequest> = filterAndCreateWriteSamRequests(device, objectArray)

    override fun createReadObjectRequest(
        device: LDSDevice
    ): List<SamReadObjectRequest> = filterAndCreateReadSamRequests(device)

    /**
     * A transport-level failureReason takes precedence. Otherwise the STEERING_OVERRIDE response
     * is decoded from the first byte of its payload.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<SteeringOverride> {
        return if (response.failureReason != null) {
            LDSResult.Failure(response.failureReason!!)
        } else {
            // Responses are matched by the numeric value of the object id, not by the enum itself.
            val value = response.responses.firstOrNull { it.objectId == DeviceObjectId.STEERING_OVERRIDE.value }
            if (value == null) {
                LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.SamObjectNotFoundInReadResult))
            } else {
                val payload = (value.payload.toTypedArray())
                // The generated type is looked up by its first payload byte, widened to a short
                val shortArray = payload.map { it.toShort() }.toTypedArray()
                val internalSteeringOverride =
                    com.galvemex.communicationtypes.generated.SteeringOverride.createFromValue(shortArray.first())
                val steeringOverride = with(SteeringOverrideMapper) { internalSteeringOverride.toInternalSteeringOverride() }
                LDSResult.Success(steeringOverride)
            }
        }
    }

    /**
     * Failed reads leave the observable unchanged. The value is not kept per device, so the most
     * recent successful read from any device wins.
     */
    override fun setResult(
        device: LDSDevice,
        result: LDSResult<SteeringOverride>
    ) {
        if (result is LDSResult.Success) {
            steeringOverride.value = result.result
        }
    }

    /**
     * Any generated value outside the three known ones is reported as NONE.
     */
    object SteeringOverrideMapper{
        fun com.galvemex.communicationtypes.generated.SteeringOverride.toInternalSteeringOverride(): SteeringOverride {
            return when (this) {
                com.galvemex.communicationtypes.generated.SteeringOverride.NONE -> SteeringOverride.NONE
                com.galvemex.communicationtypes.generated.SteeringOverride.COMFORT_BOOST -> SteeringOverride.COMFORT
                com.galvemex.communicationtypes.generated.SteeringOverride.CLARITY_BOOST -> SteeringOverride.CLARITY
                else -> SteeringOverride.NONE
            }
        }
    }
}


