/*
 * Converts integer connection-state codes 0 to 3 into enum states and gives each state a readable
 * label.
 */
package com.galvemex.mobilecore.bluetooth.gatt

/**
 * Enumeration of the Gatt connection states.
 */
enum class GattConnectionStates(val value: Int) {
    STATE_DISCONNECTED(0),
    STATE_CONNECTING(1),
    STATE_CONNECTED(2),
    STATE_DISCONNECTING(3);

    companion object {
        /**
         * Matches against each constant's value, so 2 gives STATE_CONNECTED; any other code throws
         * IllegalArgumentException instead of falling back to a default.
         */
        fun from(value: Int): GattConnectionStates {
            when (value) {
                STATE_CONNECTED.value -> return STATE_CONNECTED
                STATE_CONNECTING.value -> return STATE_CONNECTING
                STATE_DISCONNECTING.value -> return STATE_DISCONNECTING
                STATE_DISCONNECTED.value -> return STATE_DISCONNECTED
                else -> throw IllegalArgumentException("Unknown connection state: $value")
            }
        }
    }

    /**
     * This when covers all four constants, so adding a constant needs a matching branch here.
     */
    override fun toString(): String = when (this) {
        STATE_CONNECTED -> "Connected"
        STATE_CONNECTING -> "Connecting"
        STATE_DISCONNECTING -> "Disconnecting"
        STATE_DISCONNECTED -> "Disconnected"
    }
}
