/*
 * Exposes FragmentationLogger_Factory through the FragmentationLoggerFactory interface, so callers
 * create a FragmentationLogger from just an id while the Logger comes from the delegate's
 * provider. The static methods return providers that always yield this one adapter instance.
 */
package com.galvemex.mobilecore.device.fragmentation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FragmentationLoggerFactory_Impl implements FragmentationLoggerFactory {
  private final FragmentationLogger_Factory delegateFactory;

  FragmentationLoggerFactory_Impl(FragmentationLogger_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FragmentationLogger create(String id) {
    // Each call builds a new logger, even when the same id is passed twice.
    return delegateFactory.get(id);
  }

  public static Provider<FragmentationLoggerFactory> create(
      FragmentationLogger_Factory delegateFactory) {
    return InstanceFactory.create(new FragmentationLoggerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FragmentationLoggerFactory> createFactoryProvider(
      FragmentationLogger_Factory delegateFactory) {
    return InstanceFactory.create(new FragmentationLoggerFactory_Impl(delegateFactory));
  }
}
