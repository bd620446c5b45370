/*
 * Millisecond time limits for Bluetooth connect, disconnect, characteristic reads and writes, and
 * RSSI.
 */
package com.galvemex.mobilecore.common

object BluetoothTimeout {
  const val CONNECT_MS = 30000L
  const val DISCONNECT_MS = 1000L
  const val READ_CHARACTERISTIC_MS = 2000L
  const val WRITE_CHARACTERISTIC_MS = 2000L
  const val READ_RSSI_MS = 1000L
}
