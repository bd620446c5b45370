/*
 * Wraps a possibly missing BluetoothAdapter. The two properties read the adapter afresh on each
 * access, and state turns the system's state-change broadcast into a hot flow. shareIn with
 * WhileSubscribed registers the receiver for the first collector and, through awaitClose,
 * unregisters it when the last one stops. Nothing is replayed, so a new collector sees only later
 * changes, not the current state.
 */
package com.galvemex.mobilecore.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

/**
 * The phone's Bluetooth adapter as the Kotlin stack sees it. [adapter] is null on a device without
 * Bluetooth; then the adapter is never enabled and has no scanner.
 */
class GalvemexBluetoothAdapter @Inject constructor(
    private val context: Context,
    private val adapter: BluetoothAdapter?,
    scope: CoroutineScope,
) {
    /**
     * True while the adapter is switched on.
     */
    val isEnabled: Boolean
        get() = adapter?.isEnabled == true

    /**
     * The LE scanner; null while the adapter is off or missing.
     */
    val scanner: BluetoothLeScanner?
        get() = adapter?.bluetoothLeScanner

    /**
     * Each change of the adapter's on/off state, as the system broadcasts it. One receiver is
     * registered while anyone collects, shared in [scope].
     */
    val state: Flow<BluetoothAdapterState> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast without the extra yields BluetoothAdapter.ERROR, which is handed to
                // from as it is.
                val value = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                // trySend does not suspend, which matters because onReceive cannot suspend.
                trySend(BluetoothAdapterState.from(value))
            }
        }
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // The overload taking an export flag exists from Android 13; older versions use the plain
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        awaitClose { context.unregisterReceiver(receiver) }
    }.shareIn(scope, SharingStarted.WhileSubscribed())
}
