/*
 * Listens for system Bluetooth adapter state broadcasts and reports enabled/disabled transitions
 * to one registered callback. The receiver keeps the last raw Android state and translates both
 * the old and new states to ENABLED, DISABLED or UNDEFINED. It calls back only when the translated
 * value changes. Registration attaches both the callback and the broadcast receiver on the given
 * context, and unregistration detaches both.
 */
package com.galvemex.deviceabstraction.broadcastreceivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothAdapterCallback;
import com.galvemex.mobileapps.deviceabstractionhardware.BluetoothAdapterState;
import com.galvemex.mobileapps.deviceabstractionhardware.LogService;

public class BluetoothAdapterReceiver extends BroadcastReceiver {

  final static String TAG = "BluetoothAdapterReceiver";
	private final LogService logService;
	private final Context context;
  private BluetoothAdapterCallback bluetoothAdapterCallback;
	private int adapterState;
	private int oldAdapterState;

	/**
	 * oldAdapterState is the raw Android state that the first received broadcast is compared
	 * against.
	 */
	public BluetoothAdapterReceiver(LogService logService, Context context, int oldAdapterState) {
		super();
    this.logService = logService;
    this.context = context;
	  this.oldAdapterState = oldAdapterState;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// If EXTRA_STATE carries none of the four known values, adapterState keeps its previous
		// value.
		if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
			
			// get new state
			if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_OFF) {
				adapterState = BluetoothAdapter.STATE_OFF;
			} else if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
				adapterState = BluetoothAdapter.STATE_ON;
			} else if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_TURNING_OFF) {
				adapterState = BluetoothAdapter.STATE_TURNING_OFF;
			} else if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_TURNING_ON) {
				adapterState = BluetoothAdapter.STATE_TURNING_ON;
			}

			// check for callback
			if (null != bluetoothAdapterCallback) {
        BluetoothAdapterState oldState = translateAndroidAdapterState(oldAdapterState);
				BluetoothAdapterState newState = translateAndroidAdapterState(adapterState);
				// Transitional states translate like the state they leave, so ON to TURNING_OFF
				// gives ENABLED to ENABLED and is not reported; the later TURNING_OFF to OFF
				// reports ENABLED to DISABLED.
				if (oldState != newState) {
					bluetoothAdapterCallback.onBluetoothAdapterStateChanged(oldState, newState);
				}
			} else {
          // The raw state is still recorded after this branch even when no callback is set.
          logService.error(TAG, "Bluetooth Adapter Callback is 'null'. Could not update Adapter State.");
      }

			// store old state
			oldAdapterState = adapterState;
		}
	}

  public void registerBluetoothAdapterStateChangeIntentFilter(BluetoothAdapterCallback bluetoothCallback) {
    // A second registration without unregistering first throws, which keeps this receiver from
    // being registered on the context twice.
    if(this.bluetoothAdapterCallback != null)
    {
      throw new RuntimeException("Already registered");
    }
    this.bluetoothAdapterCallback = bluetoothCallback;
    // create a new intent filter.
    IntentFilter filter= new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    // register broadcast receiver that listens for broadcast messages related to Bluetooth state.
    context.registerReceiver(this, filter);
  }

  public void unregisterBluetoothAdapterStateChangeIntentFilter()
  {
    // Does nothing if no callback is registered, so repeated calls never reach unregisterReceiver.
    if(bluetoothAdapterCallback != null) {
      bluetoothAdapterCallback= null;
      context.unregisterReceiver(this);
    }
  }

  // Transitional states map to the state the adapter is leaving.
  private BluetoothAdapterState translateAndroidAdapterState(int androidAdapterState) {

    // Any raw value other than the four adapter states maps to UNDEFINED.
    switch (androidAdapterState){
      case BluetoothAdapter.STATE_OFF:
        return BluetoothAdapterState.DISABLED;

      case BluetoothAdapter.STATE_TURNING_ON:
        return BluetoothAdapterState.DISABLED;

      case BluetoothAdapter.STATE_ON:
        return BluetoothAdapterState.ENABLED;

      case BluetoothAdapter.STATE_TURNING_OFF:
        return BluetoothAdapterState.ENABLED;

      default:
        return BluetoothAdapterState.UNDEFINED;
    }
  }

}
