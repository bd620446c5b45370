/*
 * Operation states, mostly as in-progress and done pairs; NULL is an ordinary constant, not a Java
 * null reference.
 */
package com.galvemex.monitoring;

/**
 * Status of implant impedance measurement state.
 */
public enum MOImplantMeasurementState
{
    NULL,
    IDLE,
    CONDITIONING,
    CONDITIONING_DONE,
    IMPEDANCE_MEASURING,
    IMPEDANCE_MEASUREMENT_DONE,
    NRI_MEASURING,
    NRI_MEASUREMENT_DONE,
    BATTERY_MEASURING,
    BATTERY_MEASUREMENT_DONE,
    ERROR
}
