/*
 * Watches bond-state broadcasts for one Bluetooth device, fixed by the address read at
 * construction, and reports the end of a bonding attempt to a single
 * BleDeviceBondingObserverCallback. registerObserver stores the callback and registers the
 * receiver with the context. onReceive drops broadcasts for other addresses and passes the new
 * state to onBondStateChange, which compares it with the previous state to decide whether to
 * notify. Broadcasts are delivered only between registerObserver and unregisterObserver.
 */
package com.galvemex.mobilecore.broadcastreceivers;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galvemex.mobilecore.BleDeviceBondingObserverCallback;
import com.galvemex.mobilecore.BleDeviceBondingStatus;
import com.galvemex.mobilecore.DeviceIdentity;
import com.galvemex.mobilecore.DeviceIdentityImpl;
import com.galvemex.mobilecore.LogService;

public final class BondReceiver extends BroadcastReceiver {
    private String address_;
    private BleDeviceBondingObserverCallback callback_;
    private final Context context_;
    private IntentFilter filter_;
    private final LogService logService;
    /**
     * Previous raw bond state. It starts at 10, which bondStateToString names BOND_NONE, and is
     * replaced on each broadcast for this device.
     */
    private int oldBondState_;
    static final String TAG = "BondReceiver";

    public BondReceiver(LogService logService, Context context, BluetoothDevice bluetoothDevice) {
        this.logService = logService;
        this.context_ = context;
        this.filter_ = null;
        this.callback_ = null;
        this.address_ = bluetoothDevice.getAddress();
        this.oldBondState_ = 10;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
            int newBondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
            BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            String address = bluetoothDevice.getAddress();
            // The filter matches bond changes for every device, so the address check keeps other
            // devices from moving oldBondState_.
            if (this.address_.equals(address)) {
                onBondStateChange(newBondState);
                return;
            }
            return;
        }
        // Other actions are only logged; the one filter registered here covers BOND_STATE_CHANGED
        // alone.
        this.logService.error(TAG, "Unexpected action: " + action);
    }

    public void registerObserver(BleDeviceBondingObserverCallback bleDeviceBondingObserverCallback) {
        // Any non-null callback blocks a new one, so registering the same callback twice also
        // throws here, unlike in BluetoothConnectionReceiver.
        if (this.callback_ != null) {
            this.logService.error(TAG, "Only one observer currently supported");
            throw new RuntimeException("Only one observer currently supported");
        }
        this.callback_ = bleDeviceBondingObserverCallback;
        createBondIntentFilter();
    }

    public void unregisterObserver(BleDeviceBondingObserverCallback bleDeviceBondingObserverCallback) {
        // Clears whichever observer is set, whatever the argument is; a call with none set does
        // nothing.
        if (this.callback_ != null) {
            deleteBondIntentFilter();
            this.callback_ = null;
        }
    }

    public DeviceIdentity getDeviceIdentity() {
        return new DeviceIdentityImpl(this.address_);
    }

    private void createBondIntentFilter() {
        IntentFilter intentFilter = new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED");
        this.filter_ = intentFilter;
        this.context_.registerReceiver(this, intentFilter);
    }

    private void deleteBondIntentFilter() {
        // If unregisterReceiver throws, the error is logged and filter_ keeps its value, but
        // unregisterObserver still clears the callback.
        try {
            this.context_.unregisterReceiver(this);
            this.filter_ = null;
        } catch (Exception e) {
            this.logService.error(TAG, e.getMessage());
        }
    }

    private void onBondStateChange(int bondState) {
        this.logService.debug(TAG, "bondState: " + bondStateToString(bondState));
        int previousBondState = this.oldBondState_;
        // Only moves out of 11 (BOND_BONDING) are reported: 11 to 12 gives SUCCESS and 11 to 10
        // gives REMOTE_NOT_PAIRABLE. For example, broadcasts 11 then 12 give one SUCCESS, while a
        // later 12 then 10, or a direct 10 to 12, gives nothing.
        if (previousBondState == 11 && bondState == 12) {
            notifyObservers(BleDeviceBondingStatus.SUCCESS);
        } else if (previousBondState == 11 && bondState == 10) {
            notifyObservers(BleDeviceBondingStatus.REMOTE_NOT_PAIRABLE);
        }
        // Stored after any notification, so each comparison sees the state from the preceding
        // broadcast for this device.
        this.oldBondState_ = bondState;
    }

    private void notifyObservers(BleDeviceBondingStatus bondingState) {
        this.logService.debug(TAG, "Notify bonding state change to state: " + bondingState.name());
        BleDeviceBondingObserverCallback bleDeviceBondingObserverCallback = this.callback_;
        // Guards against a broadcast handled while no observer is set.
        if (bleDeviceBondingObserverCallback != null) {
            bleDeviceBondingObserverCallback.onBonded(bondingState, getDeviceIdentity());
        }
    }

    private String bondStateToString(int state) {
        if (state == 12) {
            return "BOND_BONDED";
        }
        if (state == 11) {
            return "BOND_BONDING";
        }
        if (state == 10) {
            return "BOND_NONE";
        }
        // Used only for the debug log; unknown values, including Integer.MIN_VALUE for a missing
        // extra, print as BOND_INVALID_STATE.
        return "BOND_INVALID_STATE";
    }
}
