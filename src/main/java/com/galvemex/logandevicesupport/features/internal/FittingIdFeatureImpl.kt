package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.FittingId
import com.galvemex.logandevicesupport.DeviceIOErrorReason
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.interfaces.FittingIdFeature
import com.galvemex.logandevicesupport.features.model.FittingIdObject
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.simplesam.SamReadable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.getIoDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads the fitting id over SAM; per-device IO state guards against starting a read while one is
 * in flight for that device.
 */
internal class FittingIdFeatureImpl(devices: Set<LDSDevice>) : SideDependentFeatureImpl<LDSResult<FittingIdObject>>(devices), FittingIdFeature, SamReadable<LDSResult<FittingIdObject>> {

    override val featureStates = Observable<Map<LDSDevice, FeatureState>>(emptyMap())

    /**
     * A single read group holding only FITTING_ID, used by filterAndCreateReadSamRequests to build
     * the request for a device.
     */
    override val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>> = mutableMapOf(
        Pair(
            SamObjectType.READ,
            setOf(setOf(DeviceObjectId.FITTING_ID))
        )
    )

    /**
     * Every device starts READY, so the first read is not refused by the IO-state check.
     */
    init {
        // Set devices IO state.
        devices.forEach { deviceIoStates[it] = DeviceIoState.READY }
    }

    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> {
        return filterAndCreateReadSamRequests(device)
    }

    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<FittingIdObject> {
        // Verify it has not failed.
        response.failureReason?.let { return LDSResult.Failure(it) }

        // Extract the fitting id from the response.
        val objectId: DeviceObjectId = DeviceObjectId.FITTING_ID

        // Only the entry whose objectId matches FITTING_ID is used; if it is absent, the read
        // succeeded but the result is reported as SamObjectNotFoundInReadResult.
        val fittingIdResponse = response.responses.find { it.objectId == objectId.value }
            ?: return LDSResult.Failure(
                LDSError.DeviceIOError(
                    DeviceIOErrorReason.SamObjectNotFoundInReadResult
                )
            )
        // The payload is converted to a typed array because deserializeFrom takes an Array rather
        // than a List.
        val fittingId: FittingId = FittingId.deserializeFrom(fittingIdResponse.payload.toTypedArray())

        // Construct "FittingIdObject" from the retrieved fitting id object.
        val fittingIdObject = FittingIdObject(fittingId)

        return LDSResult.Success(fittingIdObject)
    }

    /**
     *  Retrieves the fitting id from the device.
     *
     *  @param [device]: target LDSDevice.
     *  @param [completion]:  callback of type (LDSResult<FittingIdObject>) -> Unit with the payload data in case of success.
     *
     */
    override fun read(device: LDSDevice, completion: (LDSResult<FittingIdObject>) -> Unit) {
        // If the feature is NOT supported or NOT available, return a failure result with the proper error.
        if (featureStates.value[device] == FeatureState.NOT_SUPPORTED) {
            // The completion runs synchronously on the caller's thread for these early failures,
            // but on an IO dispatcher thread for a real read.
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))
            return
        }
        // A device with no entry in featureStates passes both checks, so an unknown state is
        // treated like an available feature.
        if (featureStates.value[device] == FeatureState.NOT_AVAILABLE) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)))
            return
        }

        // If the device is NOT ready for IO operations, return a failure result with the proper error.
        val ready = synchronized(this) {
            (deviceIoStates[device] == DeviceIoState.READY).also { if (it) deviceIoStates[device] = DeviceIoState.BUSY }
        }
        if (!ready) {
            completion(LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.DeviceNotReadyForIoOperation)))
            return
        }

        // Construct the read request.
        val request = createReadObjectRequest(device)

        // Perform read operation in IO dispatchers.
        CoroutineScope(getIoDispatchers()).launch {
            // Perform read operation.
            val readResult = deviceIoInstance.read(device, request)

            // Set the device ready for further IO operations.
            synchronized(this@FittingIdFeatureImpl) { deviceIoStates[device] = DeviceIoState.READY }

            // Parse response.
            val result = parseObjectResponse(readResult)

            // Return completion.
            completion(result)
        }
    }

}
