package com.galvemex.nativemonitoring.common.internal.sharedclientdata

/*
 * [OtcProFittingType] indicates if OTC fitting is set to professional or non-professional mode
 */
enum class OtcProFittingType(val value: Byte) {
    /**
     * Professional OTC HI mode
     */
    LOCKED("00".hexToByte()),

    /**
     * Non-professional OTC HI mode
     */
    UNLOCKED("01".hexToByte()),

    /**
     * No value was provided, use a default mode instead
     */
    DEFAULT("FF".hexToByte())
}
