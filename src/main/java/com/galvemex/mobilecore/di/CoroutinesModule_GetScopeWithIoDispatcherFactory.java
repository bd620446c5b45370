/*
 * Builds a CoroutineScope from a Job and a dispatcher, each taken from its own provider, through
 * CoroutinesModule.getScopeWithIoDispatcher. Which dispatcher arrives is decided by the provider
 * passed to create; this class forwards it unchanged, and the module's result must be non-null.
 */
package com.galvemex.mobilecore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class CoroutinesModule_GetScopeWithIoDispatcherFactory implements Factory<CoroutineScope> {
  private final CoroutinesModule module;

  private final Provider<Job> masterJobProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CoroutinesModule_GetScopeWithIoDispatcherFactory(CoroutinesModule module,
      Provider<Job> masterJobProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.masterJobProvider = masterJobProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    // Both providers are queried on every call, job first and then dispatcher, so whether
    // successive scopes share one Job depends on how the Job provider is bound.
    return getScopeWithIoDispatcher(module, masterJobProvider.get(), ioDispatcherProvider.get());
  }

  public static CoroutinesModule_GetScopeWithIoDispatcherFactory create(CoroutinesModule module,
      Provider<Job> masterJobProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CoroutinesModule_GetScopeWithIoDispatcherFactory(module, masterJobProvider, ioDispatcherProvider);
  }

  public static CoroutineScope getScopeWithIoDispatcher(CoroutinesModule instance, Job masterJob,
      CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.getScopeWithIoDispatcher(masterJob, ioDispatcher));
  }
}
