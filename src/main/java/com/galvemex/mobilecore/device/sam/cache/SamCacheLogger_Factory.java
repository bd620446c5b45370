/*
 * Builds SamCacheLogger objects, each tied to the instance ID passed to get and to a Logger that
 * is fetched from the provider at that same call.
 */
package com.galvemex.mobilecore.device.sam.cache;

import com.galvemex.mobilecore.loggers.Logger;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SamCacheLogger_Factory {
  private final Provider<Logger> loggerProvider;

  public SamCacheLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public SamCacheLogger get(String instanceId) {
    return newInstance(instanceId, loggerProvider.get());
  }

  public static SamCacheLogger_Factory create(Provider<Logger> loggerProvider) {
    return new SamCacheLogger_Factory(loggerProvider);
  }

  // This can be used without a provider when a Logger is already available, for example in tests.
  public static SamCacheLogger newInstance(String instanceId, Logger logger) {
    return new SamCacheLogger(instanceId, logger);
  }
}
