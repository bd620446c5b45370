/*
 * Lets callers obtain SamLogger objects through SamLoggerFactory by giving a device id and group,
 * which are forwarded unchanged to SamLogger_Factory. Both static methods wrap one new adapter in
 * an InstanceFactory, so the provider always returns that single adapter.
 */
package com.galvemex.mobilecore.device.sam;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SamLoggerFactory_Impl implements SamLoggerFactory {
  private final SamLogger_Factory delegateFactory;

  SamLoggerFactory_Impl(SamLogger_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SamLogger create(String deviceId, String deviceGroup) {
    return delegateFactory.get(deviceId, deviceGroup);
  }

  public static Provider<SamLoggerFactory> create(SamLogger_Factory delegateFactory) {
    return InstanceFactory.create(new SamLoggerFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SamLoggerFactory> createFactoryProvider(
      SamLogger_Factory delegateFactory) {
    return InstanceFactory.create(new SamLoggerFactory_Impl(delegateFactory));
  }
}
