/*
 * Builds a SamLogger from a device id and group given on each call plus a Logger resolved from the
 * injected provider at each get(); newInstance takes the Logger directly instead.
 */
package com.galvemex.mobilecore.device.sam;

import com.galvemex.mobilecore.loggers.Logger;

import javax.inject.Provider;

public final class SamLogger_Factory {
  private final Provider<Logger> loggerProvider;

  public SamLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public SamLogger get(String deviceId, String deviceGroup) {
    return newInstance(deviceId, deviceGroup, loggerProvider.get());
  }

  public static SamLogger_Factory create(Provider<Logger> loggerProvider) {
    return new SamLogger_Factory(loggerProvider);
  }

  public static SamLogger newInstance(String deviceId, String deviceGroup, Logger logger) {
    return new SamLogger(deviceId, deviceGroup, logger);
  }
}
