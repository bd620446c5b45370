/*
 * Implements SamCacheFactory by passing the instance ID from create to a SamCache_Factory, which
 * supplies the remaining cache and logger dependencies. Both static methods wrap a new
 * SamCacheFactory_Impl in an InstanceFactory and differ only in the provider type they declare.
 */
package com.galvemex.mobilecore.device.sam.cache;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SamCacheFactory_Impl implements SamCacheFactory {
  private final SamCache_Factory delegateFactory;

  SamCacheFactory_Impl(SamCache_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SamCache create(String instanceId) {
    return delegateFactory.get(instanceId);
  }

  public static Provider<SamCacheFactory> create(SamCache_Factory delegateFactory) {
    return InstanceFactory.create(new SamCacheFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SamCacheFactory> createFactoryProvider(
      SamCache_Factory delegateFactory) {
    return InstanceFactory.create(new SamCacheFactory_Impl(delegateFactory));
  }
}
