package com.galvemex.mobilecore.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.galvemex.mobilecore.bluetooth.gatt.GattDeviceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Has no no-argument get(), because the coroutine scope and discovered device must come from the
 * caller; GalvemexBluetoothDeviceFactory_Impl supplies them.
 */
public final class GalvemexBluetoothDevice_Factory {
  private final Provider<GalvemexBluetoothAdapter> galvemexBluetoothAdapterProvider;

  private final Provider<GattDeviceFactory> gattDeviceFactoryProvider;

  public GalvemexBluetoothDevice_Factory(
      Provider<GalvemexBluetoothAdapter> galvemexBluetoothAdapterProvider,
      Provider<GattDeviceFactory> gattDeviceFactoryProvider) {
    this.galvemexBluetoothAdapterProvider = galvemexBluetoothAdapterProvider;
    this.gattDeviceFactoryProvider = gattDeviceFactoryProvider;
  }

  /**
   * Caller arguments come first, then the provided adapter and GATT factory, matching the
   * GalvemexBluetoothDevice constructor order. Every call builds a new device.
   */
  public GalvemexBluetoothDevice get(CoroutineScope scope, BluetoothDevice discoveredDevice) {
    return newInstance(scope, discoveredDevice, galvemexBluetoothAdapterProvider.get(), gattDeviceFactoryProvider.get());
  }

  public static GalvemexBluetoothDevice_Factory create(
      Provider<GalvemexBluetoothAdapter> galvemexBluetoothAdapterProvider,
      Provider<GattDeviceFactory> gattDeviceFactoryProvider) {
    return new GalvemexBluetoothDevice_Factory(galvemexBluetoothAdapterProvider, gattDeviceFactoryProvider);
  }

  public static GalvemexBluetoothDevice newInstance(CoroutineScope scope,
      BluetoothDevice discoveredDevice, GalvemexBluetoothAdapter galvemexBluetoothAdapter,
      GattDeviceFactory gattDeviceFactory) {
    return new GalvemexBluetoothDevice(scope, discoveredDevice, galvemexBluetoothAdapter, gattDeviceFactory);
  }
}
