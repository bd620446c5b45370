package com.galvemex.mobilesdk.services.common

/**
 * Main brand of the product.
 */
public enum class MainBrand {
  /**
   * Undefined Main Brand.
   */
  UNDEFINED,

  /**
   * Named brand; new brands belong before UNKNOWN to keep existing ordinals.
   */
  PHONAK,

  UNITRON,

  ADVANCED_BIONICS,

  HANSATON,

  VISTA,

  SENNHEISER,

  /**
   * Unknown Main Brand.
   */
  UNKNOWN
}
