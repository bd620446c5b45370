/*
 * Result values delivered to onBonded: success, or remote not pairable.
 */
package com.galvemex.mobilecore;

public enum BleDeviceBondingStatus {
    SUCCESS,
    REMOTE_NOT_PAIRABLE
}
