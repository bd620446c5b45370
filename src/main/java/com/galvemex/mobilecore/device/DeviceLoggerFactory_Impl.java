/*
 * Adapts DeviceLogger_Factory to the DeviceLoggerFactory interface: create takes only a device
 * name, and the delegate supplies the Logger. Both static methods wrap a new adapter in an
 * InstanceFactory, giving a provider that returns that single adapter every time.
 */
package com.galvemex.mobilecore.device;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeviceLoggerFactory_Impl implements DeviceLoggerFactory {
  private final DeviceLogger_Factory delegateFactory;

  DeviceLoggerFactory_Impl(DeviceLogger_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeviceLogger create(String deviceName) {
    return delegateFactory.get(deviceName);
  }

  public static Provider<DeviceLoggerFactory> create(DeviceLogger_Factory delegateFactory) {
    return InstanceFactory.create(new DeviceLoggerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DeviceLoggerFactory> createFactoryProvider(
      DeviceLogger_Factory delegateFactory) {
    return InstanceFactory.create(new DeviceLoggerFactory_Impl(delegateFactory));
  }
}
