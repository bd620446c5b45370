/*
 * Builds a BluetoothLogger from a caller-given BluetoothDevice and a Logger read from the injected
 * provider on each get() call; newInstance holds the constructor call, so it also works when both
 * values are already in hand.
 */
package com.galvemex.mobilecore.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.galvemex.mobilecore.loggers.Logger;

import javax.inject.Provider;

public final class BluetoothLogger_Factory {
  private final Provider<Logger> loggerProvider;

  public BluetoothLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public BluetoothLogger get(BluetoothDevice bluetoothDevice) {
    return newInstance(bluetoothDevice, loggerProvider.get());
  }

  public static BluetoothLogger_Factory create(Provider<Logger> loggerProvider) {
    return new BluetoothLogger_Factory(loggerProvider);
  }

  public static BluetoothLogger newInstance(BluetoothDevice device, Logger logger) {
    return new BluetoothLogger(device, logger);
  }
}
