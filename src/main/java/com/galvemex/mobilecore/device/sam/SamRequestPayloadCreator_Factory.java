/*
 * A stateless Factory for SamRequestPayloadCreator: get() builds a new creator on every call,
 * while create() always returns the one shared factory instance.
 */
package com.galvemex.mobilecore.device.sam;

import dagger.internal.Factory;

public final class SamRequestPayloadCreator_Factory implements Factory<SamRequestPayloadCreator> {
  @Override
  public SamRequestPayloadCreator get() {
    return newInstance();
  }

  public static SamRequestPayloadCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SamRequestPayloadCreator newInstance() {
    return new SamRequestPayloadCreator();
  }

  /**
   * The holder class delays building INSTANCE until create() first touches it, and JVM class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final SamRequestPayloadCreator_Factory INSTANCE = new SamRequestPayloadCreator_Factory();
  }
}
