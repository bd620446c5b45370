/*
 * Exposes SamRequestValidator_Factory through SamRequestValidatorFactory, so code holding the
 * object-information StateFlow and a SamLogger can get a validator without touching the delegate.
 * Both arguments pass through unchanged. Both static methods wrap one adapter in an
 * InstanceFactory, whose get() returns that same adapter every time.
 */
package com.galvemex.mobilecore.device.sam;

import com.galvemex.communicationtypes.generated.DeviceObjectId;

import dagger.internal.InstanceFactory;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class SamRequestValidatorFactory_Impl implements SamRequestValidatorFactory {
  private final SamRequestValidator_Factory delegateFactory;

  SamRequestValidatorFactory_Impl(SamRequestValidator_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SamRequestValidator create(
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> deviceObjectMap,
      SamLogger samLogger) {
    // Each call returns a new SamRequestValidator; no validator is cached or shared here.
    return delegateFactory.get(deviceObjectMap, samLogger);
  }

  public static Provider<SamRequestValidatorFactory> create(
      SamRequestValidator_Factory delegateFactory) {
    return InstanceFactory.create(new SamRequestValidatorFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SamRequestValidatorFactory> createFactoryProvider(
      SamRequestValidator_Factory delegateFactory) {
    return InstanceFactory.create(new SamRequestValidatorFactory_Impl(delegateFactory));
  }
}
