package com.galvemex.monitoring;

/**
 * Quality of remaining usage time estimate.
 */
public enum MORemainingUsageTimeQuality
{
    /**
     * INVALID means no usable estimate, so callers should not show the time.
     */
    INVALID,
    LOW_PRECISION_ESTIMATE,
    HIGH_PRECISION_ESTIMATE
}
