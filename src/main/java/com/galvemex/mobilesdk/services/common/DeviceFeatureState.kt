package com.galvemex.mobilesdk.services.common

/**
 * Per-device support flag; unlike FeatureState it has no separate not-available case.
 */
public enum class DeviceFeatureState {
  /**
   * Not supported by connected device.
   */
  NOT_SUPPORTED,

  /**
   * Device supports this feature.
   */
  SUPPORTED
}
