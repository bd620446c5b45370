/*
 * Values returned by DiscoveryBridge.start to describe why discovery did not start.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public enum DiscoveryStateFailedReasonBridge {
    BLUETOOTH_ADAPTER_TURNED_OFF,
    INSUFFICIENT_APP_PERMISSIONS,
    BLE_SCAN_ERROR,
    DISCOVERY_IN_PROGRESS,
    PAIRING_IN_PROGRESS,
    UNKNOWN;
}
