/*
 * Builds FragmentationAccessImpl objects by combining per-call values (id, protocol router,
 * connection) with a FragmentationLoggerFactory taken from an injected provider. get resolves the
 * provider and defers to newInstance, which holds the only constructor call, so the static method
 * can also be used directly when a logger factory is already at hand.
 */
package com.galvemex.mobilecore.device.fragmentation;

import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import javax.inject.Provider;

public final class FragmentationAccessImpl_Factory {
  /**
   * Read on every get call, so this provider's scope decides whether access objects share one
   * logger factory.
   */
  private final Provider<FragmentationLoggerFactory> fragmentationLoggerFactoryProvider;

  public FragmentationAccessImpl_Factory(
      Provider<FragmentationLoggerFactory> fragmentationLoggerFactoryProvider) {
    this.fragmentationLoggerFactoryProvider = fragmentationLoggerFactoryProvider;
  }

  public FragmentationAccessImpl get(String id, ProtocolRouter protocolRouter,
      Connection connection) {
    return newInstance(id, protocolRouter, connection, fragmentationLoggerFactoryProvider.get());
  }

  public static FragmentationAccessImpl_Factory create(
      Provider<FragmentationLoggerFactory> fragmentationLoggerFactoryProvider) {
    return new FragmentationAccessImpl_Factory(fragmentationLoggerFactoryProvider);
  }

  public static FragmentationAccessImpl newInstance(String id, ProtocolRouter protocolRouter,
      Connection connection, FragmentationLoggerFactory fragmentationLoggerFactory) {
    return new FragmentationAccessImpl(id, protocolRouter, connection, fragmentationLoggerFactory);
  }
}
