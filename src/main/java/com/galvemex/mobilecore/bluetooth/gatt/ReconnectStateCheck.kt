/*
 * True for any new state except STATE_CONNECTING, including connected, disconnecting and
 * disconnected.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothProfile

internal object ReconnectStateCheck : (ConnectionStateChanged) -> Boolean {

    override fun invoke(it: ConnectionStateChanged): Boolean = it.newState != BluetoothProfile.STATE_CONNECTING
}
