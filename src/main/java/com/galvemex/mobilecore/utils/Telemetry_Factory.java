/*
 * Builds Telemetry from a SystemTime obtained through the injected provider; get asks the provider
 * anew on each call, newInstance lets callers pass a SystemTime directly, and create is equivalent
 * to the public constructor.
 */
package com.galvemex.mobilecore.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Telemetry_Factory implements Factory<Telemetry> {
  private final Provider<SystemTime> systemTimeProvider;

  public Telemetry_Factory(Provider<SystemTime> systemTimeProvider) {
    this.systemTimeProvider = systemTimeProvider;
  }

  @Override
  public Telemetry get() {
    return newInstance(systemTimeProvider.get());
  }

  public static Telemetry_Factory create(Provider<SystemTime> systemTimeProvider) {
    return new Telemetry_Factory(systemTimeProvider);
  }

  public static Telemetry newInstance(SystemTime systemTime) {
    return new Telemetry(systemTime);
  }
}
