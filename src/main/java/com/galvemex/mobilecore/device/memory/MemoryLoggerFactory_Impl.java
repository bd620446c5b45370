/*
 * Exposes MemoryLogger_Factory through the MemoryLoggerFactory interface, passing the device id
 * and group on unchanged. The two static methods differ only in the provider type they declare.
 * Each wraps one fresh adapter in an InstanceFactory, which returns it on every get().
 */
package com.galvemex.mobilecore.device.memory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MemoryLoggerFactory_Impl implements MemoryLoggerFactory {
  private final MemoryLogger_Factory delegateFactory;

  MemoryLoggerFactory_Impl(MemoryLogger_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MemoryLogger create(String deviceId, String deviceGroup) {
    return delegateFactory.get(deviceId, deviceGroup);
  }

  public static Provider<MemoryLoggerFactory> create(MemoryLogger_Factory delegateFactory) {
    return InstanceFactory.create(new MemoryLoggerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<MemoryLoggerFactory> createFactoryProvider(
      MemoryLogger_Factory delegateFactory) {
    return InstanceFactory.create(new MemoryLoggerFactory_Impl(delegateFactory));
  }
}
