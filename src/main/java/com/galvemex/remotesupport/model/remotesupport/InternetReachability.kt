package com.galvemex.remotesupport.model.remotesupport

/**
 * Only ViaWWAN and ViaWiFi mean the internet is reachable.
 */
enum class InternetReachability {
    /**
     * Reachability status is not defined.
     */
    Undefined,
    /**
     * Internet accessibility has been lost.
     */
    Interrupted,
    /**
     * A connection is available via Cellular connection (GSM, LTE, ...).
     */
    ViaWWAN,
    /**
     * A connection is available via WiFi.
     */
    ViaWiFi
}
