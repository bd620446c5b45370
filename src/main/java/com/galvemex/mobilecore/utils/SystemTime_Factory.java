/*
 * Supplies a new SystemTime on each get; create returns the single factory held in InstanceHolder,
 * which the JVM initializes on first access.
 */
package com.galvemex.mobilecore.utils;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SystemTime_Factory implements Factory<SystemTime> {
  @Override
  public SystemTime get() {
    return newInstance();
  }

  public static SystemTime_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemTime newInstance() {
    return new SystemTime();
  }

  private static final class InstanceHolder {
    private static final SystemTime_Factory INSTANCE = new SystemTime_Factory();
  }
}
