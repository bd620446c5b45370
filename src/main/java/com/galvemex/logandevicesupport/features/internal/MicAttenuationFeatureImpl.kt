/*
 * Keeps a per-device mic attenuation flag in an observable map and reads it from, or writes it to,
 * each device through SAM object requests. read() builds read requests from the object ids below,
 * parses the MIC_ATTENUATION payload and stores the flag through setResult. set() checks feature
 * state, IO readiness and the stored value, then writes either the V2 or the older action object
 * and updates the map once the write succeeds. Both paths mark the device BUSY in the shared
 * deviceIoStates around the IO call and back to READY afterwards. syncToEnabled only acts on
 * devices already present in the map, so a read has to fill it first.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.BinaryControl
import com.galvemex.communicationtypes.generated.Destination
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.MicAttenuationAction
import com.galvemex.communicationtypes.generated.MicAttenuationActionV2
import com.galvemex.communicationtypes.generated.MicAttenuationState
import com.galvemex.communicationtypes.generated.SetMicAttenuationActionDeviceObject
import com.galvemex.communicationtypes.generated.SetMicAttenuationActionV2DeviceObject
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
import com.galvemex.logandevicesupport.features.interfaces.MicAttenuationFeature
import com.galvemex.logandevicesupport.samobjectutils.LDSDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.LDSSingularDeviceObject
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.samobjectutils.SamReadObjectRequest
import com.galvemex.logandevicesupport.samobjectutils.SamWriteObjectRequest
import com.galvemex.logandevicesupport.simplesam.SamWriteable
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.simplesam.filterAndCreateWriteSamRequests
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.executeWithCoroutine

import kotlin.random.Random

internal class MicAttenuationFeatureImpl(devices: Set<LDSDevice>)
    : SideDependentFeatureImpl<LDSResult<Boolean>>(devices), MicAttenuationFeature, SamWriteable<LDSResult<Boolean>> {

    /**
     * A null value means the state for that device is not known; set() then always writes, because
     * null never equals the requested Boolean.
     */
    override val micAttenuation = Observable<Map<LDSDevice, Boolean?>>(emptyMap())

    override val featureStates = Observable<Map<LDSDevice, FeatureState>>(emptyMap())

    /**
     * Reads use only MIC_ATTENUATION, while writes list the V2 and older action objects as two
     * separate id sets; set() picks one of them at runtime.
     */
    override val samObjectIds = mutableMapOf<SamObjectType, Set<Set<DeviceObjectId>>>(
            SamObjectType.READ to setOf(setOf(DeviceObjectId.MIC_ATTENUATION)),
            SamObjectType.WRITE to setOf(setOf(DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2),
                    setOf(DeviceObjectId.SET_MIC_ATTENUATION_ACTION))
    )

    /**
     * Checks run in a fixed order: not supported, then not available, then IO readiness, and only
     * after those the unchanged-value check. A request that matches the stored value succeeds
     * without any device write.
     */
    override fun set(device: LDSDevice, enable: Boolean, completion: (LDSResult<Unit>) -> Unit) {

        if (featureStates.value[device] == FeatureState.NOT_SUPPORTED) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))
            return
        }

        if (featureStates.value[device] == FeatureState.NOT_AVAILABLE) {
            completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)))
            return
        }

        // A device with no entry in deviceIoStates yields null here, which is not READY, so it
        // fails as not ready.
        if (deviceIoStates[device] != DeviceIoState.READY) {
            completion(LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.DeviceNotReadyForIoOperation)))
            return
        }

        if (micAttenuation.value[device] == enable) {
            completion(LDSResult.Success(Unit))
            return
        }

        val binaryControl = if (enable) BinaryControl.ACTIVATE else BinaryControl.DEACTIVATE

        executeWithCoroutine {
            val deviceObject = if (deviceIoInstance
                    .isDeviceObjectSupported(device, DeviceObjectId.SET_MIC_ATTENUATION_ACTION_V2)) {
                val micAttenuationAction = MicAttenuationActionV2(true, binaryControl)
                LDSSingularDeviceObject(SetMicAttenuationActionV2DeviceObject(micAttenuationAction))
            } else {
                // Fall back to the older action object when V2 is not supported
                val actionId = Random.nextInt(1, 65535)
                // Any side other than LEFT is sent to Destination.RIGHT.
                val destination = if (device.side == Side.LEFT) Destination.LEFT else Destination.RIGHT
                val micAttenuationAction = MicAttenuationAction(actionId, true, destination, binaryControl)
                LDSSingularDeviceObject(SetMicAttenuationActionDeviceObject(micAttenuationAction))
            }
            val samWriteRequests = filterAndCreateWriteSamRequests(this@MicAttenuationFeatureImpl, device, listOf(deviceObject))
            // READY is restored before the result is inspected, so a failed write still leaves the
            // device usable for the next call.
            deviceIoStates[device] = DeviceIoState.BUSY
            val writeResult = deviceIoInstance.write(device, samWriteRequests)
            val ldsResult = writeResult.toLDSResult()
            deviceIoStates[device] = DeviceIoState.READY

            if (ldsResult is LDSResult.Failure) {
                completion(LDSResult.Failure(ldsResult.error))
                return@executeWithCoroutine
            }

            // A new map is built and assigned so the observable's value is replaced whole rather
            // than mutated in place; the flag is stored only after a successful write.
            val mutableMap = micAttenuation.value.toMutableMap()
            mutableMap[device] = enable
            micAttenuation.value = mutableMap

            completion(LDSResult.Success(Unit))
        }
    }

    /**
     * Each device is set to true with an empty completion, so per-device failures are dropped.
     * Example: left true and right false gives a mismatch, so both are set; left returns early
     * because it already matches, and only right is written.
     */
    override fun syncToEnabled() {
        executeWithCoroutine {
            if (canSyncToEnabled()) {
                micAttenuation.value.keys.forEach { device -> set(device, true) {} }
            }
        }
    }

    /**
     * Unlike set(), read() does not check deviceIoStates before marking the device BUSY.
     */
    suspend fun read(device: LDSDevice): LDSResult<Unit> {
        if (featureStates.value[device] == FeatureState.NOT_SUPPORTED) {
            return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported))
        }

        if (featureStates.value[device] == FeatureState.NOT_AVAILABLE) {
            return LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable))
        }

        val samReadRequests = filterAndCreateReadSamRequests(this, device)
        deviceIoStates[device] = DeviceIoState.BUSY
        val readResult = deviceIoInstance.read(device, samReadRequests)
        deviceIoStates[device] = DeviceIoState.READY

        // A transport failure is returned here, before parsing, so parseObjectResponse only sees
        // results that carry responses.
        if (readResult.failureReason != null) {
            return LDSResult.Failure(readResult.failureReason)
        }

        val result = parseObjectResponse(readResult)

        if (result is LDSResult.Failure) {
            return LDSResult.Failure(result.error)
        }

        // Only a successful parse reaches setResult, so a failed read leaves the previous map
        // value unchanged.
        setResult(device, result)
        return LDSResult.Success(Unit)
    }

    /**
     * Syncing also needs at least one device explicitly false. Example: left true and right null
     * is a mismatch, but no entry is false, so nothing syncs.
     */
    private fun canSyncToEnabled(): Boolean {
        if (!hasTwoDevicesWithEnabledMismatched()) {
            return false
        }
        val micAttenuationValue = micAttenuation.value
        return Side.values().any { side -> micAttenuationValue.keys.any { it.side == side && micAttenuationValue[it] == false } }
    }

    private fun hasTwoDevicesWithEnabledMismatched(): Boolean {
        val hasEnabledDeviceOnTheLeft = micAttenuation.value.any { it.key.side == Side.LEFT && it.value == true }
        val hasEnabledDeviceOnTheRight = micAttenuation.value.any { it.key.side == Side.RIGHT && it.value == true }
        // True only when exactly one side has an enabled device: both sides enabled, or neither,
        // gives false.
        return hasEnabledDeviceOnTheLeft != hasEnabledDeviceOnTheRight
    }

    override fun createWriteObjectRequest(device: LDSDevice, objectArray: List<LDSDeviceObject>): List<SamWriteObjectRequest> = filterAndCreateWriteSamRequests(this, device, objectArray)

    override fun createReadObjectRequest(device: LDSDevice): List<SamReadObjectRequest> = filterAndCreateReadSamRequests(this, device)

    /**
     * Uses the first response whose id matches MIC_ATTENUATION; if none matches, the read fails as
     * object-not-found and the payload is not deserialized.
     */
    override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<Boolean> {
        if (response.failureReason != null) {
            return LDSResult.Failure(response.failureReason)
        }

        val objectResponse = response.responses.firstOrNull {
            it.objectId == DeviceObjectId.MIC_ATTENUATION.value
        } ?: return LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.SamObjectNotFoundInReadResult))

        val micAttenuationState = MicAttenuationState.deserializeFrom(objectResponse.payload.toTypedArray())
        return LDSResult.Success(micAttenuationState.isAttenuated)
    }

    /**
     * Failure results are ignored, so the map keeps its last known value for that device.
     */
    override fun setResult(device: LDSDevice, result: LDSResult<Boolean>) {
        if (result is LDSResult.Success) {
            val mutableMap = micAttenuation.value.toMutableMap()
            mutableMap[device] = result.result
            micAttenuation.value = mutableMap
        }
    }
}
