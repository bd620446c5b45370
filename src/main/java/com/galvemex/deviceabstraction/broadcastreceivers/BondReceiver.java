/*
 * Watches bond-state broadcasts for one device, fixed by its address at construction, and reports
 * bonding outcomes to a single observer. Registering the observer also registers this receiver for
 * bond-state changes. Each broadcast for that device runs through onBondStateChange, which
 * compares it with the previous state and notifies only when a bonding attempt ends. Unregistering
 * removes both the receiver and the observer.
 */
package com.galvemex.deviceabstraction.broadcastreceivers;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galvemex.deviceabstraction.DeviceIdentityImpl;
import com.galvemex.mobileapps.deviceabstractionhardware.BleDeviceBondingObserverCallback;
import com.galvemex.mobileapps.deviceabstractionhardware.BleDeviceBondingStatus;
import com.galvemex.mobileapps.deviceabstractionhardware.DeviceIdentity;
import com.galvemex.mobileapps.deviceabstractionhardware.LogService;

public final class BondReceiver extends BroadcastReceiver {

	static final String TAG = "BondReceiver";
	private final LogService logService;
	private final Context context_;
	private IntentFilter filter_;
	private BleDeviceBondingObserverCallback callback_;
	private String address_;
	private int oldBondState_;

	public BondReceiver(LogService logService2, Context context, BluetoothDevice device) {
		super();
		logService = logService2;
		context_ = context;
		filter_ = null;
		callback_ = null;
		// The address is all that is kept from the device; broadcasts for other devices are
		// ignored by comparing against it.
		address_ = device.getAddress();

		// The initial bond state is assumed to be BOND_NONE.
		oldBondState_ = BluetoothDevice.BOND_NONE;

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
			int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE,
					BluetoothDevice.ERROR);
			BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			String address = btDevice.getAddress();
			if (address_.equals(address)) {
				onBondStateChange(bondState);
			}
		} else {
			// Bond-state changes are the only action this receiver registers for, so any other
			// action is logged as an error.
			logService.error(TAG,"Unexpected action: " + action);
		}
	}

	/**
	 * Throws if an observer is already set, which also prevents registering the receiver twice.
	 */
	public void registerObserver(BleDeviceBondingObserverCallback callback)  {
		// Monitor state changes
		if (null != callback_) {
			logService.error(TAG,"Only one observer currently supported");
			throw new RuntimeException("Only one observer currently supported");
		}
		callback_ = callback;
		createBondIntentFilter();
	}

	public void unregisterObserver(BleDeviceBondingObserverCallback callback) {
		if (null != callback_) {
			deleteBondIntentFilter();

			// Delete callback
			callback_ = null;
		}
	}

	public DeviceIdentity getDeviceIdentity() {
		return new DeviceIdentityImpl(address_);
	}
	
	  private void createBondIntentFilter( ) {
		    filter_ = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
			context_.registerReceiver(this, filter_);
	  }
	  
	  private void deleteBondIntentFilter( ) {
		try {
			// Android throws if this receiver is not registered; that is logged and swallowed so
			// unregisterObserver can still clear the callback.
			context_.unregisterReceiver(this);
			filter_ = null;
		} catch(Exception ex) {
			logService.error(TAG, ex.getMessage());
		}
	  }

	  private void onBondStateChange(int bondState) {
		logService.debug(TAG,"bondState: "  + bondStateToString(bondState));
		// Only transitions out of BOND_BONDING notify: BONDING to BONDED gives SUCCESS and BONDING
		// to NONE gives REMOTE_NOT_PAIRABLE, while NONE to BONDING or a repeated state only
		// updates the stored state.
		if (oldBondState_ == BluetoothDevice.BOND_BONDING && bondState == BluetoothDevice.BOND_BONDED) {
			notifyObservers(BleDeviceBondingStatus.SUCCESS);
		} else if(oldBondState_ == BluetoothDevice.BOND_BONDING && bondState == BluetoothDevice.BOND_NONE) {
		  // Pairing failed
		  notifyObservers(BleDeviceBondingStatus.REMOTE_NOT_PAIRABLE);
		}
		// Stored after every broadcast for the device, including unrecognised values, so the next
		// comparison uses the latest state.
		oldBondState_ = bondState;
	}

	private void notifyObservers(BleDeviceBondingStatus bondingStatus) {
		logService.debug(TAG,"Notify bonding state change to state: " + bondingStatus.name());
		if (null != callback_) {
			callback_.onBonded(bondingStatus, getDeviceIdentity());
		}
	}
	
	private String bondStateToString(int bondState) {
		String text = null;
		switch (bondState) {
			case BluetoothDevice.BOND_NONE:
				text = "BOND_NONE";
				break;
			case BluetoothDevice.BOND_BONDING:
				text = "BOND_BONDING";
				break;
			case BluetoothDevice.BOND_BONDED:
				text = "BOND_BONDED";
				break;
			default:
				text = "BOND_INVALID_STATE";
		}

		return text;
	}
}
