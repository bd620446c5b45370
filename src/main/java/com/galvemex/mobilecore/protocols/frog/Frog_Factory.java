/*
 * Builds Frog instances from a caller-supplied coroutine scope and device plus a FrogLoggerFactory
 * drawn from the injected provider; FrogFactory_Impl reaches this through get.
 */
package com.galvemex.mobilecore.protocols.frog;

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class Frog_Factory {
  private final Provider<FrogLoggerFactory> frogLoggerFactoryProvider;

  public Frog_Factory(Provider<FrogLoggerFactory> frogLoggerFactoryProvider) {
    this.frogLoggerFactoryProvider = frogLoggerFactoryProvider;
  }

  /**
   * deviceAddress is a GalvemexBluetoothDevice passed unchanged to the Frog constructor, and the
   * logger factory provider is read anew on each call.
   */
  public Frog get(CoroutineScope coroutineScope, GalvemexBluetoothDevice deviceAddress) {
    return newInstance(coroutineScope, deviceAddress, frogLoggerFactoryProvider.get());
  }

  public static Frog_Factory create(Provider<FrogLoggerFactory> frogLoggerFactoryProvider) {
    return new Frog_Factory(frogLoggerFactoryProvider);
  }

  public static Frog newInstance(CoroutineScope coroutineScope, GalvemexBluetoothDevice deviceAddress,
      FrogLoggerFactory frogLoggerFactory) {
    return new Frog(coroutineScope, deviceAddress, frogLoggerFactory);
  }
}
