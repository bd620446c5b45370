/*
 * Adapts one GATT characteristic, identified by its service and characteristic UUIDs, onto a
 * BlePeripheral that performs the actual operations. Each operation delegates with the same two
 * UUIDs. It turns exceptions into an error type and message written into the caller's
 * BluetoothStackAdapterError instead of throwing. Specific exceptions map to their own error
 * types, and any other exception becomes PROGRAMMATIC_ERROR, so no exception escapes these
 * methods. Callers must inspect the error object after each call to tell success from failure.
 */
package com.galvemex.deviceabstraction;

import com.galvemex.deviceabstraction.exception.DisconnectedException;
import com.galvemex.deviceabstraction.exception.EnableNotificationException;
import com.galvemex.deviceabstraction.exception.InsufficientAuthenticationException;
import com.galvemex.deviceabstraction.exception.OperationTimeoutException;
import com.galvemex.deviceabstraction.exception.ReadValueException;
import com.galvemex.deviceabstraction.exception.WriteValueException;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothStackAdapterError;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothStackAdapterErrorType;
import com.galvemex.mobileapps.deviceabstractionhardware.ConnectCancelCallback;
import com.galvemex.mobileapps.deviceabstractionhardware.GattCharacteristic;
import com.galvemex.mobileapps.deviceabstractionhardware.GattCharacteristicCallback;
import com.galvemex.mobilecore.GattCharacteristicUuid;
import com.galvemex.mobilecore.GattServiceUuid;

class GattCharacteristicImpl extends GattCharacteristic {

  /**
   * Shared peripheral that every operation goes through; this class keeps no connection state of
   * its own.
   */
  private final BlePeripheral blePeripheral_;
  private final GattServiceUuid serviceUuid_;
  private final GattCharacteristicUuid uuid_;

  GattCharacteristicImpl(
      BlePeripheral blePeripheral,
      GattServiceUuid serviceUuid,
      GattCharacteristicUuid uuid) {
    blePeripheral_ = blePeripheral;
    serviceUuid_ = serviceUuid;
    uuid_ = uuid;
  }

  @Override
  public GattCharacteristicUuid getUuid() {
    // Returns the characteristic UUID given at construction; the service UUID stays private.
    return uuid_;
  }

  @Override
  public void enableNotification(
      GattCharacteristicCallback callback, ConnectCancelCallback cancelCallback, boolean indication, BluetoothStackAdapterError error) {
    try {
      // The final argument is the timeout handed to the peripheral; exceeding it surfaces as
      // OperationTimeoutException below.
      blePeripheral_.enableNotification(serviceUuid_, uuid_, callback, cancelCallback, indication, 5000L);
    } catch (OperationTimeoutException ex) {
      error.set(
          BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
          "enableNotification TIMED OUT. Reason: {" + ex.getMessage() + "}");
    } catch (EnableNotificationException ex) {
      error.set(
          BluetoothStackAdapterErrorType.ENABLE_NOTIFICATION_FAILED,
          "enableNotification FAILED. Reason: {" + ex.getMessage() + "}");
    } catch (DisconnectedException ex) {
      error.set(
          BluetoothStackAdapterErrorType.DISCONNECTED,
          "enableNotification remote disconnected. Reason: {" + ex.getMessage() + "}");
    } catch (Exception ex) {
      error.set(
          BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
          "enableNotification ERROR. Reason: {" + ex.getMessage() + "}");
    }
  }

  @Override
  public void disableNotification(BluetoothStackAdapterError error) {
    try {
      // No timeout is passed here, and only disconnection gets its own error type; every other
      // failure becomes PROGRAMMATIC_ERROR.
      blePeripheral_.disableNotification(serviceUuid_, uuid_);
    } catch (DisconnectedException ex) {
      error.set(
          BluetoothStackAdapterErrorType.DISCONNECTED,
          "disableNotification remote disconnected. Reason: {" + ex.getMessage() + "}");
    } catch (Exception ex) {
      error.set(
          BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
          "disableNotification ERROR. Reason: {" + ex.getMessage() + "}");
    }
  }

  @Override
  public void writeValue(byte[] data, BluetoothStackAdapterError error) {
    try {
      // Writes the bytes with the same timeout of 5000 as the other calls; on success the error
      // object is left untouched.
      blePeripheral_.writeValue(serviceUuid_, uuid_, data, 5000L);
    } catch (OperationTimeoutException ex) {
      error.set(
          BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
          "writeValue TIMED OUT. Reason: {" + ex.getMessage() + "}");
    } catch (WriteValueException ex) {
      error.set(
          BluetoothStackAdapterErrorType.WRITE_VALUE_FAILED,
          "writeValue FAILED. Reason: {" + ex.getMessage());
    } catch (DisconnectedException ex) {
      error.set(
          BluetoothStackAdapterErrorType.DISCONNECTED,
          "writeValue remote disconnected. Reason: {" + ex.getMessage() + "}");
    } catch (Exception ex) {
      error.set(
          BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
          "writeValue ERROR. Reason: {" + ex.getMessage() + "}");
    }
  }

  @Override
  public byte[] readValue(BluetoothStackAdapterError error) {
    try {
      // On success the value read is returned directly and none of the catch clauses run.
      return blePeripheral_.readValue(serviceUuid_, uuid_, 5000L);
    } catch (OperationTimeoutException ex) {
      error.set(
          BluetoothStackAdapterErrorType.OPERATION_TIMEOUT,
          "readValue TIMED OUT. Reason: {" + ex.getMessage() + "}");
    } catch (InsufficientAuthenticationException ex) {
      error.set(
          BluetoothStackAdapterErrorType.INSUFFICIENT_AUTHENTICATION,
          "readValue insufficient authentication. Reason: {" + ex.getMessage() + "}");
    } catch (ReadValueException ex) {
      error.set(
          BluetoothStackAdapterErrorType.READ_VALUE_FAILED,
          "readValue FAILED. Reason: {" + ex.getMessage() + "}");
    } catch (DisconnectedException ex) {
      error.set(
          BluetoothStackAdapterErrorType.DISCONNECTED,
          "readValue remote disconnected. Reason: {" + ex.getMessage() + "}");
    } catch (Exception ex) {
      error.set(
          BluetoothStackAdapterErrorType.PROGRAMMATIC_ERROR,
          "readValue ERROR. Reason: {" + ex.getMessage() + "}");
    }
    // Reached only after a caught exception, so callers should rely on the error object, not on
    // the array length, to detect failure.
    return new byte[0];
  }
}
