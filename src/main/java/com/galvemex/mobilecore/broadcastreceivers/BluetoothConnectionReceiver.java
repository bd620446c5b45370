/*
 * Forwards ACL-disconnected broadcasts for Bluetooth devices to a single
 * BluetoothConnectionReceiverCallback. registerObserver stores the callback and registers the
 * receiver with the context, and unregisterObserver reverses both. onReceive hands each disconnect
 * to this instance's single-thread executor, so callbacks run off the broadcast thread, one at a
 * time and in arrival order.
 */
package com.galvemex.mobilecore.broadcastreceivers;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galvemex.mobilecore.LogService;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BluetoothConnectionReceiver extends BroadcastReceiver {
    private final Context context;
    private final LogService logService;
    private final Executor singleThreadExecutor = Executors.newSingleThreadExecutor();
    static final String TAG = "BtConnReceiver";
    private BluetoothConnectionReceiverCallback callback = null;

    public BluetoothConnectionReceiver(LogService logService, Context context) {
        this.logService = logService;
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final BluetoothDevice disconnectedDevice = (BluetoothDevice) intent.getExtras().getParcelable("android.bluetooth.device.extra.DEVICE");
        String action = intent.getAction();
        if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(action)) {
            this.singleThreadExecutor.execute(() -> {
                // The callback is read when the task runs, not when the broadcast arrives, so a
                // disconnect still queued when unregisterObserver clears the callback is dropped.
                BluetoothConnectionReceiverCallback currentCallback = this.callback;
                if (currentCallback != null) {
                    currentCallback.onAclDisconnected(disconnectedDevice);
                }
            });
        }
    }

    public void registerObserver(BluetoothConnectionReceiverCallback bluetoothConnectionReceiverCallback) {
        // Passing the callback that is already set only logs and keeps the current registration,
        // and the same holds for passing null when none is set. A different callback while one is
        // set throws.
        if (bluetoothConnectionReceiverCallback == this.callback) {
            this.logService.error(TAG, "Observer already registered");
        } else if (this.callback != null) {
            this.logService.error(TAG, "Only one observer currently supported");
            throw new RuntimeException("Only one observer currently supported");
        } else {
            this.callback = bluetoothConnectionReceiverCallback;
            this.logService.info(TAG, "");
            IntentFilter filter = new IntentFilter("android.bluetooth.device.action.ACL_DISCONNECTED");
            this.context.registerReceiver(this, filter);
        }
    }

    public void unregisterObserver(BluetoothConnectionReceiverCallback bluetoothConnectionReceiverCallback) {
        if (this.callback != null) {
            this.logService.info(TAG, "");
            // A failure to unregister is logged and the callback is still cleared, so later
            // broadcasts that do arrive find no callback and are dropped.
            try {
                this.context.unregisterReceiver(this);
            } catch (Exception e) {
                this.logService.error(TAG, e.getMessage());
            }
            this.callback = null;
        }
    }
}
