package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable

/**
 * Feature of the device.
 */
public interface MonitoringFeature<T> {
  /**
   * Current state of the feature.
   * This property can be observed to get telemetry changes.
   */
  public val featureState: Observable<T>
}
