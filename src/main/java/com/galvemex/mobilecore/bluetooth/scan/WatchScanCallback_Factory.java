/*
 * Builds WatchScanCallback objects around a ProducerScope that the caller supplies; it holds no
 * state, so get() and the static newInstance() give the same result and create() just returns a
 * new factory.
 */
package com.galvemex.mobilecore.bluetooth.scan;

import kotlinx.coroutines.channels.ProducerScope;

public final class WatchScanCallback_Factory {
  public WatchScanCallback_Factory() {
  }

  public WatchScanCallback get(ProducerScope<? super GalvemexBluetoothAdvertisement> producerScope) {
    return newInstance(producerScope);
  }

  public static WatchScanCallback_Factory create() {
    return new WatchScanCallback_Factory();
  }

  public static WatchScanCallback newInstance(
      ProducerScope<? super GalvemexBluetoothAdvertisement> producerScope) {
    return new WatchScanCallback(producerScope);
  }
}
