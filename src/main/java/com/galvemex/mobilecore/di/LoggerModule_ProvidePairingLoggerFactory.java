/*
 * Produces the PairingLogger by taking a Logger from its provider and passing it to
 * LoggerModule.providePairingLogger. The static providePairingLogger runs the same module call for
 * callers that already hold a Logger, bypassing the provider.
 */
package com.galvemex.mobilecore.di;

import com.galvemex.mobilecore.bluetooth.pairing.PairingLogger;
import com.galvemex.mobilecore.loggers.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggerModule_ProvidePairingLoggerFactory implements Factory<PairingLogger> {
  private final LoggerModule module;

  private final Provider<Logger> loggerProvider;

  public LoggerModule_ProvidePairingLoggerFactory(LoggerModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PairingLogger get() {
    return providePairingLogger(module, loggerProvider.get());
  }

  public static LoggerModule_ProvidePairingLoggerFactory create(LoggerModule module,
      Provider<Logger> loggerProvider) {
    return new LoggerModule_ProvidePairingLoggerFactory(module, loggerProvider);
  }

  public static PairingLogger providePairingLogger(LoggerModule module, Logger logger) {
    // The module's result is checked with checkNotNullFromProvides, so a null PairingLogger
    // surfaces as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.providePairingLogger(logger));
  }
}
