/*
 * Converts battery remaining-usage-time values from the monitoring library's MO types to the SDK's
 * public types, and converts quality enums in both directions. The remaining time is copied
 * unchanged and only its quality is translated. Each enum mapping pairs same-named constants one
 * to one. Because each when is an exhaustive expression, adding a constant to either enum stops
 * compilation until a branch is added.
 */
package com.galvemex.mobilesdk.services.monitoring.internal

import com.galvemex.mobilesdk.services.monitoring.BatteryRemainingUsageTime
import com.galvemex.mobilesdk.services.monitoring.BatteryRemainingUsageTimeQuality
import com.galvemex.monitoring.MOBatteryRemainingUsageTime
import com.galvemex.monitoring.MORemainingUsageTimeQuality

/**
 * @suppress
 */
internal fun MOBatteryRemainingUsageTime.toBatteryRemainingUsageTime(): BatteryRemainingUsageTime =
    BatteryRemainingUsageTime(remainingUsageTime, quality.toBatteryRemainingUsageTimeQuality())

/**
 * @suppress
 */
internal fun MORemainingUsageTimeQuality.toBatteryRemainingUsageTimeQuality(): BatteryRemainingUsageTimeQuality =
    when (this) {
        MORemainingUsageTimeQuality.INVALID -> BatteryRemainingUsageTimeQuality.INVALID
        MORemainingUsageTimeQuality.LOW_PRECISION_ESTIMATE -> BatteryRemainingUsageTimeQuality.LOW_PRECISION_ESTIMATE
        MORemainingUsageTimeQuality.HIGH_PRECISION_ESTIMATE -> BatteryRemainingUsageTimeQuality.HIGH_PRECISION_ESTIMATE
    }

/**
 * @suppress
 */
internal fun BatteryRemainingUsageTimeQuality.toMORemainingUsageTimeQuality(): MORemainingUsageTimeQuality =
    when (this) {
        // Reverse of the mapping above, so converting a quality there and back returns the same
        // constant.
        BatteryRemainingUsageTimeQuality.INVALID -> MORemainingUsageTimeQuality.INVALID
        BatteryRemainingUsageTimeQuality.LOW_PRECISION_ESTIMATE -> MORemainingUsageTimeQuality.LOW_PRECISION_ESTIMATE
        BatteryRemainingUsageTimeQuality.HIGH_PRECISION_ESTIMATE -> MORemainingUsageTimeQuality.HIGH_PRECISION_ESTIMATE
    }
