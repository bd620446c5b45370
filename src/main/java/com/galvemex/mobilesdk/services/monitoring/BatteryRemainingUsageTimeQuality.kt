/*
 * Rates a remaining usage time reading, from INVALID to a high-precision estimate.
 */
package com.galvemex.mobilesdk.services.monitoring

public enum class BatteryRemainingUsageTimeQuality {
    INVALID,
    LOW_PRECISION_ESTIMATE,
    HIGH_PRECISION_ESTIMATE,
}
