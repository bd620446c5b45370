/*
 * Supplies the IO CoroutineDispatcher from CoroutinesModule; it has no inputs besides the module,
 * and each get() calls the module again.
 */
package com.galvemex.mobilecore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutinesModule_GetIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutinesModule module;

  public CoroutinesModule_GetIoDispatcherFactory(CoroutinesModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return getIoDispatcher(module);
  }

  public static CoroutinesModule_GetIoDispatcherFactory create(CoroutinesModule module) {
    return new CoroutinesModule_GetIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher getIoDispatcher(CoroutinesModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching the code
    // that injects the dispatcher.
    return Preconditions.checkNotNullFromProvides(instance.getIoDispatcher());
  }
}
