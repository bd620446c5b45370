/*
 * Creates a DeviceLogger for a given device name by pairing the caller's name with the Logger from
 * the injected provider. The get method reads the provider on every call, while newInstance takes
 * both values directly.
 */
package com.galvemex.mobilecore.device;

import com.galvemex.mobilecore.loggers.Logger;

import javax.inject.Provider;

public final class DeviceLogger_Factory {
  private final Provider<Logger> loggerProvider;

  public DeviceLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public DeviceLogger get(String deviceName) {
    return newInstance(deviceName, loggerProvider.get());
  }

  public static DeviceLogger_Factory create(Provider<Logger> loggerProvider) {
    return new DeviceLogger_Factory(loggerProvider);
  }

  public static DeviceLogger newInstance(String deviceName, Logger logger) {
    return new DeviceLogger(deviceName, logger);
  }
}
