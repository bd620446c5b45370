/*
 * Implements SamCacheStateHandlerFactory by forwarding six per-call values to a
 * SamCacheStateHandler_Factory: the coroutine scope, device reference, cache, reader, notifier and
 * connection. That delegate adds the logger factory and builds the handler. The two static methods
 * each wrap a new instance in an InstanceFactory and differ only in their declared provider type.
 */
package com.galvemex.mobilecore.device.sam.cache;

import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.device.sam.SamNotifier;
import com.galvemex.mobilecore.device.sam.SamReader;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SamCacheStateHandlerFactory_Impl implements SamCacheStateHandlerFactory {
  private final SamCacheStateHandler_Factory delegateFactory;

  SamCacheStateHandlerFactory_Impl(SamCacheStateHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SamCacheStateHandler create(CoroutineScope scope,
      String deviceReference, SamCache samCache, SamReader samReader,
      SamNotifier samNotifier, Connection connection) {
    // A new handler is built on every call, and this class keeps no reference to the handlers it
    // returns. Any lifecycle tied to the scope is therefore the caller's concern.
    return delegateFactory.get(scope, deviceReference, samCache, samReader, samNotifier, connection);
  }

  public static Provider<SamCacheStateHandlerFactory> create(
      SamCacheStateHandler_Factory delegateFactory) {
    return InstanceFactory.create(new SamCacheStateHandlerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SamCacheStateHandlerFactory> createFactoryProvider(
      SamCacheStateHandler_Factory delegateFactory) {
    return InstanceFactory.create(new SamCacheStateHandlerFactory_Impl(delegateFactory));
  }
}
