/*
 * Adapts Hp_Factory to the HpFactory interface, forwarding the parent scope and debugId from each
 * create call straight to the delegate, which needs no injected dependencies.
 */
package com.galvemex.mobilecore.protocols.hp;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class HpFactory_Impl implements HpFactory {
  private final Hp_Factory delegateFactory;

  HpFactory_Impl(Hp_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public Hp create(CoroutineScope parentContext, int debugId) {
    return delegateFactory.get(parentContext, debugId);
  }

  /**
   * Each static method wraps one new adapter in an InstanceFactory, whose get returns that same
   * adapter every time.
   */
  public static Provider<HpFactory> create(Hp_Factory delegateFactory) {
    return InstanceFactory.create(new HpFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HpFactory> createFactoryProvider(
      Hp_Factory delegateFactory) {
    return InstanceFactory.create(new HpFactory_Impl(delegateFactory));
  }
}
