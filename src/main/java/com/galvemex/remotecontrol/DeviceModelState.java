/*
 * Names the five states a device model can be in.
 */
package com.galvemex.remotecontrol;

public enum DeviceModelState {
    NOT_READY,
    INITIALIZING,
    TEARING_DOWN,
    READY,
    READY_AND_IN_SYNC_WITH_HD;


}
