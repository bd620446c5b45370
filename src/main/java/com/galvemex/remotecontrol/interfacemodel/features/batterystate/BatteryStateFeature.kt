package com.galvemex.remotecontrol.interfacemodel.features.batterystate

import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature

/**
 * Represents the feature which gets information about the hearing instrument's battery.
 */
public interface BatteryStateFeature: Feature<BatteryStateFeatureTrackableProperty, RecurringEvent<BatteryStateFeatureTrackableProperty>> {
    /**
     * The battery device's charge, in percent.
     */
    val chargePercentage: Int

    /**
     * Flag if the battery is currently charging.
     */
    val isCharging: Boolean
}
