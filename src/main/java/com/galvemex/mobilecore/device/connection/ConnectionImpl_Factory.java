/*
 * Builds ConnectionImpl objects by joining four arguments given on each call (scope, Bluetooth
 * device, protocol router, device) with seven dependencies held as providers.
 * ConnectionFactory_Impl.create reaches this class through get. On every call, get asks each
 * provider for a value and hands all eleven values to newInstance, which calls the ConnectionImpl
 * constructor. The constructor and create only store the providers, so no dependency is resolved
 * until get runs.
 */
package com.galvemex.mobilecore.device.connection;

import android.content.Context;

import com.galvemex.mobilecore.BimodalDeviceBlocking;
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothAdapter;
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice;
import com.galvemex.mobilecore.bluetooth.pairing.GalvemexPairingHandler;
import com.galvemex.mobilecore.device.DeviceImpl;
import com.galvemex.mobilecore.protocols.ProtocolRouter;
import com.galvemex.mobilecore.utils.Telemetry;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ConnectionImpl_Factory {
  /**
   * No provider is called here; each is called once per get. Whether repeated calls return the
   * same object or a new one depends on how the provider was bound.
   */
  private final Provider<GalvemexPairingHandler> galvemexPairingHandlerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GalvemexBluetoothAdapter> galvemexBluetoothAdapterProvider;

  private final Provider<Telemetry> telemetryProvider;

  private final Provider<BimodalDeviceBlocking> bimodalDeviceBlockingProvider;

  /**
   * This is passed on as a factory object, not a finished executor. Its create method, shown in
   * ConnectionOperationsExecutorFactory_Impl, needs a ProtocolRouter to produce an executor.
   */
  private final Provider<ConnectionOperationsExecutorFactory> connectionOperationsExecutorFactoryProvider;

  /**
   * This is also passed on as a factory. ConnectionLoggerFactory_Impl.create takes a name and
   * returns a ConnectionLogger.
   */
  private final Provider<ConnectionLoggerFactory> connectionLoggerFactoryProvider;

  public ConnectionImpl_Factory(Provider<GalvemexPairingHandler> galvemexPairingHandlerProvider,
      Provider<Context> contextProvider,
      Provider<GalvemexBluetoothAdapter> galvemexBluetoothAdapterProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<BimodalDeviceBlocking> bimodalDeviceBlockingProvider,
      Provider<ConnectionOperationsExecutorFactory> connectionOperationsExecutorFactoryProvider,
      Provider<ConnectionLoggerFactory> connectionLoggerFactoryProvider) {
    this.galvemexPairingHandlerProvider = galvemexPairingHandlerProvider;
    this.contextProvider = contextProvider;
    this.galvemexBluetoothAdapterProvider = galvemexBluetoothAdapterProvider;
    this.telemetryProvider = telemetryProvider;
    this.bimodalDeviceBlockingProvider = bimodalDeviceBlockingProvider;
    this.connectionOperationsExecutorFactoryProvider = connectionOperationsExecutorFactoryProvider;
    this.connectionLoggerFactoryProvider = connectionLoggerFactoryProvider;
  }

  /**
   * Calls get on all seven providers in field order and places their results after the four call
   * arguments. For example, two calls with different scopes produce two separate ConnectionImpl
   * objects, and each call does its own provider lookups.
   */
  public ConnectionImpl get(CoroutineScope scope, GalvemexBluetoothDevice btDevice,
      ProtocolRouter protocolRouter, DeviceImpl device) {
    return newInstance(scope, btDevice, protocolRouter, device, galvemexPairingHandlerProvider.get(), contextProvider.get(), galvemexBluetoothAdapterProvider.get(), telemetryProvider.get(), bimodalDeviceBlockingProvider.get(), connectionOperationsExecutorFactoryProvider.get(), connectionLoggerFactoryProvider.get());
  }

  /**
   * Works the same as the public constructor: it stores the providers without calling any of them.
   */
  public static ConnectionImpl_Factory create(Provider<GalvemexPairingHandler> galvemexPairingHandlerProvider,
      Provider<Context> contextProvider, Provider<GalvemexBluetoothAdapter> galvemexBluetoothAdapterProvider,
      Provider<Telemetry> telemetryProvider,
      Provider<BimodalDeviceBlocking> bimodalDeviceBlockingProvider,
      Provider<ConnectionOperationsExecutorFactory> connectionOperationsExecutorFactoryProvider,
      Provider<ConnectionLoggerFactory> connectionLoggerFactoryProvider) {
    return new ConnectionImpl_Factory(galvemexPairingHandlerProvider, contextProvider, galvemexBluetoothAdapterProvider, telemetryProvider, bimodalDeviceBlockingProvider, connectionOperationsExecutorFactoryProvider, connectionLoggerFactoryProvider);
  }

  /**
   * Takes every dependency directly, with no providers, so it can be called without a factory
   * instance. The arguments go to the ConnectionImpl constructor by position, so their order here
   * must match that constructor.
   */
  public static ConnectionImpl newInstance(CoroutineScope scope, GalvemexBluetoothDevice btDevice,
      ProtocolRouter protocolRouter, DeviceImpl device, GalvemexPairingHandler galvemexPairingHandler,
      Context context, GalvemexBluetoothAdapter galvemexBluetoothAdapter, Telemetry telemetry,
      BimodalDeviceBlocking bimodalDeviceBlocking,
      ConnectionOperationsExecutorFactory connectionOperationsExecutorFactory,
      ConnectionLoggerFactory connectionLoggerFactory) {
    return new ConnectionImpl(scope, btDevice, protocolRouter, device, galvemexPairingHandler, context, galvemexBluetoothAdapter, telemetry, bimodalDeviceBlocking, connectionOperationsExecutorFactory, connectionLoggerFactory);
  }
}
