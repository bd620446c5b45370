/*
 * Dagger Factory that builds a GalvemexBluetoothAdapter from three injected dependencies: a
 * Context, the platform BluetoothAdapter and a CoroutineScope. The constructor only stores the
 * providers, and they are read only inside get(), so nothing is resolved until an adapter is
 * requested.
 */
package com.galvemex.mobilecore.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class GalvemexBluetoothAdapter_Factory implements Factory<GalvemexBluetoothAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<BluetoothAdapter> adapterProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public GalvemexBluetoothAdapter_Factory(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> adapterProvider, Provider<CoroutineScope> scopeProvider) {
    this.contextProvider = contextProvider;
    this.adapterProvider = adapterProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public GalvemexBluetoothAdapter get() {
    // Each get() reads all three providers in constructor order and builds a new adapter, so any
    // sharing of one instance is left to whatever wraps this factory.
    return newInstance(contextProvider.get(), adapterProvider.get(), scopeProvider.get());
  }

  public static GalvemexBluetoothAdapter_Factory create(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> adapterProvider, Provider<CoroutineScope> scopeProvider) {
    return new GalvemexBluetoothAdapter_Factory(contextProvider, adapterProvider, scopeProvider);
  }

  public static GalvemexBluetoothAdapter newInstance(Context context, BluetoothAdapter adapter,
      CoroutineScope scope) {
    return new GalvemexBluetoothAdapter(context, adapter, scope);
  }
}
