/*
 * Translates the connection settings of the Kotlin stack into the generated communication types
 * and offers small checks on a Connection's state. toConnectionObject and the level mappings build
 * the security part of a connection, and toBleConnectionParameters picks the BLE parameter set for
 * a mode. combineWith folds the BLE link state into the logical connection state. None of these
 * functions keep state; each result depends only on its receiver, its arguments and, for the
 * checks, the state's current value.
 */
package com.galvemex.mobilecore.device.connection

import com.galvemex.communicationtypes.generated.BleConnectionReplacementPolicy
import com.galvemex.communicationtypes.generated.ConnectionDeviceObject
import com.galvemex.mobilecore.bluetooth.BleConnectionState
import com.galvemex.mobilecore.device.DeviceImpl

/**
 * PreMozart devices always get the strictest confidentiality and integrity levels, ignoring the
 * requested ones; only MozartOrNewer honours them.
 */
fun DeviceImpl.DeviceType.toConnectionObject(
  connectionParameters: ConnectionParameters
): ConnectionDeviceObject = when (this) {
  is DeviceImpl.DeviceType.PreMozart -> com.galvemex.communicationtypes.generated.Connection(
    clientId = connectionParameters.clientId.toLong(),
    serverLockTimeOut = connectionParameters.serverLockTimeout.toInt(),
    atomicAccessTimeOut = connectionParameters.atomicAccessTimeout.toInt(),
    confidentialityLevel = ConfidentialityLevel.CRYPTO_SECRET_OR_IP.toCommunicationTypes(),
    integrityLevel = IntegrityLevel.SUBVERSION_OF_SECURITY_MECHANISMS.toCommunicationTypes()
  ).let(::ConnectionDeviceObject)

  is DeviceImpl.DeviceType.MozartOrNewer -> com.galvemex.communicationtypes.generated.Connection(
    clientId = connectionParameters.clientId.toLong(),
    serverLockTimeOut = connectionParameters.serverLockTimeout.toInt(),
    atomicAccessTimeOut = connectionParameters.atomicAccessTimeout.toInt(),
    confidentialityLevel = connectionParameters.confidentiality.toCommunicationTypes(),
    integrityLevel = connectionParameters.integrity.toCommunicationTypes()
  ).let(::ConnectionDeviceObject)
}

/**
 * Null means no BLE parameter request is made. STANDARD yields parameters only when connection
 * parameters exist and the device is not MozartOrNewer, otherwise null.
 */
fun InternalConnectionOptions.toBleConnectionParameters(
  deviceType: DeviceImpl.DeviceType
): BleConnectionParameters? = when (connectionMode) {
  // A null mode returns null before the device type or the parameters are looked at.
  null -> null
  // takeIf yields the shared object when both conditions hold and null otherwise.
  ConnectionMode.STANDARD -> StandardBleConnectionParameters.takeIf {
    connectionParameters != null &&
            deviceType !is DeviceImpl.DeviceType.MozartOrNewer
  }

  // These two modes return their sets regardless of the device type and of whether
  // connectionParameters exist.
  ConnectionMode.HIGH_THROUGHPUT -> HighThroughputBleConnectionParameters
  ConnectionMode.BACKGROUND -> HdControlledBleConnectionParameters
}

/**
 * Maps true to EXCLUSIVE and false to DEFAULT; the elvis never applies because the else branch is
 * already null.
 */
fun Boolean.exclusiveConnectionToCommunicationType():
        BleConnectionReplacementPolicy = if (this) {
  BleConnectionReplacementPolicy.EXCLUSIVE
} else null ?: BleConnectionReplacementPolicy.DEFAULT

/**
 * One-to-one mapping to the generated type; a new enum value must be added here or the when stops
 * compiling.
 */
fun ConfidentialityLevel.toCommunicationTypes(): com.galvemex.communicationtypes.generated.ConfidentialityLevel =
  when (this) {
    // Values map by name, so both enums must keep the same set of names.
    ConfidentialityLevel.NOT_CONFIDENTIAL -> com.galvemex.communicationtypes.generated.ConfidentialityLevel.NOT_CONFIDENTIAL
    ConfidentialityLevel.DEVICE_IDENTIFIABLE_INFORMATION -> com.galvemex.communicationtypes.generated.ConfidentialityLevel.DEVICE_IDENTIFIABLE_INFORMATION
    ConfidentialityLevel.PERSONALLY_IDENTIFIABLE_INFORMATION -> com.galvemex.communicationtypes.generated.ConfidentialityLevel.PERSONALLY_IDENTIFIABLE_INFORMATION
    ConfidentialityLevel.HEALTH_DATA -> com.galvemex.communicationtypes.generated.ConfidentialityLevel.HEALTH_DATA
    ConfidentialityLevel.CRYPTO_SECRET_OR_IP -> com.galvemex.communicationtypes.generated.ConfidentialityLevel.CRYPTO_SECRET_OR_IP
  }

/**
 * The same name-for-name rule as the confidentiality mapping applies. The when has no else, so a
 * value added to IntegrityLevel stops compilation until it is mapped here.
 */
fun IntegrityLevel.toCommunicationTypes(): com.galvemex.communicationtypes.generated.IntegrityLevel =
  when (this) {
    IntegrityLevel.NOTHING_CRITICAL -> com.galvemex.communicationtypes.generated.IntegrityLevel.NOTHING_CRITICAL
    IntegrityLevel.NON_PERSISTENT_DENIAL_OF_SERVICE -> com.galvemex.communicationtypes.generated.IntegrityLevel.NON_PERSISTENT_DENIAL_OF_SERVICE
    IntegrityLevel.PERSISTENT_DENIAL_OF_SERVICE -> com.galvemex.communicationtypes.generated.IntegrityLevel.PERSISTENT_DENIAL_OF_SERVICE
    IntegrityLevel.CORRUPTION_OF_CAM_PARAMETERS -> com.galvemex.communicationtypes.generated.IntegrityLevel.CORRUPTION_OF_CAM_PARAMETERS
    IntegrityLevel.BREACH_OF_MEDICAL_SAFETY -> com.galvemex.communicationtypes.generated.IntegrityLevel.BREACH_OF_MEDICAL_SAFETY
    IntegrityLevel.SUBVERSION_OF_SECURITY_MECHANISMS -> com.galvemex.communicationtypes.generated.IntegrityLevel.SUBVERSION_OF_SECURITY_MECHANISMS
  }

/**
 * Reads only the current snapshot of state, so the result can be stale as soon as it returns.
 */
val Connection.isConnected: Boolean
  get() {
    // Only Connected counts; Connecting and Disconnecting give false. state.value is read once,
    // without suspending.
    return state.value is Connection.ConnectionState.Connected
  }

/**
 * Lets callers short-circuit with NotConnectedError before attempting I/O on a connection that is
 * not Connected.
 */
fun Connection.sanityCheck(): Result<Unit> {
  // Connecting and Disconnecting also fail; for example, a call during a reconnect returns the
  // failure at once without waiting.
  return if (isConnected) {
    Result.success(Unit)
  } else {
      Result.failure(NotConnectedError())
  }
}

/**
 * Merges the logical state with the BLE link state. Connecting and Disconnected are kept as they
 * are. Disconnecting turns into Disconnected once BLE begins connecting again. Connected falls
 * back to Disconnecting or Disconnected whenever the link is not CONNECTED.
 */
fun Connection.ConnectionState.combineWith(
  bleConnection: BleConnectionState
): Connection.ConnectionState = when (this) {
  is Connection.ConnectionState.Connecting -> this
  is Connection.ConnectionState.Disconnecting ->
    if (bleConnection == BleConnectionState.CONNECTING) Connection.ConnectionState.Disconnected
    else this

  is Connection.ConnectionState.Connected -> {
    // Any BLE state other than CONNECTED or DISCONNECTING, including CONNECTING, counts as a lost
    // link.
    if (bleConnection != BleConnectionState.CONNECTED) {
      // Trace: Connected with BLE DISCONNECTING gives Disconnecting; with DISCONNECTED or
      // CONNECTING it gives Disconnected; with CONNECTED it stays Connected.
      if (bleConnection == BleConnectionState.DISCONNECTING) {
        Connection.ConnectionState.Disconnecting
      } else {
        Connection.ConnectionState.Disconnected
      }
    } else this
  }

  // Disconnected is kept whatever the link does, so a BLE link coming back up never turns it into
  // Connected here. Connecting likewise never advances in this function.
  Connection.ConnectionState.Disconnected -> this
}
