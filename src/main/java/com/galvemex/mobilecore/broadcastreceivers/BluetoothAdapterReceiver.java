/*
 * Listens for Bluetooth adapter state-change broadcasts and reports them to one registered
 * BluetoothAdapterCallback as a pair of old and new BluetoothAdapterState values.
 * registerBluetoothAdapterStateChangeIntentFilter stores the callback and registers the receiver
 * with the context. onReceive updates adapterState from each broadcast, translates both the
 * previous and the current raw value, and calls back only when the translations differ.
 * oldAdapterState is seeded from the constructor and advanced after every state-change broadcast,
 * so the first comparison is against the caller's initial state.
 */
package com.galvemex.mobilecore.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galvemex.mobilecore.BluetoothAdapterCallback;
import com.galvemex.mobilecore.BluetoothAdapterState;
import com.galvemex.mobilecore.LogService;

public class BluetoothAdapterReceiver extends BroadcastReceiver {
    private BluetoothAdapterCallback bluetoothAdapterCallback;
    private final Context context;
    private final LogService logService;
    static final String TAG = "BluetoothAdapterReceiver";
    /**
     * Raw state from the latest accepted broadcast; it starts at 0, which translates to UNDEFINED.
     */
    private int adapterState;
    private int oldAdapterState;

    public BluetoothAdapterReceiver(LogService logService, Context context, int initialAdapterState) {
        this.logService = logService;
        this.context = context;
        this.oldAdapterState = initialAdapterState;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
            // Only 10 through 13 are accepted. Any other or missing extra (read as
            // Integer.MIN_VALUE) leaves adapterState as it was, so it repeats the previous value,
            // or 0 before the first accepted broadcast.
            if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == 10) {
                this.adapterState = 10;
            } else if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == 12) {
                this.adapterState = 12;
            } else if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == 13) {
                this.adapterState = 13;
            } else if (intent.getIntExtra("android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE) == 11) {
                this.adapterState = 11;
            }
            if (this.bluetoothAdapterCallback != null) {
                BluetoothAdapterState oldState = translateAndroidAdapterState(this.oldAdapterState);
                BluetoothAdapterState newState = translateAndroidAdapterState(this.adapterState);
                // Raw changes within one group are suppressed: old 12 and new 13 both translate to
                // ENABLED, so nothing fires, while old 11 and new 12 reports DISABLED to ENABLED.
                if (oldState != newState) {
                    this.bluetoothAdapterCallback.onBluetoothAdapterStateChanged(oldState, newState);
                }
            } else {
                this.logService.error(TAG, "Bluetooth Adapter Callback is 'null'. Could not update Adapter State.");
            }
            // Advanced even when no callback is set, so the next report compares against the
            // latest broadcast and not against an older value.
            this.oldAdapterState = this.adapterState;
        }
    }

    public void registerBluetoothAdapterStateChangeIntentFilter(BluetoothAdapterCallback bluetoothAdapterCallback) {
        // Registration happens once: a second call without unregistering first throws, which also
        // keeps the receiver from being registered twice with the context.
        if (this.bluetoothAdapterCallback != null) {
            throw new RuntimeException("Already registered");
        }
        this.bluetoothAdapterCallback = bluetoothAdapterCallback;
        IntentFilter filter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        this.context.registerReceiver(this, filter);
    }

    public void unregisterBluetoothAdapterStateChangeIntentFilter() {
        // The callback acts as the registered flag, so a repeated unregister, or one before
        // registration, skips unregisterReceiver, which throws IllegalArgumentException for a
        // receiver that is not registered.
        if (this.bluetoothAdapterCallback != null) {
            this.bluetoothAdapterCallback = null;
            this.context.unregisterReceiver(this);
        }
    }

    // Turning off/on count as disabled/enabled respectively
    private BluetoothAdapterState translateAndroidAdapterState(int state) {
        // Any value outside 10 to 13, including the initial 0 of adapterState, becomes UNDEFINED.
        switch (state) {
            case 10:
                return BluetoothAdapterState.DISABLED;
            case 11:
                return BluetoothAdapterState.DISABLED;
            case 12:
                return BluetoothAdapterState.ENABLED;
            case 13:
                return BluetoothAdapterState.ENABLED;
            default:
                return BluetoothAdapterState.UNDEFINED;
        }
    }
}
