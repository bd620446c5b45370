/*
 * Dagger Factory for a GalvemexPairingHandler with no dependencies. create returns one shared
 * factory held in a holder class that loads on first use, while each get() still builds a new
 * handler.
 */
package com.galvemex.mobilecore.bluetooth.pairing;

import dagger.internal.Factory;

public final class GalvemexPairingHandler_Factory implements Factory<GalvemexPairingHandler> {
  @Override
  public GalvemexPairingHandler get() {
    return newInstance();
  }

  public static GalvemexPairingHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GalvemexPairingHandler newInstance() {
    return new GalvemexPairingHandler();
  }

  private static final class InstanceHolder {
    private static final GalvemexPairingHandler_Factory INSTANCE = new GalvemexPairingHandler_Factory();
  }
}
