/*
 * Models a device's connection kind; only Cellular carries a radio generation, and Other carries a
 * free-form network name.
 */
package com.galvemex.mobilesdk.common.internal.network

sealed interface NetworkType {
    data class Cellular(val type: CellularRadioType) : NetworkType
    object Ethernet : NetworkType
    data class Other(val networkName: String) : NetworkType
    object Wifi : NetworkType

    enum class CellularRadioType {
        INTERRUPTED,
        TWO_G,
        THREE_G,
        FOUR_G,
        FIVE_G,
        OTHER
    }
}
