package com.galvemex.mobilesdk.services.common

/**
 * Support of a feature, separating a feature the device lacks from one that is present but
 * unusable now.
 */
public enum class FeatureState {
  /**
   * Not supported by connected device.
   */
  NOT_SUPPORTED,

  /**
   * Device supports this feature. However, it is currently not available, for example because the device is not fitted.
   */
  NOT_AVAILABLE,

  /**
   * Device supports this feature and it is available.
   */
  AVAILABLE
}
