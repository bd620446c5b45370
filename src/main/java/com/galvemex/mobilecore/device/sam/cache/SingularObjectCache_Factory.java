/*
 * Produces SingularObjectCache objects with no constructor arguments: get makes a new one each
 * time, and create returns one shared factory.
 */
package com.galvemex.mobilecore.device.sam.cache;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SingularObjectCache_Factory implements Factory<SingularObjectCache> {
  @Override
  public SingularObjectCache get() {
    return newInstance();
  }

  public static SingularObjectCache_Factory create() {
    // Repeated create calls return the identical factory object, because it is held in a static
    // final field of the nested holder class.
    return InstanceHolder.INSTANCE;
  }

  public static SingularObjectCache newInstance() {
    return new SingularObjectCache();
  }

  private static final class InstanceHolder {
    private static final SingularObjectCache_Factory INSTANCE = new SingularObjectCache_Factory();
  }
}
