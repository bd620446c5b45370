/*
 * Dagger Factory that assembles a PairingService from six injected dependencies: the pairing
 * handler, a PairingLogger, the concrete DiscoveryServiceImpl and DeviceRepositoryImpl, a Job and
 * a CoroutineDispatcher. The constructor only stores providers. get resolves them all at call time
 * and hands them to newInstance, the single place the PairingService constructor is called.
 */
package com.galvemex.mobilecore.bluetooth.pairing;

import com.galvemex.mobilecore.device.repository.DeviceRepositoryImpl;
import com.galvemex.mobilecore.discovery.DiscoveryServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

public final class PairingService_Factory implements Factory<PairingService> {
  private final Provider<GalvemexPairingHandler> galvemexPairingHandlerProvider;

  private final Provider<PairingLogger> pairingLoggerProvider;

  /**
   * Depends on the implementation classes rather than interfaces, so the graph must be able to
   * provide DiscoveryServiceImpl and DeviceRepositoryImpl themselves.
   */
  private final Provider<DiscoveryServiceImpl> discoveryServiceProvider;

  private final Provider<DeviceRepositoryImpl> deviceRepositoryImplProvider;

  private final Provider<Job> masterJobProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public PairingService_Factory(Provider<GalvemexPairingHandler> galvemexPairingHandlerProvider,
      Provider<PairingLogger> pairingLoggerProvider,
      Provider<DiscoveryServiceImpl> discoveryServiceProvider,
      Provider<DeviceRepositoryImpl> deviceRepositoryImplProvider, Provider<Job> masterJobProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.galvemexPairingHandlerProvider = galvemexPairingHandlerProvider;
    this.pairingLoggerProvider = pairingLoggerProvider;
    this.discoveryServiceProvider = discoveryServiceProvider;
    this.deviceRepositoryImplProvider = deviceRepositoryImplProvider;
    this.masterJobProvider = masterJobProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PairingService get() {
    // Providers are read in the same order as the constructor parameters, and a new PairingService
    // is created on every get(), so sharing one service is left to whatever wraps this factory.
    return newInstance(galvemexPairingHandlerProvider.get(), pairingLoggerProvider.get(), discoveryServiceProvider.get(), deviceRepositoryImplProvider.get(), masterJobProvider.get(), ioDispatcherProvider.get());
  }

  public static PairingService_Factory create(
      Provider<GalvemexPairingHandler> galvemexPairingHandlerProvider,
      Provider<PairingLogger> pairingLoggerProvider,
      Provider<DiscoveryServiceImpl> discoveryServiceProvider,
      Provider<DeviceRepositoryImpl> deviceRepositoryImplProvider, Provider<Job> masterJobProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PairingService_Factory(galvemexPairingHandlerProvider, pairingLoggerProvider, discoveryServiceProvider, deviceRepositoryImplProvider, masterJobProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold all six values build a PairingService without any providers.
   */
  public static PairingService newInstance(GalvemexPairingHandler galvemexPairingHandler,
      PairingLogger pairingLogger, DiscoveryServiceImpl discoveryService,
      DeviceRepositoryImpl deviceRepositoryImpl, Job masterJob,
      CoroutineDispatcher ioDispatcher) {
    return new PairingService(galvemexPairingHandler, pairingLogger, discoveryService, deviceRepositoryImpl, masterJob, ioDispatcher);
  }
}
