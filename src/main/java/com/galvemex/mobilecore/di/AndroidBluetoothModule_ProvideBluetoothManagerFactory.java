/*
 * Supplies a BluetoothManager by pulling a Context from its provider and handing it to
 * AndroidBluetoothModule.provideBluetoothManager. The factory holds only the module and the
 * context provider, so every get() repeats that call instead of caching a manager.
 */
package com.galvemex.mobilecore.di;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidBluetoothModule_ProvideBluetoothManagerFactory implements Factory<BluetoothManager> {
  private final AndroidBluetoothModule module;

  private final Provider<Context> contextProvider;

  public AndroidBluetoothModule_ProvideBluetoothManagerFactory(AndroidBluetoothModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothManager get() {
    return provideBluetoothManager(module, contextProvider.get());
  }

  public static AndroidBluetoothModule_ProvideBluetoothManagerFactory create(
      AndroidBluetoothModule module, Provider<Context> contextProvider) {
    return new AndroidBluetoothModule_ProvideBluetoothManagerFactory(module, contextProvider);
  }

  public static BluetoothManager provideBluetoothManager(AndroidBluetoothModule instance,
      Context context) {
    // Unlike the dispatcher and preference providers, this result passes through without a
    // checkNotNullFromProvides check.
    return instance.provideBluetoothManager(context);
  }
}
