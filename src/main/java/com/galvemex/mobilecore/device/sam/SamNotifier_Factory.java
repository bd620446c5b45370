/*
 * Builds SamNotifier objects from eight values the caller supplies and a Job obtained from the
 * injected provider. get() appends that Job as the last constructor argument; newInstance lets a
 * caller supply the Job directly.
 */
package com.galvemex.mobilecore.device.sam;

import com.galvemex.communicationtypes.generated.DeviceObjectId;
import com.galvemex.mobilecore.device.connection.Connection;
import com.galvemex.mobilecore.device.sam.cache.SamCache;
import com.galvemex.mobilecore.protocols.ProtocolRouter;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

public final class SamNotifier_Factory {
  /**
   * This is the only injected dependency; every other constructor argument comes from the caller
   * when the notifier is created.
   */
  private final Provider<Job> masterJobProvider;

  public SamNotifier_Factory(Provider<Job> masterJobProvider) {
    this.masterJobProvider = masterJobProvider;
  }

  public SamNotifier get(CoroutineScope coroutineScope, ProtocolRouter protocolRouter,
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> deviceObjectMap,
      Connection connection, SamReader samReader, SamWriter samWriter, SamCache samCache,
      SamLogger samLogger) {
    // The Job is resolved on each call, so whether several notifiers share one Job depends on the
    // provider's binding. The coroutineScope passed in is a separate value and is not derived from
    // the Job here.
    return newInstance(coroutineScope, protocolRouter, deviceObjectMap, connection, samReader, samWriter, samCache, samLogger, masterJobProvider.get());
  }

  public static SamNotifier_Factory create(Provider<Job> masterJobProvider) {
    return new SamNotifier_Factory(masterJobProvider);
  }

  /**
   * Parameter order mirrors the SamNotifier constructor, with masterJob last. Keep the two in step
   * when either one changes.
   */
  public static SamNotifier newInstance(CoroutineScope coroutineScope,
      ProtocolRouter protocolRouter,
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> deviceObjectMap,
      Connection connection, SamReader samReader, SamWriter samWriter, SamCache samCache,
      SamLogger samLogger, Job masterJob) {
    return new SamNotifier(coroutineScope, protocolRouter, deviceObjectMap, connection, samReader, samWriter, samCache, samLogger, masterJob);
  }
}
