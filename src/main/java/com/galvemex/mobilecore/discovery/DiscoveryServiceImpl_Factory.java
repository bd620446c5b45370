/*
 * Constructs DiscoveryServiceImpl from five dependencies, each held as a provider: a coroutine
 * scope, a Context, a BluetoothScanner, the advertisement processor factory and a DiscoveryLogger.
 * get() resolves all five and passes them to newInstance, which calls the constructor in the same
 * parameter order. The processor factory is injected as an object rather than a processor, because
 * processors need runtime arguments that only its create method accepts.
 */
package com.galvemex.mobilecore.discovery;

import android.content.Context;

import com.galvemex.mobilecore.bluetooth.scan.BluetoothScanner;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DiscoveryServiceImpl_Factory implements Factory<DiscoveryServiceImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BluetoothScanner> bluetoothScannerProvider;

  private final Provider<BluetoothAdvertisementProcessorFactory> advertisementProcessorFactoryProvider;

  private final Provider<DiscoveryLogger> discoveryLoggerProvider;

  public DiscoveryServiceImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<Context> contextProvider, Provider<BluetoothScanner> bluetoothScannerProvider,
      Provider<BluetoothAdvertisementProcessorFactory> advertisementProcessorFactoryProvider,
      Provider<DiscoveryLogger> discoveryLoggerProvider) {
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
    this.bluetoothScannerProvider = bluetoothScannerProvider;
    this.advertisementProcessorFactoryProvider = advertisementProcessorFactoryProvider;
    this.discoveryLoggerProvider = discoveryLoggerProvider;
  }

  @Override
  public DiscoveryServiceImpl get() {
    // Providers are queried left to right on every call; a failure in an earlier one, such as the
    // scope, prevents the later lookups and the constructor call.
    return newInstance(scopeProvider.get(), contextProvider.get(), bluetoothScannerProvider.get(), advertisementProcessorFactoryProvider.get(), discoveryLoggerProvider.get());
  }

  public static DiscoveryServiceImpl_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<Context> contextProvider, Provider<BluetoothScanner> bluetoothScannerProvider,
      Provider<BluetoothAdvertisementProcessorFactory> advertisementProcessorFactoryProvider,
      Provider<DiscoveryLogger> discoveryLoggerProvider) {
    return new DiscoveryServiceImpl_Factory(scopeProvider, contextProvider, bluetoothScannerProvider, advertisementProcessorFactoryProvider, discoveryLoggerProvider);
  }

  /**
   * Accepts ready values, so code that already holds the dependencies can skip the providers
   * entirely.
   */
  public static DiscoveryServiceImpl newInstance(CoroutineScope scope, Context context,
      BluetoothScanner bluetoothScanner, BluetoothAdvertisementProcessorFactory advertisementProcessorFactory,
      DiscoveryLogger discoveryLogger) {
    return new DiscoveryServiceImpl(scope, context, bluetoothScanner, advertisementProcessorFactory, discoveryLogger);
  }
}
