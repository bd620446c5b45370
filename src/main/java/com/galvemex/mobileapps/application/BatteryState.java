/*
 * Enumerates the battery states a single hearing device can report.
 */
package com.galvemex.mobileapps.application;

/**
 * Battery state of one hearing device.
 */
public enum BatteryState {
    NORMAL,
    WARNING,
    EOL,
    FITTING_MARGIN_LEVEL,
    UNDEFINED,
    ;
}
