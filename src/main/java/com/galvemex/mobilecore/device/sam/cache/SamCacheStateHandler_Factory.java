/*
 * Builds SamCacheStateHandler objects from six values the caller supplies plus a
 * SamCacheLoggerFactory pulled from a provider. get fetches the logger factory again on each call
 * and hands all seven values to newInstance, which invokes the constructor. create is a static
 * equivalent of the constructor.
 */
package com.galvemex.mobilecore.device.sam.cache;

import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.device.sam.SamNotifier;
import com.galvemex.mobilecore.device.sam.SamReader;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SamCacheStateHandler_Factory {
  private final Provider<SamCacheLoggerFactory> samCacheLoggerFactoryProvider;

  public SamCacheStateHandler_Factory(
      Provider<SamCacheLoggerFactory> samCacheLoggerFactoryProvider) {
    this.samCacheLoggerFactoryProvider = samCacheLoggerFactoryProvider;
  }

  public SamCacheStateHandler get(CoroutineScope scope, String deviceReference,
      SamCache samCache, SamReader samReader, SamNotifier samNotifier,
      Connection connection) {
    // The logger factory is passed as the last constructor argument. It is read from the provider
    // here rather than stored, so the provider's scoping decides whether handlers share one logger
    // factory.
    return newInstance(scope, deviceReference, samCache, samReader, samNotifier, connection, samCacheLoggerFactoryProvider.get());
  }

  public static SamCacheStateHandler_Factory create(
      Provider<SamCacheLoggerFactory> samCacheLoggerFactoryProvider) {
    return new SamCacheStateHandler_Factory(samCacheLoggerFactoryProvider);
  }

  public static SamCacheStateHandler newInstance(CoroutineScope scope,
      String deviceReference, SamCache samCache, SamReader samReader,
      SamNotifier samNotifier, Connection connection,
      SamCacheLoggerFactory samCacheLoggerFactory) {
    return new SamCacheStateHandler(scope, deviceReference, samCache, samReader, samNotifier, connection, samCacheLoggerFactory);
  }
}
