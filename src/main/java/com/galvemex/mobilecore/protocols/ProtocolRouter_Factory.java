/*
 * Builds a ProtocolRouter by combining caller-supplied values (scope, device, left-device PDU
 * limits) with two injected dependencies: the ProtocolsFactories bundle and the
 * ProtocolRouterLoggerFactory. ProtocolRouterFactory_Impl calls get, which resolves both providers
 * at that moment and then hands everything to newInstance.
 */
package com.galvemex.mobilecore.protocols;

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice;
import com.galvemex.mobilecore.device.infodb.HpMaxPdus;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProtocolRouter_Factory {
  private final Provider<ProtocolsFactories> protocolsFactoriesProvider;

  private final Provider<ProtocolRouterLoggerFactory> loggerFactoryProvider;

  public ProtocolRouter_Factory(Provider<ProtocolsFactories> protocolsFactoriesProvider,
      Provider<ProtocolRouterLoggerFactory> loggerFactoryProvider) {
    this.protocolsFactoriesProvider = protocolsFactoriesProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  public ProtocolRouter get(CoroutineScope scope, GalvemexBluetoothDevice device,
      HpMaxPdus hpPdusSupportedByLeftDevice) {
    // Both providers are queried once per router, in argument order: ProtocolsFactories first,
    // then the logger factory. Their scoping decides whether routers share those objects.
    return newInstance(scope, device, hpPdusSupportedByLeftDevice, protocolsFactoriesProvider.get(), loggerFactoryProvider.get());
  }

  public static ProtocolRouter_Factory create(
      Provider<ProtocolsFactories> protocolsFactoriesProvider,
      Provider<ProtocolRouterLoggerFactory> loggerFactoryProvider) {
    return new ProtocolRouter_Factory(protocolsFactoriesProvider, loggerFactoryProvider);
  }

  /**
   * Direct constructor call that bypasses the providers, so callers must supply already-built
   * dependencies.
   */
  public static ProtocolRouter newInstance(CoroutineScope scope, GalvemexBluetoothDevice device,
      HpMaxPdus hpPdusSupportedByLeftDevice, ProtocolsFactories protocolsFactories,
      ProtocolRouterLoggerFactory loggerFactory) {
    return new ProtocolRouter(scope, device, hpPdusSupportedByLeftDevice, protocolsFactories, loggerFactory);
  }
}
