/*
 * Creates NotifierObjectCache objects without any dependencies. Each get call makes a fresh cache,
 * and create always returns a single factory instance.
 */
package com.galvemex.mobilecore.device.sam.cache;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotifierObjectCache_Factory implements Factory<NotifierObjectCache> {
  @Override
  public NotifierObjectCache get() {
    return newInstance();
  }

  public static NotifierObjectCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotifierObjectCache newInstance() {
    return new NotifierObjectCache();
  }

  // INSTANCE is built lazily when this holder class is first initialized, which the JVM performs
  // exactly once even under concurrent access.
  private static final class InstanceHolder {
    private static final NotifierObjectCache_Factory INSTANCE = new NotifierObjectCache_Factory();
  }
}
