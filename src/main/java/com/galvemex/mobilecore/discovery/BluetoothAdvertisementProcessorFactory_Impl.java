/*
 * Implements BluetoothAdvertisementProcessorFactory by forwarding four runtime arguments to
 * GalvemexBluetoothAdvertisementProcessor_Factory, which adds the remaining dependencies from its
 * providers. Both static creators wrap one new instance in InstanceFactory, so every get() on the
 * returned provider hands back that same factory object.
 */
package com.galvemex.mobilecore.discovery;

import com.galvemex.mobilecore.bluetooth.scan.GalvemexBluetoothAdvertisement;

import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class BluetoothAdvertisementProcessorFactory_Impl implements BluetoothAdvertisementProcessorFactory {
  private final GalvemexBluetoothAdvertisementProcessor_Factory delegateFactory;

  BluetoothAdvertisementProcessorFactory_Impl(
      GalvemexBluetoothAdvertisementProcessor_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GalvemexBluetoothAdvertisementProcessor create(CoroutineScope scope,
      Flow<GalvemexBluetoothAdvertisement> input, int coreAppClientId,
      List<String> manufacturerIdentifiers) {
    // Each create call builds a new processor; the scope, flow, client id and identifier list come
    // from the caller, not from injection.
    return delegateFactory.get(scope, input, coreAppClientId, manufacturerIdentifiers);
  }

  public static Provider<BluetoothAdvertisementProcessorFactory> create(
      GalvemexBluetoothAdvertisementProcessor_Factory delegateFactory) {
    return InstanceFactory.create(new BluetoothAdvertisementProcessorFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, typed as dagger.internal.Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<BluetoothAdvertisementProcessorFactory> createFactoryProvider(
      GalvemexBluetoothAdvertisementProcessor_Factory delegateFactory) {
    return InstanceFactory.create(new BluetoothAdvertisementProcessorFactory_Impl(delegateFactory));
  }
}
