package com.galvemex.mobileapps.platformabstraction;

/**
 * UNKNOWN means the technology cannot be determined; it does not mean the device is offline.
 */
public enum WebConnectionType {
    NOT_CONNECTED,
    WIFI,
    WWAN,
    /** we know that are some other connections, but don't know which ones exactly */
    OTHER,
    /**
     *  us WebConnectionType::UNKNOWN variant for network technology
     *  when the platform doesn't provide stable access to this information, e.g.
     *  due to platform restrictions or transient network instability)
     */
    UNKNOWN,
    ;

}
