/*
 * Lets callers build UnpairedOperations for a Bluetooth device by passing only that device, while
 * the delegate UnpairedOperations_Factory supplies the scope, pairing service and factories. The
 * two static methods differ only in the Provider type they return. Each wraps one new adapter that
 * the provider then always returns.
 */
package com.galvemex.mobilecore.device;

import android.bluetooth.BluetoothDevice;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UnpairedOperationsFactory_Impl implements UnpairedOperationsFactory {
  private final UnpairedOperations_Factory delegateFactory;

  UnpairedOperationsFactory_Impl(UnpairedOperations_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UnpairedOperations create(BluetoothDevice bluetoothDevice) {
    return delegateFactory.get(bluetoothDevice);
  }

  public static Provider<UnpairedOperationsFactory> create(
      UnpairedOperations_Factory delegateFactory) {
    return InstanceFactory.create(new UnpairedOperationsFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UnpairedOperationsFactory> createFactoryProvider(
      UnpairedOperations_Factory delegateFactory) {
    return InstanceFactory.create(new UnpairedOperationsFactory_Impl(delegateFactory));
  }
}
