/*
 * True for any ConnectionStateChanged whose newState differs from the STATE_CONNECTING value.
 */
package com.galvemex.mobilecore.bluetooth.gatt

public object NotConnectingFilter: (ConnectionStateChanged) -> Boolean  {
    override fun invoke(it: ConnectionStateChanged)
        = it.newState != GattConnectionStates.STATE_CONNECTING.value
}
