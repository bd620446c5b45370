package com.galvemex.nativemonitoring.common.internal.sharedclientdata

/**
 * [OtcFittingType] indicates the type of over‑the‑counter (OTC) fitting that was carried
 * out via the application
 */
enum class OtcFittingType(val value: Byte) {
    /**
     * OTC fitting has not been done
     */
    NONE("00".hexToByte()),

    /**
     * Production fitting
     */
    PRODUCTION_FITTING("01".hexToByte()),

    /**
     * Professional fitting
     */
    PRO_FITTING("02".hexToByte()),

    /**
     * Self fitting
     */
    SELF_FITTING("03".hexToByte()),

    /**
     * No value was provided, use a default type instead
     */
    DEFAULT("FF".hexToByte())
}
