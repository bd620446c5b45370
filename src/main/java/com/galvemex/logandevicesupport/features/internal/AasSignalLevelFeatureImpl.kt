/*
 * Reads the broadband signal levels of one device asynchronously and delivers them as an
 * AasSignalLevel result. read first rejects a device whose feature state is not supported or not
 * available, then claims the device's I/O slot by switching it from READY to BUSY. It builds read
 * requests through the shared helper, runs them on an IO coroutine, frees the slot and passes the
 * parsed response to the completion.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.BroadbandSignalLevel
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.logandevicesupport.DeviceIOErrorReason
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.AasSignalLevelFeature
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.model.AasSignalLevel
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.simplesam.SamReadable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.ioDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AasSignalLevelFeatureImpl(
    devices: Set<LDSDevice>
) : SideDependentFeatureImpl<LDSResult<AasSignalLevel>>(devices), AasSignalLevelFeature,
    SamReadable<LDSResult<AasSignalLevel>> {

    /**
     * Starts empty, so until a state is put here for a device neither state check in read can
     * reject it.
     */
    override val featureStates: Observable<Map<LDSDevice, FeatureState>> = Observable(mapOf())
    /**
     * Maps each access type to groups of object ids; both READ and WRITE hold a single group that
     * contains only the broadband signal level object.
     */
    override val samObjectIds: MutableMap<SamObjectType, Set<Set<DeviceObjectId>>> = mutableMapOf(
        Pair(
            SamObjectType.READ, setOf(
                setOf(DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS)
            )
        ),
        Pair(
            SamObjectType.WRITE, setOf(
                setOf(DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS)
            )
        )
    )

    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
        // Hands this feature and the device to the shared request builder; parseObjectResponse
        // below expects the broadband level object among the responses these requests produce.
        return filterAndCreateReadSamRequests(this, device)
    }

    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<AasSignalLevel> {
        // A failure reason on the whole read takes precedence over any responses and is passed
        // through unchanged.
        response.failureReason?.let { failureReason ->
            return LDSResult.Failure(failureReason)
        }

        // Responses are matched by the numeric id value; if none carries the broadband level id,
        // the read counts as a device I/O failure rather than an empty result.
        val samResponse = response.responses.find { it.objectId == DeviceObjectId.AAS_BROADBAND_SIGNAL_LEVELS.value }
            ?: return LDSResult.Failure(
                LDSError.DeviceIOError(
                    DeviceIOErrorReason.SamObjectNotFoundInReadResult
                )
            )

        // The payload is converted to an array for deserialization; each field's value is then
        // copied out, with signalType converted to Int by toInt.
        val broadbandLevel = BroadbandSignalLevel.deserializeFrom(samResponse.payload.toTypedArray())
        val aasSignalLevel = AasSignalLevel(
            actualLevel = broadbandLevel.actualLevel.value,
            maxLevel = broadbandLevel.maxLevel.value,
            minLevel = broadbandLevel.minLevel.value,
            averageLevel = broadbandLevel.averageLevel.value,
            variance = broadbandLevel.variance.value,
            signalType = broadbandLevel.signalType.value.toInt()
        )

        return LDSResult.Success(aasSignalLevel)
    }

    override fun read(device: LDSDevice, completion: (result: LDSResult<AasSignalLevel>) -> Unit) {
        // A device missing from featureStates matches neither this check nor the next one, so its
        // read goes on to the I/O claim.
        if (featureStates.value[device] == FeatureState.NOT_SUPPORTED) {
            completion(
                LDSResult.Failure(
                    LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)
                )
            )
            return
        }
        if (featureStates.value[device] == FeatureState.NOT_AVAILABLE) {
            completion(
                LDSResult.Failure(
                    LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)
                )
            )
            return
        }
        // Checking and setting the state under one lock means only one caller can move a device
        // from READY to BUSY; a device with no state entry is not READY and is refused.
        val claimed = synchronized(this) {
            if (deviceIoStates[device] == DeviceIoState.READY) {
                deviceIoStates[device] = DeviceIoState.BUSY
                true
            } else false
        }
        if (!claimed) {
            completion(
                LDSResult.Failure(
                    LDSError.DeviceIOError(DeviceIOErrorReason.DeviceNotReadyForIoOperation)
                )
            )
            return
        }

        // Requests are built before launching, on the thread that called read.
        val requests: List<SamReadObjectRequest> = createReadObjectRequest(device)
        // The ready check and the BUSY mark above run together under one lock, so concurrent
        // read calls for this device fail fast until this one finishes.
        CoroutineScope(ioDispatchers).launch {
            // Runs in a new scope on ioDispatchers, so completion is called from that coroutine
            // and not from the thread that called read.
            val result = deviceIoInstance.read(device, requests)
            // The device is marked READY before completion runs, so the completion can start
            // another read on the same device.
            deviceIoStates[device] = DeviceIoState.READY
            completion(parseObjectResponse(result))
        }
    }
}
