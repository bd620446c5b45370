/*
 * Builds FrogLogger instances by pairing a caller-supplied device with a Logger taken from the
 * injected provider; newInstance is the constructor call both paths share.
 */
package com.galvemex.mobilecore.protocols.frog;

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice;
import com.galvemex.mobilecore.loggers.Logger;

import javax.inject.Provider;

public final class FrogLogger_Factory {
  private final Provider<Logger> loggerProvider;

  public FrogLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public FrogLogger get(GalvemexBluetoothDevice bluetoothPeripheral) {
    // The provider is queried on each call, so whether loggers are shared depends on how that
    // provider is bound.
    return newInstance(bluetoothPeripheral, loggerProvider.get());
  }

  public static FrogLogger_Factory create(Provider<Logger> loggerProvider) {
    return new FrogLogger_Factory(loggerProvider);
  }

  public static FrogLogger newInstance(GalvemexBluetoothDevice bluetoothPeripheral, Logger logger) {
    return new FrogLogger(bluetoothPeripheral, logger);
  }
}
