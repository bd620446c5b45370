/*
 * Exposes GalvemexBluetoothDevice_Factory through the GalvemexBluetoothDeviceFactory interface.
 * Callers supply the coroutine scope and the discovered BluetoothDevice, while the adapter and the
 * GATT factory come from injection.
 */
package com.galvemex.mobilecore.bluetooth;

import android.bluetooth.BluetoothDevice;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GalvemexBluetoothDeviceFactory_Impl implements GalvemexBluetoothDeviceFactory {
  private final GalvemexBluetoothDevice_Factory delegateFactory;

  GalvemexBluetoothDeviceFactory_Impl(GalvemexBluetoothDevice_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GalvemexBluetoothDevice create(CoroutineScope scope, BluetoothDevice discoveredDevice) {
    // Passes both caller arguments through unchanged and in the same order; the delegate adds its
    // provided dependencies and builds a new device on each call.
    return delegateFactory.get(scope, discoveredDevice);
  }

  public static Provider<GalvemexBluetoothDeviceFactory> create(
      GalvemexBluetoothDevice_Factory delegateFactory) {
    return InstanceFactory.create(new GalvemexBluetoothDeviceFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<GalvemexBluetoothDeviceFactory> createFactoryProvider(
      GalvemexBluetoothDevice_Factory delegateFactory) {
    return InstanceFactory.create(new GalvemexBluetoothDeviceFactory_Impl(delegateFactory));
  }
}
