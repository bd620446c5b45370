/*
 * Immutable set of per-connection settings (client id, two short timeouts, a confidentiality level
 * and an integrity level) exposed through getters. There is no equals or hashCode override, so two
 * instances with the same values compare unequal.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Describes a connection, specifically its Parameter ranges and default values.
 */
public final class ConnectionObjectBridge {
  final int clientId;
  /**
   * Both timeouts are Java shorts, so their range is -32768 to 32767; a cast such as (short) 40000
   * wraps to -25536.
   */
  final short serverLockTimeOut;
  final short atomicAccessTimeout;
  final ConfidentialityLevelBridge confidentialityLevel;
  final IntegrityLevelBridge integrityLevel;
  /**
   * No validation is done: every value, including a null level, is stored as given.
   */
  public ConnectionObjectBridge(int clientId, short serverLockTimeOut, short atomicAccessTimeout, ConfidentialityLevelBridge confidentialityLevel, IntegrityLevelBridge integrityLevel) {
    this.clientId = clientId;
    this.serverLockTimeOut = serverLockTimeOut;
    this.atomicAccessTimeout = atomicAccessTimeout;
    this.confidentialityLevel = confidentialityLevel;
    this.integrityLevel = integrityLevel;
  }
  @Override
  public String toString() {
    return "ConnectionObjectBridge{clientId=" + clientId + ",serverLockTimeOut=" + serverLockTimeOut + ",atomicAccessTimeout=" + atomicAccessTimeout + ",confidentialityLevel=" + confidentialityLevel + ",integrityLevel=" + integrityLevel + "}";
  }
  public short getAtomicAccessTimeout() {
    return atomicAccessTimeout;
  }
  public int getClientId() {
    return clientId;
  }
  public ConfidentialityLevelBridge getConfidentialityLevel() {
    return confidentialityLevel;
  }
  public IntegrityLevelBridge getIntegrityLevel() {
    return integrityLevel;
  }
  public short getServerLockTimeOut() {
    return serverLockTimeOut;
  }
}
