/*
 * Receives the device carried by each ACL-disconnected broadcast; BluetoothConnectionReceiver
 * calls it on its own worker thread, not the broadcast thread.
 */
package com.galvemex.mobilecore.broadcastreceivers;

import android.bluetooth.BluetoothDevice;

public interface BluetoothConnectionReceiverCallback {
    void onAclDisconnected(BluetoothDevice bluetoothDevice);
}
