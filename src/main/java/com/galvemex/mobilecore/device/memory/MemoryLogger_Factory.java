/*
 * Creates a MemoryLogger from a device id and group given on each call and a Logger drawn from the
 * injected provider at that moment.
 */
package com.galvemex.mobilecore.device.memory;

import com.galvemex.mobilecore.loggers.Logger;

import javax.inject.Provider;

public final class MemoryLogger_Factory {
  private final Provider<Logger> loggerProvider;

  public MemoryLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public MemoryLogger get(String deviceId, String deviceGroup) {
    return newInstance(deviceId, deviceGroup, loggerProvider.get());
  }

  public static MemoryLogger_Factory create(Provider<Logger> loggerProvider) {
    return new MemoryLogger_Factory(loggerProvider);
  }

  /**
   * Takes the Logger directly, so a caller that already holds one can build a MemoryLogger without
   * any provider.
   */
  public static MemoryLogger newInstance(String deviceId, String deviceGroup, Logger logger) {
    return new MemoryLogger(deviceId, deviceGroup, logger);
  }
}
