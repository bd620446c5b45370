/*
 * Builds SamRequestValidator objects purely from the two arguments of each call. It holds no
 * providers or fields, so create() returning a new factory each time makes no difference to the
 * validators produced, and get() and newInstance give identical results for the same inputs.
 */
package com.galvemex.mobilecore.device.sam;

import com.galvemex.communicationtypes.generated.DeviceObjectId;

import java.util.Map;

import kotlinx.coroutines.flow.StateFlow;

public final class SamRequestValidator_Factory {
  public SamRequestValidator_Factory() {
  }

  public SamRequestValidator get(
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> deviceObjectMap,
      SamLogger samLogger) {
    return newInstance(deviceObjectMap, samLogger);
  }

  public static SamRequestValidator_Factory create() {
    return new SamRequestValidator_Factory();
  }

  public static SamRequestValidator newInstance(
      StateFlow<? extends Map<DeviceObjectId, ObjectInformation>> deviceObjectMap,
      SamLogger samLogger) {
    return new SamRequestValidator(deviceObjectMap, samLogger);
  }
}
