package com.galvemex.monitoring;

/**
 * Status of implant impedance measurement error.
 */
public enum MOImplantMeasurementError
{
    /**
     * NONE marks the absence of an error alongside a measurement state.
     */
    NONE,
    GENERAL,
    UNLOCKED,
    BACKTELEMETRY,
    INVALID_TANK_VOLTAGE,
    INCORRECT_IMPLANT
}
