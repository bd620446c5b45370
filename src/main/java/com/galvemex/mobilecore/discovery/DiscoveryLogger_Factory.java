/*
 * Creates DiscoveryLogger instances by wrapping a Logger taken from its provider; each get()
 * constructs a new DiscoveryLogger, and newInstance lets callers pass a Logger directly.
 */
package com.galvemex.mobilecore.discovery;

import com.galvemex.mobilecore.loggers.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryLogger_Factory implements Factory<DiscoveryLogger> {
  private final Provider<Logger> loggerProvider;

  public DiscoveryLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DiscoveryLogger get() {
    // A fresh Logger lookup happens on every call.
    return newInstance(loggerProvider.get());
  }

  public static DiscoveryLogger_Factory create(Provider<Logger> loggerProvider) {
    return new DiscoveryLogger_Factory(loggerProvider);
  }

  public static DiscoveryLogger newInstance(Logger logger) {
    return new DiscoveryLogger(logger);
  }
}
