/*
 * Implements WatchScanCallbackFactory by forwarding create() to WatchScanCallback_Factory.get(),
 * so the caller supplies the per-scan ProducerScope at call time instead of through injection.
 * Both static methods wrap one such implementation in an InstanceFactory, so every lookup through
 * that provider returns the same object.
 */
package com.galvemex.mobilecore.bluetooth.scan;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.channels.ProducerScope;

public final class WatchScanCallbackFactory_Impl implements WatchScanCallbackFactory {
  private final WatchScanCallback_Factory delegateFactory;

  WatchScanCallbackFactory_Impl(WatchScanCallback_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WatchScanCallback create(
      ProducerScope<? super GalvemexBluetoothAdvertisement> producerScope) {
    return delegateFactory.get(producerScope);
  }

  public static Provider<WatchScanCallbackFactory> create(
      WatchScanCallback_Factory delegateFactory) {
    return InstanceFactory.create(new WatchScanCallbackFactory_Impl(delegateFactory));
  }

  /**
   * Same as create(), but typed to Dagger's internal Provider interface.
   */
  public static dagger.internal.Provider<WatchScanCallbackFactory> createFactoryProvider(
      WatchScanCallback_Factory delegateFactory) {
    return InstanceFactory.create(new WatchScanCallbackFactory_Impl(delegateFactory));
  }
}
