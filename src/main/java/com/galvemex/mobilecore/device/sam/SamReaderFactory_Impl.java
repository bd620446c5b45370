/*
 * Adapts SamReader_Factory to SamReaderFactory, passing the router, the object-information
 * StateFlow, the cache and the logger through in order. The payload creator and the validator
 * factory come from the delegate's providers. Because a SamCache and a SamLogger are parameters,
 * both must be built before any reader. The static methods wrap one adapter in an InstanceFactory.
 */
package com.galvemex.mobilecore.device.sam;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobilecore.device.sam.cache.SamCache;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class SamReaderFactory_Impl implements SamReaderFactory {
  private final SamReader_Factory delegateFactory;

  SamReaderFactory_Impl(SamReader_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SamReader create(ProtocolRouter protocolRouter,
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> deviceObjectMap, SamCache samCache,
      SamLogger samLogger) {
    return delegateFactory.get(protocolRouter, deviceObjectMap, samCache, samLogger);
  }

  public static Provider<SamReaderFactory> create(SamReader_Factory delegateFactory) {
    return InstanceFactory.create(new SamReaderFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SamReaderFactory> createFactoryProvider(
      SamReader_Factory delegateFactory) {
    return InstanceFactory.create(new SamReaderFactory_Impl(delegateFactory));
  }
}
