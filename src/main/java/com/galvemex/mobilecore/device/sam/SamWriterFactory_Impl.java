/*
 * Implements SamWriterFactory by forwarding each create call to a SamWriter_Factory. That delegate
 * adds its own provider-supplied dependencies to the four caller-supplied arguments and builds a
 * SamWriter. The two static methods wrap one such instance in an InstanceFactory, so every get on
 * the returned provider yields that same factory object.
 */
package com.galvemex.mobilecore.device.sam;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobilecore.device.sam.cache.SamCache;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class SamWriterFactory_Impl implements SamWriterFactory {
  private final SamWriter_Factory delegateFactory;

  SamWriterFactory_Impl(SamWriter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SamWriter create(ProtocolRouter protocolRouter,
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> table, SamCache samCache,
      SamLogger samLogger) {
    // No state is kept here, so each call produces a separate SamWriter.
    return delegateFactory.get(protocolRouter, table, samCache, samLogger);
  }

  public static Provider<SamWriterFactory> create(SamWriter_Factory delegateFactory) {
    return InstanceFactory.create(new SamWriterFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SamWriterFactory> createFactoryProvider(
      SamWriter_Factory delegateFactory) {
    return InstanceFactory.create(new SamWriterFactory_Impl(delegateFactory));
  }
}
