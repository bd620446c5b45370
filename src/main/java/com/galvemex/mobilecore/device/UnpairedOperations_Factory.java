/*
 * Produces UnpairedOperations for a single Bluetooth device handle, combining it with a coroutine
 * scope, a PairingService, a ProtocolRouterFactory and a GalvemexBluetoothDeviceFactory taken from
 * providers. Unlike DeviceImpl_Factory, it needs no stored device record or info collection, so
 * the Bluetooth handle is its only per-call input. The get method resolves the providers and hands
 * everything to newInstance, which calls the constructor.
 */
package com.galvemex.mobilecore.device;

import android.bluetooth.BluetoothDevice;

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDeviceFactory;
import com.galvemex.mobilecore.bluetooth.pairing.PairingService;
import com.galvemex.mobilecore.protocols.ProtocolRouterFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UnpairedOperations_Factory {
  /**
   * Held as providers so that each get resolves them at call time. The constructor calls none of
   * them.
   */
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<PairingService> pairingServiceProvider;

  private final Provider<ProtocolRouterFactory> protocolRouterFactoryProvider;

  private final Provider<GalvemexBluetoothDeviceFactory> galvemexBluetoothDeviceFactoryProvider;

  public UnpairedOperations_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<PairingService> pairingServiceProvider,
      Provider<ProtocolRouterFactory> protocolRouterFactoryProvider,
      Provider<GalvemexBluetoothDeviceFactory> galvemexBluetoothDeviceFactoryProvider) {
    this.scopeProvider = scopeProvider;
    this.pairingServiceProvider = pairingServiceProvider;
    this.protocolRouterFactoryProvider = protocolRouterFactoryProvider;
    this.galvemexBluetoothDeviceFactoryProvider = galvemexBluetoothDeviceFactoryProvider;
  }

  /**
   * Resolves all four providers on each call and passes their values after the device handle. An
   * exception from any provider propagates, and no object is built.
   */
  public UnpairedOperations get(BluetoothDevice       bluetoothDevice) {
    return newInstance(bluetoothDevice, scopeProvider.get(), pairingServiceProvider.get(), protocolRouterFactoryProvider.get(), galvemexBluetoothDeviceFactoryProvider.get());
  }

  public static UnpairedOperations_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<PairingService> pairingServiceProvider,
      Provider<ProtocolRouterFactory> protocolRouterFactoryProvider,
      Provider<GalvemexBluetoothDeviceFactory> galvemexBluetoothDeviceFactoryProvider) {
    return new UnpairedOperations_Factory(scopeProvider, pairingServiceProvider, protocolRouterFactoryProvider, galvemexBluetoothDeviceFactoryProvider);
  }

  /**
   * Builds the object directly from already resolved values. The order is device first, then
   * scope, pairing service, router factory and Bluetooth device factory, which matches the
   * UnpairedOperations constructor call below.
   */
  public static UnpairedOperations newInstance(BluetoothDevice       bluetoothDevice,
      CoroutineScope scope, PairingService pairingService,
      ProtocolRouterFactory protocolRouterFactory,
      GalvemexBluetoothDeviceFactory galvemexBluetoothDeviceFactory) {
    return new UnpairedOperations(bluetoothDevice, scope, pairingService, protocolRouterFactory, galvemexBluetoothDeviceFactory);
  }
}
