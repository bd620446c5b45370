/*
 * Implements ConnectionOperationsExecutorFactory by forwarding create(protocolRouter) to
 * ConnectionOperationsExecutor_Factory.get, which adds a SamRequestPayloadCreator. Each static
 * method builds one new adapter and wraps it in an InstanceFactory, so every get on the returned
 * provider yields that single adapter.
 */
package com.galvemex.mobilecore.device.connection;

import com.galvemex.mobilecore.protocols.ProtocolRouter;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ConnectionOperationsExecutorFactory_Impl implements ConnectionOperationsExecutorFactory {
  private final ConnectionOperationsExecutor_Factory delegateFactory;

  ConnectionOperationsExecutorFactory_Impl(
      ConnectionOperationsExecutor_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConnectionOperationsExecutor create(ProtocolRouter protocolRouter) {
    // The router is passed straight through. The adapter holds no state beyond the delegate, so
    // repeated calls differ only in the executors they return.
    return delegateFactory.get(protocolRouter);
  }

  public static Provider<ConnectionOperationsExecutorFactory> create(
      ConnectionOperationsExecutor_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectionOperationsExecutorFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConnectionOperationsExecutorFactory> createFactoryProvider(
      ConnectionOperationsExecutor_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectionOperationsExecutorFactory_Impl(delegateFactory));
  }
}
