/*
 * Adapts MemoryAccessImpl_Factory to the MemoryAccessFactory interface. Callers pass the device
 * id, router and connection, and the delegate adds a logger factory taken from its own provider.
 * Both static methods wrap one new adapter in an InstanceFactory, so every get() on that provider
 * returns the same adapter.
 */
package com.galvemex.mobilecore.device.memory;

import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MemoryAccessFactory_Impl implements MemoryAccessFactory {
  private final MemoryAccessImpl_Factory delegateFactory;

  MemoryAccessFactory_Impl(MemoryAccessImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MemoryAccessImpl create(String deviceId, ProtocolRouter protocolRouter,
      Connection connection) {
    // No state is kept here; each call builds a new MemoryAccessImpl through the delegate.
    return delegateFactory.get(deviceId, protocolRouter, connection);
  }

  public static Provider<MemoryAccessFactory> create(MemoryAccessImpl_Factory delegateFactory) {
    return InstanceFactory.create(new MemoryAccessFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MemoryAccessFactory> createFactoryProvider(
      MemoryAccessImpl_Factory delegateFactory) {
    return InstanceFactory.create(new MemoryAccessFactory_Impl(delegateFactory));
  }
}
