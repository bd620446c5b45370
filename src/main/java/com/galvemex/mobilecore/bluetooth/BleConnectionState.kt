/*
 * Converts raw integer connection codes into connection states; codes 0 and 10 both give
 * DISCONNECTED, and any unlisted code gives null.
 */
package com.galvemex.mobilecore.bluetooth

enum class BleConnectionState {

    CONNECTING,

    CONNECTED,

    DISCONNECTING,

    DISCONNECTED;

    companion object {
        fun from(value: Int): BleConnectionState? {
            return when (value) {
                0 -> DISCONNECTED
                1 -> CONNECTING
                2 -> CONNECTED
                3 -> DISCONNECTING
                10 -> DISCONNECTED
                else -> null
            }
        }
    }
}
