package com.galvemex.nativemonitoring.services.configuration.doubletapcontrol.acceptendcalloracceptstream

/**
 * Enable or disable the accept end call or accept stream for the device.
 */
public enum class AcceptEndCallOrAcceptStreamState {
    /**
     * Two states only; there is no unknown or unavailable value.
     */
    ENABLED,
    DISABLED
}
