/*
 * Assembles the ProtocolsFactories bundle from five injected per-protocol factories (HP,
 * notification, CRC32, fragmentation and frog). ProtocolRouter_Factory requests this bundle for
 * each router it builds. get resolves every provider and passes the results to newInstance, which
 * calls the ProtocolsFactories constructor.
 */
package com.galvemex.mobilecore.protocols;

import com.galvemex.mobilecore.protocols.fragmentation.FragmentationFactory;
import com.galvemex.mobilecore.protocols.frog.FrogFactory;
import com.galvemex.mobilecore.protocols.hp.HpFactory;
import com.galvemex.mobilecore.protocols.notification.NotificationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProtocolsFactories_Factory implements Factory<ProtocolsFactories> {
  private final Provider<HpFactory> hpProvider;

  private final Provider<NotificationFactory> notificationProvider;

  private final Provider<Crc32Factory> crc32Provider;

  private final Provider<FragmentationFactory> fragmentationProvider;

  private final Provider<FrogFactory> frogProvider;

  public ProtocolsFactories_Factory(Provider<HpFactory> hpProvider,
      Provider<NotificationFactory> notificationProvider, Provider<Crc32Factory> crc32Provider,
      Provider<FragmentationFactory> fragmentationProvider, Provider<FrogFactory> frogProvider) {
    this.hpProvider = hpProvider;
    this.notificationProvider = notificationProvider;
    this.crc32Provider = crc32Provider;
    this.fragmentationProvider = fragmentationProvider;
    this.frogProvider = frogProvider;
  }

  @Override
  public ProtocolsFactories get() {
    // All five providers are resolved on every get, in the constructor's parameter order. Because
    // no result is cached here, each call builds a new bundle.
    return newInstance(hpProvider.get(), notificationProvider.get(), crc32Provider.get(), fragmentationProvider.get(), frogProvider.get());
  }

  public static ProtocolsFactories_Factory create(Provider<HpFactory> hpProvider,
      Provider<NotificationFactory> notificationProvider, Provider<Crc32Factory> crc32Provider,
      Provider<FragmentationFactory> fragmentationProvider, Provider<FrogFactory> frogProvider) {
    return new ProtocolsFactories_Factory(hpProvider, notificationProvider, crc32Provider, fragmentationProvider, frogProvider);
  }

  /**
   * The argument order must match the ProtocolsFactories constructor exactly. Swapping two
   * factories would only type-check if their types matched, so keep names aligned with positions.
   */
  public static ProtocolsFactories newInstance(HpFactory hp, NotificationFactory notification,
      Crc32Factory crc32, FragmentationFactory fragmentation, FrogFactory frog) {
    return new ProtocolsFactories(hp, notification, crc32, fragmentation, frog);
  }
}
