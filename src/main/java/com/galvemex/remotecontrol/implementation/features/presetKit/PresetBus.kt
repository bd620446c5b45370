/*
 * Broadcasts preset-wide events to subscribers of propertyChanged, each event being one
 * PresetBusTrackableProperty value with no payload. The applicable sides are the only state it
 * keeps; the adjustment events carry nothing, so listeners learn the enable state from which of
 * the two adjustment values arrives.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.interfacemodel.Cascadeable
import com.galvemex.remotecontrol.interfacemodel.common.RecurringEvent

class PresetBus: Cascadeable<PresetBusTrackableProperty, RecurringEvent<PresetBusTrackableProperty>> {
    override var propertyChanged = RecurringEvent<PresetBusTrackableProperty>()

    var applicableSides = emptySet<Side>()
        private set

    // Methods to notify changes.
    fun notifyPrepareForExpectedPresetSwitch() {
        propertyChanged.notify(PresetBusTrackableProperty.EXPECT_ACTIVE_PRESET_CHANGE)
    }

    fun notifyActivePresetChanged() {
        propertyChanged.notify(PresetBusTrackableProperty.ACTIVE_PRESET_CHANGED)
    }

    fun notifyApplicableSidesChanged(sides: Set<Side>) {
        // Stored before notifying so listeners that read applicableSides in response see the new
        // set.
        applicableSides = sides
        propertyChanged.notify(PresetBusTrackableProperty.APPLICABLE_SIDES_CHANGED)
    }

    fun notifyEnableAdjustmentChanged(enable: Boolean) {
        val property = if (enable) {
            PresetBusTrackableProperty.ENABLE_ADJUSTMENT
        } else {
            PresetBusTrackableProperty.DISABLE_ADJUSTMENT
        }
        propertyChanged.notify(property)
    }
}
