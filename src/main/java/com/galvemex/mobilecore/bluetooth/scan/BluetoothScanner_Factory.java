/*
 * Supplies BluetoothScanner instances to Dagger. create() only stores the two providers, and
 * nothing is resolved until get(). get() then takes the adapter wrapper and the scan-callback
 * factory from their providers and hands both to newInstance(), which calls the constructor.
 */
package com.galvemex.mobilecore.bluetooth.scan;

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothScanner_Factory implements Factory<BluetoothScanner> {
  private final Provider<GalvemexBluetoothAdapter> galvemexBluetoothAdapterProvider;

  private final Provider<WatchScanCallbackFactory> watchScanCallbackFactoryProvider;

  public BluetoothScanner_Factory(Provider<GalvemexBluetoothAdapter> galvemexBluetoothAdapterProvider,
      Provider<WatchScanCallbackFactory> watchScanCallbackFactoryProvider) {
    this.galvemexBluetoothAdapterProvider = galvemexBluetoothAdapterProvider;
    this.watchScanCallbackFactoryProvider = watchScanCallbackFactoryProvider;
  }

  @Override
  public BluetoothScanner get() {
    // Both providers are queried on every call, so unless they are scoped elsewhere, each scanner
    // may get its own adapter wrapper and callback factory.
    return newInstance(galvemexBluetoothAdapterProvider.get(), watchScanCallbackFactoryProvider.get());
  }

  public static BluetoothScanner_Factory create(
      Provider<GalvemexBluetoothAdapter> galvemexBluetoothAdapterProvider,
      Provider<WatchScanCallbackFactory> watchScanCallbackFactoryProvider) {
    return new BluetoothScanner_Factory(galvemexBluetoothAdapterProvider, watchScanCallbackFactoryProvider);
  }

  public static BluetoothScanner newInstance(GalvemexBluetoothAdapter galvemexBluetoothAdapter,
      WatchScanCallbackFactory watchScanCallbackFactory) {
    return new BluetoothScanner(galvemexBluetoothAdapter, watchScanCallbackFactory);
  }
}
