/*
 * Makes a side-independent modifier report itself available only while an adjustment session is
 * running, and overrides only how availability is computed.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import android.os.Handler
import com.galvemex.mobilesdk.common.Observable
import com.galvemex.mobilesdk.common.Range
import com.galvemex.mobilesdk.common.internal.TAG
import com.galvemex.mobilesdk.requiredinterface.Logger
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.AdjustmentState
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.Preset
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.Level
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.ModifierFeature

/**
 * Internal implementation of the side-independent variant of [Modifier].
 *
 * It's only ever available when adjustments are started
 */
internal abstract class AdvancedControlSideIndependentModifierImpl(handler: Handler, logger: Logger, defaultValue: Double, defaultRange: Range<Double>? = null) :
    SideIndependentModifierImpl(handler, logger, defaultValue, defaultRange) {

    override fun updateAvailable(
        feature: ModifierFeature<out Level, Unit>?,
        preset: Preset?
    ) {
        // True only when a feature is given and activePreset is STARTED; a null feature, a null
        // activePreset or any other state gives false.
        available.value = feature != null && activePreset?.adjustmentState == AdjustmentState.STARTED
        // Logging the state with the result shows whether a false came from the feature or the
        // adjustment state.
        logger.debug(TAG, "Feature availability updated to ${available.value} (adjustmentState:${activePreset?.adjustmentState}).")
    }

}
