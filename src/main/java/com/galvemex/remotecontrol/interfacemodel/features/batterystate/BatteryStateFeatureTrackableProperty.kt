package com.galvemex.remotecontrol.interfacemodel.features.batterystate

/**
 * Represents the trackable properties of the [BatteryStateFeature]. Used to detect changes via [RecurringEvent], which is used as
 * events parameter type for that feature.
 */
public enum class BatteryStateFeatureTrackableProperty {
    /**
     * Pairs with chargePercentage; a change to that value is reported under this entry.
     */
    CHARGE_PERCENTAGE,
    /**
     * Pairs with isCharging, tracked apart from the charge value.
     */
    CHARGING_STATE,
}
