/*
 * Builds MemoryAccessImpl objects from three values the caller supplies plus a MemoryLoggerFactory
 * taken from an injected provider. get() resolves the provider on each call and hands everything
 * to newInstance, the only place that calls the constructor.
 */
package com.galvemex.mobilecore.device.memory;

import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import javax.inject.Provider;

public final class MemoryAccessImpl_Factory {
  private final Provider<MemoryLoggerFactory> memoryLoggerFactoryProvider;

  public MemoryAccessImpl_Factory(Provider<MemoryLoggerFactory> memoryLoggerFactoryProvider) {
    this.memoryLoggerFactoryProvider = memoryLoggerFactoryProvider;
  }

  public MemoryAccessImpl get(String deviceId, ProtocolRouter protocolRouter,
      Connection connection) {
    // The logger factory is fetched on every call, so whether instances share one depends on how
    // the provider is bound.
    return newInstance(deviceId, protocolRouter, connection, memoryLoggerFactoryProvider.get());
  }

  public static MemoryAccessImpl_Factory create(
      Provider<MemoryLoggerFactory> memoryLoggerFactoryProvider) {
    return new MemoryAccessImpl_Factory(memoryLoggerFactoryProvider);
  }

  public static MemoryAccessImpl newInstance(String deviceId, ProtocolRouter protocolRouter,
      Connection connection, MemoryLoggerFactory memoryLoggerFactory) {
    return new MemoryAccessImpl(deviceId, protocolRouter, connection, memoryLoggerFactory);
  }
}
