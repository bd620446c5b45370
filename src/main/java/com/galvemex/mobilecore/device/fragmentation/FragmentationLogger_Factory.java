/*
 * Creates FragmentationLogger objects by pairing a caller-given id with a Logger pulled from the
 * injected provider. get resolves the provider on each call and hands both values to newInstance,
 * the single place the constructor is invoked.
 */
package com.galvemex.mobilecore.device.fragmentation;

import com.galvemex.mobilecore.loggers.Logger;

import javax.inject.Provider;

public final class FragmentationLogger_Factory {
  private final Provider<Logger> loggerProvider;

  public FragmentationLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public FragmentationLogger get(String id) {
    // The Logger is fetched from the provider anew per call.
    return newInstance(id, loggerProvider.get());
  }

  public static FragmentationLogger_Factory create(Provider<Logger> loggerProvider) {
    return new FragmentationLogger_Factory(loggerProvider);
  }

  public static FragmentationLogger newInstance(String id, Logger logger) {
    return new FragmentationLogger(id, logger);
  }
}
