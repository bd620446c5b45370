/*
 * Callback invoked with the remote device when an ACL link drops.
 */
package com.galvemex.deviceabstraction.broadcastreceivers;

import android.bluetooth.BluetoothDevice;

public interface BluetoothConnectionReceiverCallback {
  void onAclDisconnected(BluetoothDevice remoteDevice);
}
