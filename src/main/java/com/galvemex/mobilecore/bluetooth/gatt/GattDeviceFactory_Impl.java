/*
 * Adapts GattDevice_Factory to the GattDeviceFactory interface: create forwards the caller's
 * CoroutineScope and BluetoothDevice to the delegate, which adds the injected dependencies. Both
 * static methods wrap one new adapter in an InstanceFactory and differ only in their declared
 * Provider type.
 */
package com.galvemex.mobilecore.bluetooth.gatt;

import android.bluetooth.BluetoothDevice;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GattDeviceFactory_Impl implements GattDeviceFactory {
  private final GattDevice_Factory delegateFactory;

  GattDeviceFactory_Impl(GattDevice_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GattDevice create(CoroutineScope scope, BluetoothDevice device) {
    return delegateFactory.get(scope, device);
  }

  public static Provider<GattDeviceFactory> create(GattDevice_Factory delegateFactory) {
    return InstanceFactory.create(new GattDeviceFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<GattDeviceFactory> createFactoryProvider(
      GattDevice_Factory delegateFactory) {
    return InstanceFactory.create(new GattDeviceFactory_Impl(delegateFactory));
  }
}
