package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * The device private label.
 */
public enum DevicePrivateLabelBridge {
  /**
   * Device private label NO.
   */
  NO,
  /**
   * Device private label NHS.
   */
  NHS,
  /**
   * Device private label Lapperre.
   */
  LAPPERRE,
  /**
   * Device private label Spec.
   */
  SPEC_SAVER,
  /**
   *  Device private label UNITRON.
   */
  UNITRON_GENERIC_PL,
  /**
   *  Device private label Costco.
   */
  COSTCO,
  /**
   *  Device private label Argosy.
   */
  ARGOSY,
  /**
   *  Device private label Istok.
   */
  ISTOK,
  /**
   *  Device private label Balance.
   */
  BALANCE,
  /**
   *  Device private label Selectic.
   */
  SELECTIC,
  /**
   *  Device private label NovaSense.
   */
  NOVA_SENSE,
  /**
   *  Device private label Amplifon.
   */
  AMPLIFON,
  /**
   *  Device private label Costco Kirkland.
   */
  COSTCO_KIRKLAND,
  /**
   *  Device private label Relate.
   */
  RELATE,
  /**
   *  Device private label MiracleEar.
   */
  MIRACLE_EAR,
  /**
   *  Device private label Unknown.
   */
  UNKNOWN;
}
