/*
 * Adapts ProtocolRouter_Factory to the ProtocolRouterFactory interface. Callers pass only the
 * per-use values (scope, device and the left device's PDU limits), and the delegate adds the
 * injected dependencies itself. Both static methods wrap a single adapter in an InstanceFactory, a
 * provider that returns that same adapter on every request.
 */
package com.galvemex.mobilecore.protocols;

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice;
import com.galvemex.mobilecore.device.infodb.HpMaxPdus;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProtocolRouterFactory_Impl implements ProtocolRouterFactory {
  private final ProtocolRouter_Factory delegateFactory;

  ProtocolRouterFactory_Impl(ProtocolRouter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProtocolRouter create(CoroutineScope scope, GalvemexBluetoothDevice device,
      HpMaxPdus hpPdusSupportedByLeftDevice) {
    // The three arguments pass through unchanged and in the same order, and each call yields a
    // newly constructed ProtocolRouter.
    return delegateFactory.get(scope, device, hpPdusSupportedByLeftDevice);
  }

  public static Provider<ProtocolRouterFactory> create(ProtocolRouter_Factory delegateFactory) {
    return InstanceFactory.create(new ProtocolRouterFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProtocolRouterFactory> createFactoryProvider(
      ProtocolRouter_Factory delegateFactory) {
    return InstanceFactory.create(new ProtocolRouterFactory_Impl(delegateFactory));
  }
}
