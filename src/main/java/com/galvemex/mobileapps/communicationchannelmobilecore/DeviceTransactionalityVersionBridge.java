package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Platform transactionality version.
 */
public enum DeviceTransactionalityVersionBridge {
  /**
   * ROM3 version of atomic transactions (legacy).
   */
  V1_ROM3_TRANSACTION,
  /**
   * Target supports device lock service plus phone API atomic access.
   */
  CONFIGURATION_TRANSACTION_WITH_ATOMIC_ACCESS,
  /**
   * Undefined.
   */
  UNDEFINED,
  /**
   * ROM2 version of atomic transactions (legacy).
   */
  V1_ROM2_TRANSACTION;
}
