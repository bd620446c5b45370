/*
 * Reads and writes the acoustic mute state of a set of devices over device IO and keeps the last
 * known value for each device in an observable map. Reading builds SAM read requests, parses the
 * MuteState payload into a Boolean and stores successes through setResult. Writing wraps a
 * MuteAction in a device object and sends it once the feature and IO state checks pass. Both paths
 * mark a device BUSY around its IO call and READY afterwards. Early rejections reach the
 * completion callback synchronously, while IO outcomes arrive from a coroutine launched on the IO
 * dispatchers.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.AcousticMuteActionDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.MuteAction
import com.galvemex.communicationtypes.generated.MuteState
import com.galvemex.logandevicesupport.DeviceIOErrorReason
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.AcousticMuteFeature
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSSingularDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamObjectResponse
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.logandevicesupport.simplesam.SamWriteable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateWriteSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.getIoDispatchers
import com.galvemex.logandevicesupport.deviceIoInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal class AcousticMuteFeatureImpl(
    devices: Set<LDSDevice>
) : SideDependentFeatureImpl<LDSResult<Boolean>>(devices), AcousticMuteFeature, SamWriteable<LDSResult<Boolean>> {

    override val featureStates: Observable<Map<LDSDevice, FeatureState>> = Observable(mapOf())
    /**
     * Reads target the ACOUSTIC_MUTE object and writes target the ACOUSTIC_MUTE_ACTION object.
     */
    override val samObjectIds: Map<SamObjectType, Set<Set<DeviceObjectId>>>
            = mutableMapOf(SamObjectType.READ to setOf(setOf(DeviceObjectId.ACOUSTIC_MUTE)),
        SamObjectType.WRITE to setOf(setOf(DeviceObjectId.ACOUSTIC_MUTE_ACTION)))

    /**
     * Holds only values confirmed by a successful read or write. A device that was never read has
     * no entry, so the no-change check in set lets any request through for it.
     */
    override val acousticMuteState: Observable<Map<LDSDevice, Boolean>> = Observable(mapOf())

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
     * A failure reason on the read result takes priority over any responses. Otherwise the
     * response whose objectId equals the ACOUSTIC_MUTE value is used, and a missing response or
     * payload becomes SamObjectNotFoundInReadResult.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<Boolean> {
        response.failureReason?.let {
            return LDSResult.Failure(it)
        }
        val samObjectResponse: SamObjectResponse? = response.responses.find {
            it.objectId == DeviceObjectId.ACOUSTIC_MUTE.value
        }

        val payload = samObjectResponse?.payload?.toTypedArray() ?: return LDSResult.Failure(
            LDSError.DeviceIOError(DeviceIOErrorReason.SamObjectNotFoundInReadResult))

        // Only the isMuted flag of the deserialized MuteState is kept.
        return MuteState.deserializeFrom(payload).let {
            LDSResult.Success(it.isMuted)
        }
    }

    /**
     * Checks run in a fixed order: not supported, not available, IO not ready, then no change, and
     * the first match fails with its own reason. A device with no entry in featureStates passes
     * the first two checks.
     */
    override fun set(device: LDSDevice, isMuted: Boolean, completion: (LDSResult<Unit>) -> Unit) {
        if (this.featureStates.value[device] == FeatureState.NOT_SUPPORTED) {
            completion(
                LDSResult.Failure(
                    LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)
                )
            )
            return
        }

        if (this.featureStates.value[device] == FeatureState.NOT_AVAILABLE) {
            completion(
                LDSResult.Failure(
                    LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)
                )
            )
            return
        }

        if (deviceIoStates[device] != DeviceIoState.READY) {
            completion(
                LDSResult.Failure(
                    LDSError.DeviceIOError(DeviceIOErrorReason.DeviceNotReadyForIoOperation)
                )
            )
            return
        }

        // For example, if the cached state is true and isMuted is true, the call fails with
        // NoChangeRequired and nothing is written.
        if (acousticMuteState.value[device] == isMuted) {
            completion(
                LDSResult.Failure(
                    LDSError.FeatureError(FeatureErrorReason.NoChangeRequired)
                )
            )
            return
        }

        MuteAction(isMuted)
            .let {
                AcousticMuteActionDeviceObject(it)
            }.let {
                createWriteObjectRequest(
                    device,
                    listOf(
                        LDSSingularDeviceObject(it))
                    )
                }.let {
                    // Each call starts a new scope, so set returns before the write finishes and
                    // completion runs later on an IO thread.
                    CoroutineScope(getIoDispatchers()).launch {

                        // While BUSY, other set or read calls for this device fail the READY
                        // check. The state returns to READY whether or not the write failed.
                        deviceIoStates[device] = DeviceIoState.BUSY
                        val writeResult = deviceIoInstance.write(device, it)
                        deviceIoStates[device] = DeviceIoState.READY

                        writeResult.failureReason?.let { error ->
                            completion(LDSResult.Failure(error))
                            return@launch
                        }

                        // The cache changes only after a successful write. The map is copied so
                        // that observers receive a new map value.
                        acousticMuteState.value = acousticMuteState.value.toMutableMap().apply {
                            put(device, isMuted)
                        }

                        completion(LDSResult.Success(Unit))
                    }
                }
    }

    /**
     * Every device must be READY before any read begins. A single device that is not ready aborts
     * the whole read with one failure, and no requests are sent.
     */
    internal suspend fun read(completion: (LDSResult<Unit>) -> Unit) {
        //return early if the device for the next IO operations is not ready.
        this.devices.forEach {
            if(deviceIoStates[it] != DeviceIoState.READY){
                completion(
                    LDSResult.Failure(
                        LDSError.DeviceIOError(DeviceIOErrorReason.DeviceNotReadyForIoOperation)
                    )
                )
                return
            }
        }

        val scope = CoroutineScope(getIoDispatchers())
        // Shared by the per-device async blocks, so additions to it are synchronized.
        val errorFound = mutableListOf<LDSError>()

        //Launching the coroutine and actual IO call on the IO dispatcher.
        scope.launch {

            // One async read per device, all running in parallel. awaitAll waits for every device
            // before completion is called.
            devices.map {device ->

                async {
                    val otePart = filterAndCreateReadSamRequests(device)
                    deviceIoStates[device] = DeviceIoState.BUSY
                    deviceIoInstance.read(device, otePart).let {
                        deviceIoStates[device] = DeviceIoState.READY
                        val result = parseObjectResponse(it)
                        if (result !is LDSResult.Success) {
                            synchronized(errorFound) {
                                // When the IO succeeded but parsing failed, failureReason is null,
                                // so SamObjectNotFoundInReadResult is recorded instead.
                                errorFound.add(it.failureReason ?: LDSError.DeviceIOError(DeviceIOErrorReason.SamObjectNotFoundInReadResult))
                            }
                        }
                        // Called for every device, but setResult stores only successes, so a
                        // device whose read failed keeps its previous value.
                        setResult(device, result)
                    }
                }
            }.awaitAll()

            // Only the first recorded error is reported, and which one comes first depends on
            // finishing order. For example, with two devices where one fails, the result is
            // Failure while the other device's state is still updated.
            when (errorFound.isEmpty()) {
                true -> completion(LDSResult.Success(Unit))
                else -> completion(LDSResult.Failure(errorFound.first()))
            }
        }
    }

    /**
     * Synchronizing on acousticMuteState stops parallel read coroutines from losing each other's
     * entries during the copy-and-replace of the map.
     */
    override fun setResult(device: LDSDevice, result: LDSResult<Boolean>) {
        when (result) {
            is LDSResult.Success -> synchronized(acousticMuteState) {
                acousticMuteState.value = acousticMuteState.value.toMutableMap().apply {
                    put(device, result.result)
                }
            }
            else -> {}
        }
    }


}
