/*
 * Builds SamWriter objects from four values chosen per call plus two dependencies taken from
 * providers. get pulls a value from each provider at call time and passes all six values to
 * newInstance, which calls the SamWriter constructor. create is a static equivalent of the
 * constructor. newInstance can be called directly when all six values are already at hand.
 */
package com.galvemex.mobilecore.device.sam;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobilecore.device.sam.cache.SamCache;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SamWriter_Factory {
  private final Provider<SamRequestPayloadCreator> payloadCreatorProvider;

  private final Provider<SamRequestValidatorFactory> samRequestValidatorFactoryProvider;

  public SamWriter_Factory(Provider<SamRequestPayloadCreator> payloadCreatorProvider,
      Provider<SamRequestValidatorFactory> samRequestValidatorFactoryProvider) {
    this.payloadCreatorProvider = payloadCreatorProvider;
    this.samRequestValidatorFactoryProvider = samRequestValidatorFactoryProvider;
  }

  public SamWriter get(ProtocolRouter protocolRouter,
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> table, SamCache samCache,
      SamLogger samLogger) {
    // The providers are asked on every call, not once at construction. How those providers are
    // scoped therefore decides whether SamWriters share one payload creator and validator factory
    // or each get their own.
    return newInstance(protocolRouter, table, samCache, samLogger, payloadCreatorProvider.get(), samRequestValidatorFactoryProvider.get());
  }

  public static SamWriter_Factory create(Provider<SamRequestPayloadCreator> payloadCreatorProvider,
      Provider<SamRequestValidatorFactory> samRequestValidatorFactoryProvider) {
    return new SamWriter_Factory(payloadCreatorProvider, samRequestValidatorFactoryProvider);
  }

  public static SamWriter newInstance(ProtocolRouter protocolRouter,
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> table, SamCache samCache,
      SamLogger samLogger, SamRequestPayloadCreator payloadCreator,
      SamRequestValidatorFactory samRequestValidatorFactory) {
    // The argument order must match the SamWriter constructor: the four per-call values first,
    // then the payload creator, then the validator factory.
    return new SamWriter(protocolRouter, table, samCache, samLogger, payloadCreator, samRequestValidatorFactory);
  }
}
