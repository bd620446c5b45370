/*
 * Supplies ArrayObjectCache objects, which take no dependencies: get returns a new cache on every
 * call, while create always returns one shared factory.
 */
package com.galvemex.mobilecore.device.sam.cache;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArrayObjectCache_Factory implements Factory<ArrayObjectCache> {
  @Override
  public ArrayObjectCache get() {
    return newInstance();
  }

  public static ArrayObjectCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArrayObjectCache newInstance() {
    return new ArrayObjectCache();
  }

  // The holder defers building the shared factory until create first reads INSTANCE, relying on
  // JVM class initialization to run that only once.
  private static final class InstanceHolder {
    private static final ArrayObjectCache_Factory INSTANCE = new ArrayObjectCache_Factory();
  }
}
