package com.galvemex.mobilesdk.services.common

/**
 * Fitting type.
 */
public enum class FittingType {
  /**
   * Unknown fitting type.
   */
  UNKNOWN,

  /**
   * Default fitting type
   */
  DEFAULT,

  /**
   * Customer fitting type
   */
  CUSTOMER,

  /**
   * Locked fitting type
   */
  LOCKED;
}
