/*
 * Adapts HpAccessImpl_Factory to the HpAccessFactory interface: create takes the id, protocol
 * router and connection known at runtime, and the delegate adds the HpAccessLoggerFactory from its
 * provider. Both static helpers wrap a single adapter in an InstanceFactory, so the provider they
 * return gives the same adapter on each get.
 */
package com.galvemex.mobilecore.device.hp;

import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HpAccessFactory_Impl implements HpAccessFactory {
  private final HpAccessImpl_Factory delegateFactory;

  HpAccessFactory_Impl(HpAccessImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HpAccessImpl create(String id, ProtocolRouter protocolRouter, Connection connection) {
    // No arguments are checked or altered here.
    return delegateFactory.get(id, protocolRouter, connection);
  }

  public static Provider<HpAccessFactory> create(HpAccessImpl_Factory delegateFactory) {
    return InstanceFactory.create(new HpAccessFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HpAccessFactory> createFactoryProvider(
      HpAccessImpl_Factory delegateFactory) {
    return InstanceFactory.create(new HpAccessFactory_Impl(delegateFactory));
  }
}
