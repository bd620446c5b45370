/*
 * Adapts a ConnectionImpl_Factory to the ConnectionFactory interface. Callers pass the four
 * per-connection arguments to create, which forwards them unchanged to the delegate's get, where
 * the remaining dependencies are filled in. Each static method builds one new adapter and wraps it
 * in an InstanceFactory, whose get returns that same adapter every time.
 */
package com.galvemex.mobilecore.device.connection;

import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice;
import com.galvemex.mobilecore.device.DeviceImpl;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ConnectionFactory_Impl implements ConnectionFactory {
  private final ConnectionImpl_Factory delegateFactory;

  ConnectionFactory_Impl(ConnectionImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConnectionImpl create(CoroutineScope scope, GalvemexBluetoothDevice device,
      ProtocolRouter protocolRouter, DeviceImpl device2) {
    // The order matters: device is the Bluetooth device and device2 is the DeviceImpl, matching
    // the btDevice and device parameters of get.
    return delegateFactory.get(scope, device, protocolRouter, device2);
  }

  public static Provider<ConnectionFactory> create(ConnectionImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectionFactory_Impl(delegateFactory));
  }

  /**
   * This does the same as create above but is typed as dagger.internal.Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<ConnectionFactory> createFactoryProvider(
      ConnectionImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ConnectionFactory_Impl(delegateFactory));
  }
}
