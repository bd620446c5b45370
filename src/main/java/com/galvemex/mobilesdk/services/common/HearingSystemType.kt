package com.galvemex.mobilesdk.services.common

/**
 * Hearing device system type.
 */
public enum class HearingSystemType {
  /**
   * Hearing device system is monaural.
   */
  MONAURAL,

  /**
   * Hearing device system is binaural.
   */
  BINAURAL,

  /**
   * Hearing device system is bimodal.
   */
  BIMODAL,
}
