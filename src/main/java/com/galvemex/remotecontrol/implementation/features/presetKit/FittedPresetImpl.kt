/*
 * Represents a fitted preset, optionally with an automat feature. The feature is created only when
 * the preset's program type is AUTO and stays null otherwise; later updates neither add nor remove
 * it. update refreshes the base state first and then passes the same preset to the feature, if
 * any.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import android.os.Handler
import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.Preset
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.PresetType
import com.galvemex.remotecontrol.ProgramType
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.SoundType
import com.galvemex.remotecontrol.TuningService
import com.galvemex.remotecontrol.implementation.features.preset.AutomatFeatureImpl
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FittedPreset

internal class FittedPresetImpl(
    preset: Preset,
    presetKitService: PresetKitService,
    tuningService: TuningService,
    applicableSides: Set<Side>,
    adjustmentEnabled: Boolean,
    presetBus: PresetBus,
    handler: Handler,
    appLogger: AppLogger
) : PresetImpl(preset, presetKitService, tuningService, applicableSides, adjustmentEnabled, presetBus, handler, appLogger),
    FittedPreset {

    /**
     * Declared above the init block so its null initializer runs first; placed after it, the
     * initializer would overwrite the feature that init creates.
     */
    override var automat: AutomatFeatureImpl? = null

    init {
        require(preset.presetType == PresetType.FITTED_PRESET)
        if(preset.programInstanceKey.programType == ProgramType.AUTO) {
            automat = AutomatFeatureImpl(SoundType.UNDEFINED) // TODO select soundType
        }
    }

    override fun update(from: Preset) {
        super.update(from)
        automat?.update(from)
    }

    /**
     * An AUTO preset and a non-AUTO one are never equal here, since one automat is null and the
     * other is not.
     */
    override fun equals(other: Any?) =
        other is FittedPresetImpl && automat == other.automat && super.equals(other)

    override fun hashCode() = super.hashCode()
}
