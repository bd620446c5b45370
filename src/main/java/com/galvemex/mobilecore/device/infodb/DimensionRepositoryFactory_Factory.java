/*
 * Supplies DimensionRepositoryFactory objects, which need no dependencies. create returns one
 * shared factory held by a nested holder class, while each get builds a new
 * DimensionRepositoryFactory.
 */
package com.galvemex.mobilecore.device.infodb;

import dagger.internal.Factory;

public final class DimensionRepositoryFactory_Factory implements Factory<DimensionRepositoryFactory> {
  @Override
  public DimensionRepositoryFactory get() {
    return newInstance();
  }

  public static DimensionRepositoryFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DimensionRepositoryFactory newInstance() {
    return new DimensionRepositoryFactory();
  }

  /**
   * The JVM initializes this nested class once, on its first access from create, so INSTANCE is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DimensionRepositoryFactory_Factory INSTANCE = new DimensionRepositoryFactory_Factory();
  }
}
