/*
 * Adapts a FragmentationAccessImpl_Factory to the FragmentationAccessFactory interface, so callers
 * can build a FragmentationAccessImpl from three runtime values while the delegate fills in the
 * logger factory. Both static methods wrap one new adapter in a Dagger InstanceFactory, so every
 * get on the returned provider hands back that same adapter.
 */
package com.galvemex.mobilecore.device.fragmentation;

import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FragmentationAccessFactory_Impl implements FragmentationAccessFactory {
  private final FragmentationAccessImpl_Factory delegateFactory;

  FragmentationAccessFactory_Impl(FragmentationAccessImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FragmentationAccessImpl create(String id, ProtocolRouter protocolRouter,
      Connection connection) {
    // Passes the arguments through unchanged; the delegate adds the injected logger factory before
    // constructing.
    return delegateFactory.get(id, protocolRouter, connection);
  }

  public static Provider<FragmentationAccessFactory> create(
      FragmentationAccessImpl_Factory delegateFactory) {
    return InstanceFactory.create(new FragmentationAccessFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FragmentationAccessFactory> createFactoryProvider(
      FragmentationAccessImpl_Factory delegateFactory) {
    return InstanceFactory.create(new FragmentationAccessFactory_Impl(delegateFactory));
  }
}
