/*
 * Adapts Crc32_Factory to the Crc32Factory interface, so a caller supplies only a coroutine scope
 * and receives a new Crc32 built by the delegate. Both static methods wrap one adapter in a Dagger
 * InstanceFactory, which hands that same adapter to every injection point.
 */
package com.galvemex.mobilecore.protocols;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class Crc32Factory_Impl implements Crc32Factory {
  private final Crc32_Factory delegateFactory;

  Crc32Factory_Impl(Crc32_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public Crc32 create(CoroutineScope scope) {
    // The scope is forwarded untouched, and the delegate constructs a fresh Crc32 on every call.
    return delegateFactory.get(scope);
  }

  public static Provider<Crc32Factory> create(Crc32_Factory delegateFactory) {
    return InstanceFactory.create(new Crc32Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<Crc32Factory> createFactoryProvider(
      Crc32_Factory delegateFactory) {
    return InstanceFactory.create(new Crc32Factory_Impl(delegateFactory));
  }
}
