/*
 * Bridges SamAccessFactory to SamAccessImpl_Factory. The five per-device values a caller holds
 * (the coroutine scope, the id, the connection, the router, and the StateFlow of ObjectInformation
 * keyed by DeviceObjectId) are forwarded in the order they arrive. The delegate supplies the six
 * helper factories. Both static methods wrap one adapter in an InstanceFactory, so the provider
 * always returns that adapter.
 */
package com.galvemex.mobilecore.device.sam;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class SamAccessFactory_Impl implements SamAccessFactory {
  private final SamAccessImpl_Factory delegateFactory;

  SamAccessFactory_Impl(SamAccessImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SamAccessImpl create(CoroutineScope coroutineScope, String deviceId, Connection connection,
      ProtocolRouter protocolRouter,
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> deviceObjectMap) {
    // Holds no state; each call yields a new SamAccessImpl.
    return delegateFactory.get(coroutineScope, deviceId, connection, protocolRouter, deviceObjectMap);
  }

  public static Provider<SamAccessFactory> create(SamAccessImpl_Factory delegateFactory) {
    return InstanceFactory.create(new SamAccessFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SamAccessFactory> createFactoryProvider(
      SamAccessImpl_Factory delegateFactory) {
    return InstanceFactory.create(new SamAccessFactory_Impl(delegateFactory));
  }
}
