/*
 * Event kinds carried by PresetBus; adjustment state uses two separate values.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

enum class PresetBusTrackableProperty {
    EXPECT_ACTIVE_PRESET_CHANGE,
    ACTIVE_PRESET_CHANGED,
    APPLICABLE_SIDES_CHANGED,
    DISABLE_ADJUSTMENT,
    ENABLE_ADJUSTMENT
}
