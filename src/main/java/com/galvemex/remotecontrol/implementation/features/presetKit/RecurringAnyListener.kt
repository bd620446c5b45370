/*
 * Listener for preset-bus events. It maps the tracked properties in each batch onto a PresetImpl's
 * change-expected flag, its applicable sides and whether adjustment is enabled. Each of the three
 * groups is checked independently, so one batch can update several fields.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import com.galvemex.remotecontrol.interfacemodel.RegistrationCascade
import kotlin.jvm.functions.Function2

private class RecurringAnyListener(private val impl: PresetImpl) : Function2<RegistrationCascade<PresetImpl, PresetBus>, Set<PresetBusTrackableProperty>, Unit> {
    override fun invoke(
        recurringAny: RegistrationCascade<PresetImpl, PresetBus>,
        trackedProperties: Set<PresetBusTrackableProperty>
    ) {
        // we derive changePresetExpected from whether it was set or cleared by PresetBus
        when {
            // Expect is checked before changed, so a batch containing both leaves
            // changePresetExpected true.
            trackedProperties.contains(PresetBusTrackableProperty.EXPECT_ACTIVE_PRESET_CHANGE) -> {
                impl.changePresetExpected = true
            }
            trackedProperties.contains(PresetBusTrackableProperty.ACTIVE_PRESET_CHANGED) -> {
                impl.changePresetExpected = false
            }
        }

        when {
            trackedProperties.contains(PresetBusTrackableProperty.APPLICABLE_SIDES_CHANGED) -> {
                // The sides are copied from the bus itself; the event only signals that they
                // changed.
                impl.applicableSides = impl.presetBus.applicableSides
            }
        }

        when {
            // Disable wins if both disable and enable arrive together. If neither arrives,
            // isAdjustmentEnabled keeps its current value.
            trackedProperties.contains(PresetBusTrackableProperty.DISABLE_ADJUSTMENT) -> {
                impl.isAdjustmentEnabled = false
            }

            trackedProperties.contains(PresetBusTrackableProperty.ENABLE_ADJUSTMENT) -> {
                impl.isAdjustmentEnabled = true
            }
        }
    }
}
