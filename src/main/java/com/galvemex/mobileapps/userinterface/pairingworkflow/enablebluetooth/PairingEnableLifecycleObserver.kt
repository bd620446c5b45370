/*
 * Owns the activity-result registration for the system request to turn on Bluetooth and ties it to
 * a lifecycle owner. onCreate registers a StartActivityForResult launcher with the given callback,
 * launchBluetoothEnable sends ACTION_REQUEST_ENABLE through it, and the result goes to the
 * callback. onCreate must have run before any launch.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.enablebluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PairingEnableLifecycleObserver(private val registry: ActivityResultRegistry,
                                     private val callback: (ActivityResult) -> Unit)
    : DefaultLifecycleObserver {

    /**
     * The registration key is the class's simple name, so it is the same for every instance.
     */
    private val key = PairingEnableLifecycleObserver::class.java.simpleName

    private lateinit var bluetoothRequestLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Because the owner is passed in, the registry removes this registration when that owner
        // is destroyed.
        bluetoothRequestLauncher = registry.register(
                key, owner, ActivityResultContracts.StartActivityForResult(),
                callback)

    }

    fun launchBluetoothEnable() {
        bluetoothRequestLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }
}
