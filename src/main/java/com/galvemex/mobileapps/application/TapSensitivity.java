/*
 * Three tap sensitivity levels from LOW to HIGH, plus UNKNOWN.
 */
package com.galvemex.mobileapps.application;

public enum TapSensitivity {
    LOW,
    MID,
    HIGH,
    UNKNOWN,
}
