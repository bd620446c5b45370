/*
 * Adapts Frog_Factory to the FrogFactory interface, so callers supply the coroutine scope and
 * device on each call while the delegate adds the injected logger factory.
 */
package com.galvemex.mobilecore.protocols.frog;

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class FrogFactory_Impl implements FrogFactory {
  private final Frog_Factory delegateFactory;

  FrogFactory_Impl(Frog_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public Frog create(CoroutineScope coroutineScope, GalvemexBluetoothDevice galvemexBluetoothDevice) {
    return delegateFactory.get(coroutineScope, galvemexBluetoothDevice);
  }

  /**
   * Both static methods wrap one new adapter in an InstanceFactory, so every get on the returned
   * provider yields that same adapter; they differ only in the Provider type returned.
   */
  public static Provider<FrogFactory> create(Frog_Factory delegateFactory) {
    return InstanceFactory.create(new FrogFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FrogFactory> createFactoryProvider(
      Frog_Factory delegateFactory) {
    return InstanceFactory.create(new FrogFactory_Impl(delegateFactory));
  }
}
