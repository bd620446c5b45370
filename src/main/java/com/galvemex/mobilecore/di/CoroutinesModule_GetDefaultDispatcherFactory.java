/*
 * Supplies the default CoroutineDispatcher from CoroutinesModule and needs no other dependencies;
 * get() and the static getDefaultDispatcher both reach the same module method.
 */
package com.galvemex.mobilecore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_GetDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutinesModule module;

  public CoroutinesModule_GetDefaultDispatcherFactory(CoroutinesModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return getDefaultDispatcher(module);
  }

  public static CoroutinesModule_GetDefaultDispatcherFactory create(CoroutinesModule module) {
    return new CoroutinesModule_GetDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher getDefaultDispatcher(CoroutinesModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null dispatcher.
    return Preconditions.checkNotNullFromProvides(instance.getDefaultDispatcher());
  }
}
