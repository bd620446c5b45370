/*
 * Enumerates the distributor values a Device reports, bracketed by NONE for no distributor and
 * UNKNOWN for an unknown one.
 */
package com.galvemex.mobilesdk.services.common

/**
 * Distributor values.
 */
public enum class Distributor {
  /**
   * No distributor.
   */
  NONE,

  PHONAK,

  UNITRON,

  KIND,

  LAPPERRE,

  NHS,

  QUEBEC,

  SPEC_SAVER,

  VIA,

  LAPPERRE_BRAND,

  UNITRON_GENERIC_PL,

  COSTCO,

  ARGOSY_BRAND,

  ISTOK,

  BALANCE,

  VA,

  AUDIO_NOVA,

  ADVANCED_BIONICS,

  AMPLIFON,

  UHCH,

  MIRACLE_EAR,

  /**
   * Unknown Distributor.
   */
  UNKNOWN
}
