package com.galvemex.nativemonitoring.common.internal.sharedclientdata

/**
 * [ConsentStatus] defines the user's consent status.
 * Contains the provided status and a default option for when the status is not provided
 */
enum class ConsentStatus(val value: Byte) {
    /**
     * User has not provided consent
     */
    WITHDRAWN("00".hexToByte()),

    /**
     * User has provided consent
     */
    GIVEN("01".hexToByte()),

    /**
     * No value was provided, use a default status instead
     */
    DEFAULT("FF".hexToByte())
}
