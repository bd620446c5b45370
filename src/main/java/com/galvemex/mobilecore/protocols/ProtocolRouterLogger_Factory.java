/*
 * Builds a ProtocolRouterLogger for one device by pairing it with a Logger fetched from the
 * injected provider. The static newInstance accepts the Logger directly instead.
 */
package com.galvemex.mobilecore.protocols;

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice;
import com.galvemex.mobilecore.loggers.Logger;

import javax.inject.Provider;

public final class ProtocolRouterLogger_Factory {
  private final Provider<Logger> loggerProvider;

  public ProtocolRouterLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public ProtocolRouterLogger get(GalvemexBluetoothDevice device) {
    // loggerProvider.get() runs on every call, so whether loggers are shared depends only on how
    // that provider is bound.
    return newInstance(device, loggerProvider.get());
  }

  public static ProtocolRouterLogger_Factory create(Provider<Logger> loggerProvider) {
    return new ProtocolRouterLogger_Factory(loggerProvider);
  }

  public static ProtocolRouterLogger newInstance(GalvemexBluetoothDevice device, Logger logger) {
    return new ProtocolRouterLogger(device, logger);
  }
}
