package com.galvemex.nativemonitoring.common.internal.sharedclientdata

/**
 * [DistributorProtectionState] indicates whether the data shared on Shared Client Data is
 * protected for a specific distributor
 */
enum class DistributorProtectionState(val value: Byte) {
    /**
     * Distributor protection is disabled
     */
    DISABLED("00".hexToByte()),

    /**
     * Distributor protection is enabled
     */
    ENABLED("01".hexToByte()),

    /**
     * No value was provided, use a default state instead
     */
    DEFAULT("FF".hexToByte())
}
