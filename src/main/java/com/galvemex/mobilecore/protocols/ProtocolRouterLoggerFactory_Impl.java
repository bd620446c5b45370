/*
 * Adapts ProtocolRouterLogger_Factory to the ProtocolRouterLoggerFactory interface, so a caller
 * passes only the device and the delegate supplies the Logger. Both static methods wrap one
 * adapter instance in an InstanceFactory, so every request receives that same adapter.
 */
package com.galvemex.mobilecore.protocols;

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProtocolRouterLoggerFactory_Impl implements ProtocolRouterLoggerFactory {
  private final ProtocolRouterLogger_Factory delegateFactory;

  ProtocolRouterLoggerFactory_Impl(ProtocolRouterLogger_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProtocolRouterLogger create(GalvemexBluetoothDevice device) {
    // Each call creates a separate ProtocolRouterLogger for the given device.
    return delegateFactory.get(device);
  }

  public static Provider<ProtocolRouterLoggerFactory> create(
      ProtocolRouterLogger_Factory delegateFactory) {
    return InstanceFactory.create(new ProtocolRouterLoggerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ProtocolRouterLoggerFactory> createFactoryProvider(
      ProtocolRouterLogger_Factory delegateFactory) {
    return InstanceFactory.create(new ProtocolRouterLoggerFactory_Impl(delegateFactory));
  }
}
