/*
 * Keeps the left and right serial numbers in a map mirrored to PairedSharedPreferences, and owns
 * the Handler shared by the emulator managers. start loads stored values, so getters reflect
 * earlier sessions only after it runs. The save and remove methods update the map and storage
 * together. Rendezvous IDs and Bluetooth names are looked up in ScannedDevicesEmulator by the
 * stored serial.
 */
package com.galvemex.remotesupport.manager.liveswitch.emulator

import android.content.Context
import android.os.Handler
import android.os.Looper

internal object DeviceEmulator {

    private const val LEFT = "LEFT"
    private const val RIGHT = "RIGHT"

    /**
     * Bound to the main looper, so every posted callback runs on the UI thread, in post order.
     */
    private val handler = Handler(Looper.getMainLooper())
    public fun getHandler() = handler

    private val sharedPreferences = PairedSharedPreferences
    /**
     * Keys are only LEFT and RIGHT, and a missing key means that side is not set.
     */
    private val state =  HashMap<String, String>()

    public fun start(context: Context) {
        // Only adds values, so a side absent from storage keeps whatever the map already holds.
        sharedPreferences.getLeftSerialNumber(context)?.let { state[LEFT] = it }
        sharedPreferences.getRightSerialNumber(context)?.let { state[RIGHT] = it }
    }

    public fun saveLeft(context: Context, serialNumber: String) {
        state[LEFT] = serialNumber
        sharedPreferences.setLeftSerialNumber(context, serialNumber)
    }

    public fun saveRight(context: Context, serialNumber: String) {
        state[RIGHT] = serialNumber
        sharedPreferences.setRightSerialNumber(context, serialNumber)
    }

    public val left: String? get() {
        return state[LEFT]
    }

    public val right: String? get() {
        return state[RIGHT]
    }

    public fun getLeftRendezvousId(): String? {
        // Null when no left serial is stored; otherwise it is whatever findRendezvousId returns.
        return state[LEFT]?.let { ScannedDevicesEmulator.findRendezvousId(it) }
    }

    public fun getRightRendezvousId(): String? {
        return state[RIGHT]?.let { ScannedDevicesEmulator.findRendezvousId(it) }
    }

    public fun getLeftBluetoothName(): String {
        // Falls back to an empty string when no serial is stored or the lookup gives null.
        return state[LEFT]?.let { ScannedDevicesEmulator.getBluetoothName(it) } ?: ""
    }

    public fun getRightBluetoothName(): String {
        return state[RIGHT]?.let { ScannedDevicesEmulator.getBluetoothName(it) } ?: ""
    }

    public fun removeLeft(context: Context) {
        state.remove(LEFT)
        sharedPreferences.removeLeft(context)
    }

    public fun removeRight(context: Context) {
        state.remove(RIGHT)
        sharedPreferences.removeRight(context)
    }

    public fun removeAll(context: Context) {
        state.clear()
        sharedPreferences.clear(context)
    }
}
