package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Confidentiality levels as defined in SAM MDL spec.
 */
public enum ConfidentialityLevelBridge {
  /**
   * Data is not confidential.
   */
  NOT_CONFIDENTIAL,
  /**
   * Contains Device Identifiable Information (example: serial number).
   */
  DEVICE_IDENTIFIABLE_INFORMATION,
  /**
   * Contains Personally Identifiable Information.
   */
  PERSONALLY_IDENTIFIABLE_INFORMATION,
  /**
   * Could contain health related data.
   */
  HEALTH_DATA,
  /**
   * User secret or Intellectual Property data.
   */
  CRYPTO_SECRET_OR_IP;
}
