/*
 * Assembles a SamAccessImpl from five per-device arguments and six collaborator factories, held as
 * providers: reader, writer, notifier, cache, cache-state handler and logger. get() resolves all
 * six providers on every call, in the order listed, and then passes everything to newInstance. The
 * SamAccessImpl therefore receives factories rather than ready-built collaborators, while the
 * caller's scope, connection, router and object-information StateFlow are handed over unchanged.
 */
package com.galvemex.mobilecore.device.sam;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.device.sam.cache.SamCacheFactory;
import com.galvemex.mobilecore.device.sam.cache.SamCacheStateHandlerFactory;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class SamAccessImpl_Factory {
  /**
   * These fields hold providers rather than factories. Whether the same factory object comes back
   * on every get() depends on how each provider is bound.
   */
  private final Provider<SamReaderFactory> samReaderFactoryProvider;

  private final Provider<SamWriterFactory> samWriterFactoryProvider;

  private final Provider<SamNotifierFactory> samNotifierFactoryProvider;

  private final Provider<SamCacheFactory> samCacheFactoryProvider;

  private final Provider<SamCacheStateHandlerFactory> samCacheStateHandlerFactoryProvider;

  private final Provider<SamLoggerFactory> samLoggerFactoryProvider;

  public SamAccessImpl_Factory(Provider<SamReaderFactory> samReaderFactoryProvider,
      Provider<SamWriterFactory> samWriterFactoryProvider,
      Provider<SamNotifierFactory> samNotifierFactoryProvider,
      Provider<SamCacheFactory> samCacheFactoryProvider,
      Provider<SamCacheStateHandlerFactory> samCacheStateHandlerFactoryProvider,
      Provider<SamLoggerFactory> samLoggerFactoryProvider) {
    this.samReaderFactoryProvider = samReaderFactoryProvider;
    this.samWriterFactoryProvider = samWriterFactoryProvider;
    this.samNotifierFactoryProvider = samNotifierFactoryProvider;
    this.samCacheFactoryProvider = samCacheFactoryProvider;
    this.samCacheStateHandlerFactoryProvider = samCacheStateHandlerFactoryProvider;
    this.samLoggerFactoryProvider = samLoggerFactoryProvider;
  }

  /**
   * The wildcard type lets callers pass a StateFlow of any Map subtype; it is passed on without
   * being read or copied.
   */
  public SamAccessImpl get(CoroutineScope coroutineScope, String deviceId, Connection connection,
      ProtocolRouter protocolRouter,
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> deviceObjectMap) {
    // The eleven arguments put the five caller values first, then the six factories in field
    // order. Any change to the SamAccessImpl constructor must be matched in both this call and
    // newInstance.
    return newInstance(coroutineScope, deviceId, connection, protocolRouter, deviceObjectMap, samReaderFactoryProvider.get(), samWriterFactoryProvider.get(), samNotifierFactoryProvider.get(), samCacheFactoryProvider.get(), samCacheStateHandlerFactoryProvider.get(), samLoggerFactoryProvider.get());
  }

  public static SamAccessImpl_Factory create(
      Provider<SamReaderFactory> samReaderFactoryProvider,
      Provider<SamWriterFactory> samWriterFactoryProvider,
      Provider<SamNotifierFactory> samNotifierFactoryProvider,
      Provider<SamCacheFactory> samCacheFactoryProvider,
      Provider<SamCacheStateHandlerFactory> samCacheStateHandlerFactoryProvider,
      Provider<SamLoggerFactory> samLoggerFactoryProvider) {
    return new SamAccessImpl_Factory(samReaderFactoryProvider, samWriterFactoryProvider, samNotifierFactoryProvider, samCacheFactoryProvider, samCacheStateHandlerFactoryProvider, samLoggerFactoryProvider);
  }

  /**
   * Static entry point that skips the providers entirely, for callers that already hold every
   * factory.
   */
  public static SamAccessImpl newInstance(CoroutineScope coroutineScope, String deviceId,
      Connection connection, ProtocolRouter protocolRouter,
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> deviceObjectMap,
      SamReaderFactory samReaderFactory, SamWriterFactory samWriterFactory,
      SamNotifierFactory samNotifierFactory, SamCacheFactory samCacheFactory,
      SamCacheStateHandlerFactory samCacheStateHandlerFactory, SamLoggerFactory samLoggerFactory) {
    return new SamAccessImpl(coroutineScope, deviceId, connection, protocolRouter, deviceObjectMap, samReaderFactory, samWriterFactory, samNotifierFactory, samCacheFactory, samCacheStateHandlerFactory, samLoggerFactory);
  }
}
