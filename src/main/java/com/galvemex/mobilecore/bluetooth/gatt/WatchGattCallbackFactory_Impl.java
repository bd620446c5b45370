/*
 * Adapts WatchGattCallback_Factory to the WatchGattCallbackFactory interface and passes the
 * caller's CoroutineScope and BluetoothLogger straight to the delegate. The static create and
 * createFactoryProvider each build a fresh adapter and wrap it in an InstanceFactory, so the
 * returned provider yields that one adapter on every get().
 */
package com.galvemex.mobilecore.bluetooth.gatt;

import com.galvemex.mobilecore.bluetooth.BluetoothLogger;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class WatchGattCallbackFactory_Impl implements WatchGattCallbackFactory {
  private final WatchGattCallback_Factory delegateFactory;

  WatchGattCallbackFactory_Impl(WatchGattCallback_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WatchGattCallback create(CoroutineScope scope, BluetoothLogger bluetoothLogger) {
    return delegateFactory.get(scope, bluetoothLogger);
  }

  public static Provider<WatchGattCallbackFactory> create(WatchGattCallback_Factory delegateFactory) {
    return InstanceFactory.create(new WatchGattCallbackFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<WatchGattCallbackFactory> createFactoryProvider(
      WatchGattCallback_Factory delegateFactory) {
    return InstanceFactory.create(new WatchGattCallbackFactory_Impl(delegateFactory));
  }
}
