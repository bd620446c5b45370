/*
 * Reads the end-user adjustment config table from hearing devices and keeps the parsed
 * SupportedFeatures per device in an observable map. read checks the device's feature state, then
 * does the device read in a coroutine, parses the result with parseObjectResponse and merges it
 * into supportedAdjustments. setResult does the same merge for results that come in through the
 * SamReadable path. Both merges copy the map under a lock on supportedAdjustments and then
 * reassign it. Scenario context changes and program lookups work on entries that are already
 * stored.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.communicationtypes.generated.ActiveScenarioContext
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.EndUserAdjustmentConfig
import com.galvemex.logandevicesupport.DeviceIOErrorReason
import com.galvemex.logandevicesupport.FeatureErrorReason
import com.galvemex.logandevicesupport.LDSError
import com.galvemex.logandevicesupport.deviceIoInstance
import com.galvemex.logandevicesupport.device.DeviceIoState
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.common.LDSResult
import com.galvemex.logandevicesupport.features.common.ReadSamObjectResult
import com.galvemex.logandevicesupport.features.interfaces.FeatureState
import com.galvemex.logandevicesupport.features.interfaces.SupportedAdjustmentsFeature
import com.galvemex.logandevicesupport.features.model.SupportedFeatures
import com.galvemex.logandevicesupport.features.model.programService.Program
import com.galvemex.logandevicesupport.samobjectutils.SamObjectType
import com.galvemex.logandevicesupport.simplesam.filterAndCreateReadSamRequests
import com.galvemex.logandevicesupport.simplesam.SamReadable
import com.galvemex.logandevicesupport.utilities.Observable
import com.galvemex.logandevicesupport.utilities.coroutines.ioDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SupportedAdjustmentsFeatureImpl(
  devices: Set<LDSDevice>,
) : SideDependentFeatureImpl<LDSResult<SupportedFeatures>>(devices), SupportedAdjustmentsFeature,
  SamReadable<LDSResult<SupportedFeatures>> {

  /**
   * Holds one SupportedFeatures per device. The map is always replaced as a whole, never changed
   * in place, so setting the value hands observers a new map.
   */
  override val supportedAdjustments = Observable<Map<LDSDevice, SupportedFeatures>>(emptyMap())

  /**
   * END_USER_ADJUSTMENT_CONFIG_TABLE is the only object id this feature declares, and it is
   * declared under READ.
   */
  override val samObjectIds = mapOf(SamObjectType.READ to setOf(setOf(DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE)))

  override val featureStates: Observable<Map<LDSDevice, FeatureState>> = Observable(emptyMap())

  override fun createReadObjectRequest(device: LDSDevice) = filterAndCreateReadSamRequests(device)

  fun read(device: LDSDevice, completion: (LDSResult<Unit>) -> Unit) {
    // A device with no entry in featureStates gets null here, so it passes both checks and the
    // read goes ahead.
    if (featureStates.value[device] == FeatureState.NOT_SUPPORTED) {
      completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotSupported)))
      return
    }
    if (featureStates.value[device] == FeatureState.NOT_AVAILABLE) {
      completion(LDSResult.Failure(LDSError.FeatureError(FeatureErrorReason.FeatureNotAvailable)))
      return
    }
    val readObjectRequests = createReadObjectRequest(device)
    CoroutineScope(ioDispatchers).launch {
      // The device is marked BUSY only for the device read itself. It is set back to READY before
      // parsing or calling the completion.
      deviceIoStates[device] = DeviceIoState.BUSY
      val readObjectResult = deviceIoInstance.read(device, readObjectRequests)
      deviceIoStates[device] = DeviceIoState.READY
      when (val result = parseObjectResponse(readObjectResult)) {
        is LDSResult.Failure -> completion(LDSResult.Failure(result.error))
        is LDSResult.Success -> {
          // The lock makes the copy, put and reassign one step. Without it, two devices finishing
          // at once could each copy the old map, and one entry would be lost.
          synchronized(supportedAdjustments) {
            val newMap = supportedAdjustments.value.toMutableMap()
            newMap[device] = result.result
            supportedAdjustments.value = newMap
          }
          // The completion runs inside the launched coroutine, not on the caller's thread.
          completion(LDSResult.Success(Unit))
        }
      }
    }
  }

  override fun parseObjectResponse(response: ReadSamObjectResult): LDSResult<SupportedFeatures> {
    // A failure reason wins even if responses are also present.
    if (response.failureReason != null) {
      return LDSResult.Failure(response.failureReason)
    }
    val objectResponse = response.responses.find {
      it.objectId == DeviceObjectId.END_USER_ADJUSTMENT_CONFIG_TABLE.value
    }
    if (objectResponse == null) {
      return LDSResult.Failure(LDSError.DeviceIOError(DeviceIOErrorReason.SamObjectNotFoundInReadResult))
    }
    // When the response has no objectContext, a count of 0 is passed.
    val adjustments = EndUserAdjustmentConfig.deserializeArrayFrom(objectResponse.payload.toTypedArray(), (objectResponse.objectContext?.count ?: 0))
    val supportedFeatures = SupportedFeatures()
    supportedFeatures.setAdjustmentsAndUpdate(adjustments)
    return LDSResult.Success(supportedFeatures)
  }

  override fun setResult(device: LDSDevice, result: LDSResult<SupportedFeatures>) {
    if (result is LDSResult.Success) {
      synchronized(supportedAdjustments) {
        val newMap = supportedAdjustments.value.toMutableMap()
        newMap[device] = result.result
        supportedAdjustments.value = newMap
      }
    }
  }

  fun activeScenarioContextChanged(device: LDSDevice, context: ActiveScenarioContext) {
    // The return value is not used. notifyObservers is called directly because the map itself is
    // not reassigned here.
    supportedAdjustments.value[device]?.getTableForSupported(context)

    supportedAdjustments.notifyObservers()
  }

  /**
   * Looks in the first device's entry first, then the last device's. For example, if the first
   * device has no stored entry, the last device's is used. If neither has one, or no config
   * matches the program identifier, an empty SupportedFeatures is returned.
   */
  override fun getSupportedFeatures(program: Program): SupportedFeatures =
    (supportedAdjustments.value[devices.first()] ?: supportedAdjustments.value[devices.last()])?.getEndUserAdjustmentConfig(program.identifier) ?: SupportedFeatures()

}
