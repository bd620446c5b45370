/*
 * Predicate that is true only for a connection-state event whose new state is STATE_DISCONNECTED.
 */
package com.galvemex.mobilecore.bluetooth.gatt

import android.bluetooth.BluetoothProfile

internal object DisconnectedEventCheck : (ConnectionStateChanged) -> Boolean {
    override fun invoke(event: ConnectionStateChanged): Boolean {
        return event.newState == BluetoothProfile.STATE_DISCONNECTED
    }
}
