package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilesdk.common.Observable

/**
 * Feature.
 */
public interface Feature {
  /**
   * Indicates whether the feature is available.
   */
  public val available: Observable<Boolean>

}
