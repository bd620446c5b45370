package com.galvemex.mobilecore;

/** 
 * A value specifying the reason why a background advertising scan is not working.
 */
enum MCDiscoveryFailedReason 
{
    /** discovery failed due to a missing/ disabled bluetooth adapter. */
    BLUETOOTH_ADAPTER_TURNED_OFF, 
    
    /** discovery failed due to insufficient app permissions. */
    INSUFFICIENT_APP_PERMISSIONS,
    
    /** Bluetooth LE scanning error */
    BLE_SCAN_ERROR,
}
