/*
 * Adapts BluetoothLogger_Factory to the BluetoothLoggerFactory interface, so callers pass a
 * BluetoothDevice at creation time while the Logger still comes from injection. Both static
 * methods wrap one new adapter in an InstanceFactory, so every get() on the result returns that
 * same adapter.
 */
package com.galvemex.mobilecore.bluetooth;

import android.bluetooth.BluetoothDevice;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BluetoothLoggerFactory_Impl implements BluetoothLoggerFactory {
  private final BluetoothLogger_Factory delegateFactory;

  BluetoothLoggerFactory_Impl(BluetoothLogger_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public BluetoothLogger create(BluetoothDevice device) {
    return delegateFactory.get(device);
  }

  public static Provider<BluetoothLoggerFactory> create(BluetoothLogger_Factory delegateFactory) {
    return InstanceFactory.create(new BluetoothLoggerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<BluetoothLoggerFactory> createFactoryProvider(
      BluetoothLogger_Factory delegateFactory) {
    return InstanceFactory.create(new BluetoothLoggerFactory_Impl(delegateFactory));
  }
}
