/*
 * Supplies a BluetoothAdapter by taking a BluetoothManager from its provider and passing it to
 * AndroidBluetoothModule.provideBluetoothAdapter. Callers normally go through get(). The static
 * create and provideBluetoothAdapter methods let callers build the factory, or run the module
 * method directly with a manager they already hold.
 */
package com.galvemex.mobilecore.di;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidBluetoothModule_ProvideBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  private final AndroidBluetoothModule module;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  public AndroidBluetoothModule_ProvideBluetoothAdapterFactory(AndroidBluetoothModule module,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    this.module = module;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  @Override
  public BluetoothAdapter get() {
    // The manager is fetched anew on each call, and the module's result is returned as is, with no
    // null check here.
    return provideBluetoothAdapter(module, bluetoothManagerProvider.get());
  }

  public static AndroidBluetoothModule_ProvideBluetoothAdapterFactory create(
      AndroidBluetoothModule module, Provider<BluetoothManager> bluetoothManagerProvider) {
    return new AndroidBluetoothModule_ProvideBluetoothAdapterFactory(module, bluetoothManagerProvider);
  }

  public static BluetoothAdapter provideBluetoothAdapter(AndroidBluetoothModule instance,
      BluetoothManager bluetoothManager) {
    return instance.provideBluetoothAdapter(bluetoothManager);
  }
}
