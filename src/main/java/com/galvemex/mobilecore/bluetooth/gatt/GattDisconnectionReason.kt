package com.galvemex.mobilecore.bluetooth.gatt

import com.galvemex.mobilecore.utils.AndroidConstantsProvider

/*
    Disconnection reason codes as reported by the Android Bluetooth stack.
 */
enum class GattDisconnectionReason(val value: Int) {
    // GATT_CONN_OK is 0, which is also used for programmatic disconnection.
    @Suppress("unused")
    GATT_CONN_PROGRAMMATICALLY(0x00),

    GATT_CONN_TIMEOUT(0x08),
    GATT_CONN_TERMINATE_PEER_USER(0x13);

    override fun toString(): String =
        when (this) {
            // Code 0 means both a disconnect we asked for and an undefined reason, so the text
            // depends on the platform level.
            GATT_CONN_PROGRAMMATICALLY -> {
                val supportedApiMin = 31
                // The upper bound is exclusive, so the range 31 until 34 covers API levels 31, 32
                // and 33.
                val supportedApiMaxExc = 34
                // On Android 12 and 13 the reason code is often not taken over correctly.
                // We can therefore not trust this.
                if (AndroidConstantsProvider.SDK_INT in (supportedApiMin until supportedApiMaxExc)) {
                    "Disconnect reason undefined (Android 12 and 13 bug)"
                } else {
                    "Disconnection initiated by us"
                }
            }
            GATT_CONN_TIMEOUT -> "HI connection timeout / out of range"
            GATT_CONN_TERMINATE_PEER_USER -> "HI has been turned off"
        }
}
