/*
 * Builds HpAccessImpl objects from three per-call values plus an HpAccessLoggerFactory resolved
 * from the injected provider. get does the resolving and passes everything to newInstance, which
 * performs the constructor call and can be used on its own when the logger factory is already
 * available.
 */
package com.galvemex.mobilecore.device.hp;

import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import javax.inject.Provider;

public final class HpAccessImpl_Factory {
  /**
   * Resolved anew on each get; the provider's scope decides whether access objects share one
   * logger factory.
   */
  private final Provider<HpAccessLoggerFactory> hpAccessLoggerFactoryProvider;

  public HpAccessImpl_Factory(Provider<HpAccessLoggerFactory> hpAccessLoggerFactoryProvider) {
    this.hpAccessLoggerFactoryProvider = hpAccessLoggerFactoryProvider;
  }

  public HpAccessImpl get(String id, ProtocolRouter protocolRouter, Connection connection) {
    return newInstance(id, protocolRouter, connection, hpAccessLoggerFactoryProvider.get());
  }

  public static HpAccessImpl_Factory create(
      Provider<HpAccessLoggerFactory> hpAccessLoggerFactoryProvider) {
    return new HpAccessImpl_Factory(hpAccessLoggerFactoryProvider);
  }

  public static HpAccessImpl newInstance(String id, ProtocolRouter protocolRouter,
      Connection connection, HpAccessLoggerFactory hpAccessLoggerFactory) {
    return new HpAccessImpl(id, protocolRouter, connection, hpAccessLoggerFactory);
  }
}
