/*
 * Forwards SamNotifierFactory.create to SamNotifier_Factory.get with all eight arguments in the
 * same order. These include a SamReader, SamWriter, SamCache and SamLogger that are already built,
 * so those collaborators must exist before a notifier is requested. The delegate adds the one
 * remaining dependency, a Job. The static methods wrap a single adapter in an InstanceFactory.
 */
package com.galvemex.mobilecore.device.sam;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.device.sam.cache.SamCache;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class SamNotifierFactory_Impl implements SamNotifierFactory {
  private final SamNotifier_Factory delegateFactory;

  SamNotifierFactory_Impl(SamNotifier_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SamNotifier create(CoroutineScope coroutineScope, ProtocolRouter protocolRouter,
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> deviceObjectMap,
      Connection connection, SamReader samReader, SamWriter samWriter, SamCache samCache,
      SamLogger samLogger) {
    // Nothing is validated here; null or mismatched collaborators are passed straight through to
    // the delegate.
    return delegateFactory.get(coroutineScope, protocolRouter, deviceObjectMap, connection, samReader, samWriter, samCache, samLogger);
  }

  public static Provider<SamNotifierFactory> create(SamNotifier_Factory delegateFactory) {
    return InstanceFactory.create(new SamNotifierFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SamNotifierFactory> createFactoryProvider(
      SamNotifier_Factory delegateFactory) {
    return InstanceFactory.create(new SamNotifierFactory_Impl(delegateFactory));
  }
}
