/*
 * Provides DeviceRepositoryLogger objects, each wrapping the Logger that the injected provider
 * returns when get() is called; newInstance accepts an explicit Logger instead.
 */
package com.galvemex.mobilecore.device.repository;

import com.galvemex.mobilecore.loggers.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRepositoryLogger_Factory implements Factory<DeviceRepositoryLogger> {
  private final Provider<Logger> loggerProvider;

  public DeviceRepositoryLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeviceRepositoryLogger get() {
    // A new DeviceRepositoryLogger is built on every call; nothing is cached here.
    return newInstance(loggerProvider.get());
  }

  public static DeviceRepositoryLogger_Factory create(Provider<Logger> loggerProvider) {
    return new DeviceRepositoryLogger_Factory(loggerProvider);
  }

  public static DeviceRepositoryLogger newInstance(Logger logger) {
    return new DeviceRepositoryLogger(logger);
  }
}
