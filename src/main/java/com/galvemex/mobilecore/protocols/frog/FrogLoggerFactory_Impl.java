/*
 * Adapts FrogLogger_Factory to the FrogLoggerFactory interface: create takes the device from the
 * caller, and the delegate adds a Logger from its provider.
 */
package com.galvemex.mobilecore.protocols.frog;

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FrogLoggerFactory_Impl implements FrogLoggerFactory {
  private final FrogLogger_Factory delegateFactory;

  FrogLoggerFactory_Impl(FrogLogger_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FrogLogger create(GalvemexBluetoothDevice bluetoothPeripheral) {
    return delegateFactory.get(bluetoothPeripheral);
  }

  /**
   * Wraps a single adapter in an InstanceFactory, so the provider hands out that one adapter on
   * every get; createFactoryProvider does the same but returns the dagger.internal Provider type.
   */
  public static Provider<FrogLoggerFactory> create(FrogLogger_Factory delegateFactory) {
    return InstanceFactory.create(new FrogLoggerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FrogLoggerFactory> createFactoryProvider(
      FrogLogger_Factory delegateFactory) {
    return InstanceFactory.create(new FrogLoggerFactory_Impl(delegateFactory));
  }
}
