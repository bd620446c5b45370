/*
 * Builds FileLogger objects from a device id and a name given on each call, plus a Logger from a
 * provider. The get method, used by FileLoggerFactory_Impl, resolves the Logger and calls
 * newInstance, which calls the constructor.
 */
package com.galvemex.mobilecore.device.file;

import com.galvemex.mobilecore.loggers.Logger;

import javax.inject.Provider;

public final class FileLogger_Factory {
  private final Provider<Logger> loggerProvider;

  public FileLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public FileLogger get(String deviceId, String name) {
    // Calls the Logger provider again for every FileLogger created.
    return newInstance(deviceId, name, loggerProvider.get());
  }

  public static FileLogger_Factory create(Provider<Logger> loggerProvider) {
    return new FileLogger_Factory(loggerProvider);
  }

  public static FileLogger newInstance(String deviceId, String name, Logger logger) {
    return new FileLogger(deviceId, name, logger);
  }
}
