package com.galvemex.mobileapps.application;

/**
 * Selects the forwarding path; only these two values exist.
 */
public enum MediaSenseOsType {
    /** indicates the forwarding via BluetoothClassic (A2DP Streaming) */
    A2DP,
    /** indicates the forwarding via proprietary DeviceManager */
    DM30;
}
