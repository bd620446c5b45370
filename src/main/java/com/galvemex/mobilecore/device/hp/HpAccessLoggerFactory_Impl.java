/*
 * Presents HpAccessLogger_Factory as an HpAccessLoggerFactory, so an HpAccessLogger can be made
 * from just an id while the Logger comes from the delegate's provider. The static helpers return
 * providers that always hand out this one adapter.
 */
package com.galvemex.mobilecore.device.hp;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HpAccessLoggerFactory_Impl implements HpAccessLoggerFactory {
  private final HpAccessLogger_Factory delegateFactory;

  HpAccessLoggerFactory_Impl(HpAccessLogger_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HpAccessLogger create(String id) {
    // Returns a new HpAccessLogger per call, even for a repeated id.
    return delegateFactory.get(id);
  }

  public static Provider<HpAccessLoggerFactory> create(HpAccessLogger_Factory delegateFactory) {
    return InstanceFactory.create(new HpAccessLoggerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HpAccessLoggerFactory> createFactoryProvider(
      HpAccessLogger_Factory delegateFactory) {
    return InstanceFactory.create(new HpAccessLoggerFactory_Impl(delegateFactory));
  }
}
