package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable

/**
 * Feature whose support is reported separately for each paired device, keyed by that device.
 */
public interface DeviceFeature {
  /**
   * Map with the current state of the feature.
   *
   * The key specifies the hearing device that has this feature. It can be used to
   * send commands to the feature via e.g. the dataStreamingFeature.
   */
  public val featureStates: Observable<Map<PairedDevice, DeviceFeatureState>>
}
