/*
 * Forwards system ACL-disconnected broadcasts, with the affected BluetoothDevice, to a single
 * registered callback. Registering the callback also registers this receiver for that broadcast on
 * the given context, and unregistering removes both.
 */
package com.galvemex.deviceabstraction.broadcastreceivers;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.galvemex.mobileapps.deviceabstractionhardware.LogService;

public class BluetoothConnectionReceiver extends BroadcastReceiver {

  final static String TAG = "BtConnReceiver";
  private final LogService logService;
  private final Context context;
  private BluetoothConnectionReceiverCallback callback;

  public BluetoothConnectionReceiver(LogService logService, Context context) {
    super();
    this.logService = logService;
    this.context = context;
  }

  @Override
  public void onReceive(Context context, Intent intent) {

    Bundle bundle = intent.getExtras();
    BluetoothDevice remoteDevice = bundle.getParcelable(BluetoothDevice.EXTRA_DEVICE);
    String action = intent.getAction();

    // Only ACL disconnects are forwarded; the device is passed on without checking which device it
    // is.
    if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
      if (null != callback) {
        callback.onAclDisconnected(remoteDevice);
      }
    }
  }

  public void registerObserver(BluetoothConnectionReceiverCallback callback) {
    // Re-registering the same callback, or passing null when none is set, only logs an error and
    // returns without registering.
    if (callback == this.callback) {
      logService.error(TAG, "Observer already registered");
      return;
    }

    if (this.callback != null) {
      logService.error(TAG, "Only one observer currently supported");
	    throw new RuntimeException("Only one observer currently supported");
    }
    this.callback = callback;
    logService.info(TAG, "");

    IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED);
    context.registerReceiver(this,filter);
  }

  /**
   * The argument is not used: whichever callback is registered is cleared.
   */
  public void unregisterObserver(BluetoothConnectionReceiverCallback callback) {
    if (this.callback != null) {
      logService.info(TAG, "");
      try{
        // Failures from unregisterReceiver are logged and swallowed so the callback is still
        // cleared below.
        context.unregisterReceiver(this);
      }catch(Exception ex) {
        logService.error(TAG, ex.getMessage());
      }
      this.callback = null;
    }
  }
}
