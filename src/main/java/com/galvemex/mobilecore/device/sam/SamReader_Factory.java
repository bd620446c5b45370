/*
 * Creates SamReader objects by combining four values supplied on each call with a
 * SamRequestPayloadCreator and a SamRequestValidatorFactory taken from providers. The reader is
 * handed the validator factory, not a validator, together with the same StateFlow and logger the
 * caller passed in. newInstance lets a caller supply both injected pieces directly.
 */
package com.galvemex.mobilecore.device.sam;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobilecore.device.sam.cache.SamCache;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class SamReader_Factory {
  /**
   * If this provider is a bare SamRequestPayloadCreator_Factory, each reader gets its own creator,
   * because that factory's get() constructs a new one on every call.
   */
  private final Provider<SamRequestPayloadCreator> payloadCreatorProvider;

  private final Provider<SamRequestValidatorFactory> samRequestValidatorFactoryProvider;

  public SamReader_Factory(Provider<SamRequestPayloadCreator> payloadCreatorProvider,
      Provider<SamRequestValidatorFactory> samRequestValidatorFactoryProvider) {
    this.payloadCreatorProvider = payloadCreatorProvider;
    this.samRequestValidatorFactoryProvider = samRequestValidatorFactoryProvider;
  }

  public SamReader get(ProtocolRouter protocolRouter,
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> deviceObjectMap,
      SamCache samCache, SamLogger samLogger) {
    // The providers are resolved left to right on each call: the payload creator first, then the
    // validator factory. If the first one throws, the second is never asked.
    return newInstance(protocolRouter, deviceObjectMap, samCache, samLogger, payloadCreatorProvider.get(), samRequestValidatorFactoryProvider.get());
  }

  public static SamReader_Factory create(Provider<SamRequestPayloadCreator> payloadCreatorProvider,
      Provider<SamRequestValidatorFactory> samRequestValidatorFactoryProvider) {
    return new SamReader_Factory(payloadCreatorProvider, samRequestValidatorFactoryProvider);
  }

  public static SamReader newInstance(ProtocolRouter protocolRouter,
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> deviceObjectMap,
      SamCache samCache, SamLogger samLogger, SamRequestPayloadCreator payloadCreator,
      SamRequestValidatorFactory samRequestValidatorFactory) {
    return new SamReader(protocolRouter, deviceObjectMap, samCache, samLogger, payloadCreator, samRequestValidatorFactory);
  }
}
