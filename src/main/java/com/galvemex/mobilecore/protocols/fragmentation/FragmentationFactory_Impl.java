/*
 * Adapts Fragmentation_Factory to the FragmentationFactory interface, passing through a coroutine
 * scope and the shared flow of Result-wrapped descrambled UByteArray messages. Both static methods
 * wrap one adapter in an InstanceFactory, so injectors receive that same adapter object.
 */
package com.galvemex.mobilecore.protocols.fragmentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Result;
import kotlin.UByteArray;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FragmentationFactory_Impl implements FragmentationFactory {
  private final Fragmentation_Factory delegateFactory;

  FragmentationFactory_Impl(Fragmentation_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public Fragmentation create(CoroutineScope scope,
      MutableSharedFlow<Result<UByteArray>> descrambledMessages) {
    // The scope and flow are handed over unchanged, and each call yields a newly constructed
    // Fragmentation.
    return delegateFactory.get(scope, descrambledMessages);
  }

  public static Provider<FragmentationFactory> create(Fragmentation_Factory delegateFactory) {
    return InstanceFactory.create(new FragmentationFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FragmentationFactory> createFactoryProvider(
      Fragmentation_Factory delegateFactory) {
    return InstanceFactory.create(new FragmentationFactory_Impl(delegateFactory));
  }
}
