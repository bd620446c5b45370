/*
 * Implements ConnectionLoggerFactory by forwarding create(name) to ConnectionLogger_Factory.get.
 * That method combines the name with a Logger from its provider. The static methods wrap one new
 * adapter in an InstanceFactory, which returns that adapter on every get.
 */
package com.galvemex.mobilecore.device.connection;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ConnectionLoggerFactory_Impl implements ConnectionLoggerFactory {
  private final ConnectionLogger_Factory delegateFactory;

  ConnectionLoggerFactory_Impl(ConnectionLogger_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConnectionLogger create(String name) {
    // The name is passed through unchanged; this method does no checking or defaulting.
    return delegateFactory.get(name);
  }

  public static Provider<ConnectionLoggerFactory> create(ConnectionLogger_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectionLoggerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConnectionLoggerFactory> createFactoryProvider(
      ConnectionLogger_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectionLoggerFactory_Impl(delegateFactory));
  }
}
