/*
 * Reads the active scenario context object from a device and keeps the latest decoded value for
 * each device in an observable map. A read call first rejects unsupported or unavailable feature
 * states. It then claims the device by moving its IO state from READY to BUSY and runs the device
 * read on an IO coroutine. The raw result is parsed into a success or a failure, and only
 * successes reach setResult. The caller's completion gets Unit or the error.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.ActiveScenarioContext
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.logandevicesupport.DeviceIOErrorReason
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.ActiveScenarioContextFeature
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.simplesam.SamReadable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.ioDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActiveScenarioContextFeatureImpl(
    devices: Set<LDSDevice>
) : SideIndependentFeatureImpl<LDSResult<ActiveScenarioContext>>(devices), ActiveScenarioContextFeature, SamReadable<LDSResult<ActiveScenarioContext>> {
    /**
     * Starts empty; each successful read assigns a fresh copy with that device's entry added or
     * overwritten.
     */
    override val activeScenarioContext = Observable(emptyMap<LDSDevice, ActiveScenarioContext>())

    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> =
        filterAndCreateReadSamRequests(this, device)

    /**
     * A failure reason on the response takes precedence over any payload. Otherwise the entry
     * whose objectId matches ACTIVE_SCENARIO_CONTEXT is deserialized, and if no entry matches, the
     * result is SamObjectNotFoundInReadResult.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<ActiveScenarioContext> {
        response.failureReason?.let { return LDSResult.Failure(it) }

        val samReadResponse = response.responses.find {
            it.objectId == DeviceObjectId.ACTIVE_SCENARIO_CONTEXT.value
        } ?: return LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.SamObjectNotFoundInReadResult))

        val payload = samReadResponse.payload.toTypedArray()

        return LDSResult.Success(ActiveScenarioContext.deserializeFrom(payload))
    }

    /**
     * Declares a single read group holding only the ACTIVE_SCENARIO_CONTEXT object.
     */
    override val samObjectIds = mutableMapOf(
        SamObjectType.READ to setOf(setOf(DeviceObjectId.ACTIVE_SCENARIO_CONTEXT))
    )

    public fun read(device: LDSDevice, completion: (LDSResult<Unit>) -> Unit) {
        // The feature-state checks run before the device is claimed, so a rejected call leaves the
        // device's IO state as it was.
        if (featureStates.value == FeatureState.NOT_SUPPORTED)
            return completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))

        if (featureStates.value == FeatureState.NOT_AVAILABLE)
            return completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)))

        val claimed = synchronized(this) {
            if (deviceIoStates[device] == DeviceIoState.READY) {
                deviceIoStates[device] = DeviceIoState.BUSY
                true
            } else false
        }
        if (!claimed)
            return completion(LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.DeviceNotReadyForIoOperation)))

        val requests = createReadObjectRequest(device)
        // The ready check and the BUSY mark above run together under one lock, so only one of
        // two calls made close together can pass.
        CoroutineScope(ioDispatchers).launch {
            val result = deviceIoInstance.read(device, requests)
            // The device is marked READY again before parsing, so a parse that fails or throws
            // does not leave it stuck in BUSY.
            deviceIoStates[device] = DeviceIoState.READY

            // Completion runs on the IO coroutine, not on the caller's thread. A failed parse
            // skips setResult, so the stored context keeps its previous value.
            when (val response = parseObjectResponse(result)) {
                is LDSResult.Success -> {
                    setResult(device, response)
                    completion(LDSResult.Success(Unit))
                }
                is LDSResult.Failure -> completion(LDSResult.Failure(response.error))
            }
        }
    }

    /**
     * Failures are ignored here, so the device keeps its last successfully read context.
     */
    override fun setResult(device: LDSDevice, result: LDSResult<ActiveScenarioContext>) {
        if (result is LDSResult.Success) {
            activeScenarioContext.value = activeScenarioContext.value.toMutableMap().also { map ->
                map[device] = result.result
            }
        }
    }
}
