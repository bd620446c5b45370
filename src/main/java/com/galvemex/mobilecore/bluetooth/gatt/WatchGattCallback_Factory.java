/*
 * Builds a WatchGattCallback purely from caller arguments: with no injected dependencies the
 * constructor stores nothing, and get forwards the scope and logger to newInstance, creating a new
 * callback on each call.
 */
package com.galvemex.mobilecore.bluetooth.gatt;

import com.galvemex.mobilecore.bluetooth.BluetoothLogger;

import kotlinx.coroutines.CoroutineScope;

public final class WatchGattCallback_Factory {
  public WatchGattCallback_Factory() {
  }

  public WatchGattCallback get(CoroutineScope scope, BluetoothLogger bluetoothLogger) {
    return newInstance(scope, bluetoothLogger);
  }

  public static WatchGattCallback_Factory create() {
    return new WatchGattCallback_Factory();
  }

  public static WatchGattCallback newInstance(CoroutineScope scope,
      BluetoothLogger bluetoothLogger) {
    return new WatchGattCallback(scope, bluetoothLogger);
  }
}
