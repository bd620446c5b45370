/*
 * Builds SamCache objects by combining the instance ID passed to get with four dependencies: a
 * notifier object cache, a singular object cache, an array object cache and a cache logger
 * factory. Each dependency is drawn from its provider on every get. When those providers are the
 * object-cache factories of this package, which create a new cache per get, each SamCache receives
 * its own three object caches.
 */
package com.galvemex.mobilecore.device.sam.cache;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SamCache_Factory {
  private final Provider<NotifierObjectCache> notifierObjectCacheProvider;

  private final Provider<SingularObjectCache> singularCacheProvider;

  private final Provider<ArrayObjectCache> arrayCacheProvider;

  private final Provider<SamCacheLoggerFactory> samCacheLoggerFactoryProvider;

  public SamCache_Factory(Provider<NotifierObjectCache> notifierObjectCacheProvider,
      Provider<SingularObjectCache> singularCacheProvider,
      Provider<ArrayObjectCache> arrayCacheProvider,
      Provider<SamCacheLoggerFactory> samCacheLoggerFactoryProvider) {
    this.notifierObjectCacheProvider = notifierObjectCacheProvider;
    this.singularCacheProvider = singularCacheProvider;
    this.arrayCacheProvider = arrayCacheProvider;
    this.samCacheLoggerFactoryProvider = samCacheLoggerFactoryProvider;
  }

  public SamCache get(String instanceId) {
    // Providers are read in constructor order: notifier cache, singular cache, array cache, then
    // logger factory. The instance ID is passed through unchanged as the first argument.
    return newInstance(instanceId, notifierObjectCacheProvider.get(), singularCacheProvider.get(), arrayCacheProvider.get(), samCacheLoggerFactoryProvider.get());
  }

  public static SamCache_Factory create(Provider<NotifierObjectCache> notifierObjectCacheProvider,
      Provider<SingularObjectCache> singularCacheProvider,
      Provider<ArrayObjectCache> arrayCacheProvider,
      Provider<SamCacheLoggerFactory> samCacheLoggerFactoryProvider) {
    return new SamCache_Factory(notifierObjectCacheProvider, singularCacheProvider, arrayCacheProvider, samCacheLoggerFactoryProvider);
  }

  public static SamCache newInstance(String instanceId,
      NotifierObjectCache notifierObjectCache, SingularObjectCache singularCache,
      ArrayObjectCache arrayCache, SamCacheLoggerFactory samCacheLoggerFactory) {
    return new SamCache(instanceId, notifierObjectCache, singularCache, arrayCache, samCacheLoggerFactory);
  }
}
