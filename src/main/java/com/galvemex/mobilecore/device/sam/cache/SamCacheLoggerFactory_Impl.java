/*
 * Implements SamCacheLoggerFactory by handing the instance ID given to create on to a
 * SamCacheLogger_Factory. That delegate adds a Logger and builds the SamCacheLogger. The static
 * methods each return a provider that always yields one wrapped instance.
 */
package com.galvemex.mobilecore.device.sam.cache;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SamCacheLoggerFactory_Impl implements SamCacheLoggerFactory {
  private final SamCacheLogger_Factory delegateFactory;

  SamCacheLoggerFactory_Impl(SamCacheLogger_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SamCacheLogger create(String instanceId) {
    // The Logger comes from the delegate's provider, fetched during this same call.
    return delegateFactory.get(instanceId);
  }

  public static Provider<SamCacheLoggerFactory> create(SamCacheLogger_Factory delegateFactory) {
    return InstanceFactory.create(new SamCacheLoggerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SamCacheLoggerFactory> createFactoryProvider(
      SamCacheLogger_Factory delegateFactory) {
    return InstanceFactory.create(new SamCacheLoggerFactory_Impl(delegateFactory));
  }
}
