/*
 * Builds GalvemexBluetoothAdvertisementProcessor objects from a mix of caller-supplied and
 * injected values. The caller passes the scope, the advertisement flow, the client id and the
 * manufacturer identifier list to get(). The queue, info repository, unpaired operations factory,
 * discovery logger and bimodal blocking come from providers held in fields. It does not implement
 * Factory because its get() needs those runtime arguments, and
 * BluetoothAdvertisementProcessorFactory_Impl exposes it to callers through create.
 */
package com.galvemex.mobilecore.discovery;

import com.galvemex.mobilecore.BimodalDeviceBlocking;
import com.galvemex.mobilecore.bluetooth.scan.GalvemexBluetoothAdvertisement;
import com.galvemex.mobilecore.device.UnpairedOperationsFactory;
import com.galvemex.mobilecore.device.infodb.InfoAccessRepository;
import com.galvemex.mobilecore.utils.PriorityQueue;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class GalvemexBluetoothAdvertisementProcessor_Factory {
  /**
   * This provider is called once for each processor built, so whether processors share a
   * PendingDevice queue depends on how it is bound, not on this class.
   */
  private final Provider<PriorityQueue<GalvemexBluetoothAdvertisementProcessor.PendingDevice>> queueProvider;

  private final Provider<InfoAccessRepository> infoAccessRepositoryProvider;

  private final Provider<UnpairedOperationsFactory> unpairedOperationsFactoryProvider;

  private final Provider<DiscoveryLogger> discoveryLoggerProvider;

  private final Provider<BimodalDeviceBlocking> bimodalDeviceBlockingProvider;

  public GalvemexBluetoothAdvertisementProcessor_Factory(
      Provider<PriorityQueue<GalvemexBluetoothAdvertisementProcessor.PendingDevice>> queueProvider,
      Provider<InfoAccessRepository> infoAccessRepositoryProvider,
      Provider<UnpairedOperationsFactory> unpairedOperationsFactoryProvider,
      Provider<DiscoveryLogger> discoveryLoggerProvider,
      Provider<BimodalDeviceBlocking> bimodalDeviceBlockingProvider) {
    this.queueProvider = queueProvider;
    this.infoAccessRepositoryProvider = infoAccessRepositoryProvider;
    this.unpairedOperationsFactoryProvider = unpairedOperationsFactoryProvider;
    this.discoveryLoggerProvider = discoveryLoggerProvider;
    this.bimodalDeviceBlockingProvider = bimodalDeviceBlockingProvider;
  }

  public GalvemexBluetoothAdvertisementProcessor get(CoroutineScope scope,
      Flow<GalvemexBluetoothAdvertisement> input, int coreAppClientId,
      List<String> manufacturerIdentifiers) {
    // Runtime arguments are passed through unchanged in the order received, followed by one lookup
    // per provider; no argument is validated, so a null list or flow reaches the constructor as
    // is.
    return newInstance(scope, input, coreAppClientId, manufacturerIdentifiers, queueProvider.get(), infoAccessRepositoryProvider.get(), unpairedOperationsFactoryProvider.get(), discoveryLoggerProvider.get(), bimodalDeviceBlockingProvider.get());
  }

  public static GalvemexBluetoothAdvertisementProcessor_Factory create(
      Provider<PriorityQueue<GalvemexBluetoothAdvertisementProcessor.PendingDevice>> queueProvider,
      Provider<InfoAccessRepository> infoAccessRepositoryProvider,
      Provider<UnpairedOperationsFactory> unpairedOperationsFactoryProvider,
      Provider<DiscoveryLogger> discoveryLoggerProvider,
      Provider<BimodalDeviceBlocking> bimodalDeviceBlockingProvider) {
    return new GalvemexBluetoothAdvertisementProcessor_Factory(queueProvider, infoAccessRepositoryProvider, unpairedOperationsFactoryProvider, discoveryLoggerProvider, bimodalDeviceBlockingProvider);
  }

  /**
   * Parameter order matches the processor constructor, with the four runtime values first and then
   * the five injected ones, so any change to that constructor must be mirrored here and in get().
   */
  public static GalvemexBluetoothAdvertisementProcessor newInstance(CoroutineScope scope,
      Flow<GalvemexBluetoothAdvertisement> input, int coreAppClientId,
      List<String> manufacturerIdentifiers,
      PriorityQueue<GalvemexBluetoothAdvertisementProcessor.PendingDevice> queue,
      InfoAccessRepository infoAccessRepository, UnpairedOperationsFactory unpairedOperationsFactory,
      DiscoveryLogger discoveryLogger, BimodalDeviceBlocking bimodalDeviceBlocking) {
    return new GalvemexBluetoothAdvertisementProcessor(scope, input, coreAppClientId, manufacturerIdentifiers, queue, infoAccessRepository, unpairedOperationsFactory, discoveryLogger, bimodalDeviceBlocking);
  }
}
