package com.galvemex.monitoring;

/**
 * tapSensitivity representation for a tapSensitivity.
 */
public enum MOTapSensitivity
{
    /**
     * Constant order is part of the API, so do not reorder.
     */
    LOW,
    MEDIUM,
    HIGH
}
