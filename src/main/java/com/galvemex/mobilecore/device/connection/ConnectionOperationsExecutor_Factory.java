/*
 * Builds ConnectionOperationsExecutor objects from a ProtocolRouter given on each call and a
 * SamRequestPayloadCreator taken from a provider. The get method is the path used by
 * ConnectionOperationsExecutorFactory_Impl. The static newInstance takes both values directly and
 * calls the constructor.
 */
package com.galvemex.mobilecore.device.connection;

import com.galvemex.mobilecore.device.sam.SamRequestPayloadCreator;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import javax.inject.Provider;

public final class ConnectionOperationsExecutor_Factory {
  private final Provider<SamRequestPayloadCreator> payloadCreatorProvider;

  public ConnectionOperationsExecutor_Factory(
      Provider<SamRequestPayloadCreator> payloadCreatorProvider) {
    this.payloadCreatorProvider = payloadCreatorProvider;
  }

  public ConnectionOperationsExecutor get(ProtocolRouter protocolRouter) {
    // Calls the payload creator provider again on each call. Whether executors share one creator
    // therefore depends on how that provider is bound.
    return newInstance(protocolRouter, payloadCreatorProvider.get());
  }

  public static ConnectionOperationsExecutor_Factory create(
      Provider<SamRequestPayloadCreator> payloadCreatorProvider) {
    return new ConnectionOperationsExecutor_Factory(payloadCreatorProvider);
  }

  /**
   * The constructor's argument order is the router first, then the payload creator.
   */
  public static ConnectionOperationsExecutor newInstance(ProtocolRouter protocolRouter,
      SamRequestPayloadCreator payloadCreator) {
    return new ConnectionOperationsExecutor(protocolRouter, payloadCreator);
  }
}
