/*
 * Represents a factory-supplied preset, which adds no features of its own beyond PresetImpl. The
 * init check rejects any preset whose type is not FACTORY_PRESET with IllegalArgumentException.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import android.os.Handler
import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.Preset
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.PresetType
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.TuningService
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.FactoryPreset

internal class FactoryPresetImpl(
    preset: Preset,
    presetKitService: PresetKitService,
    tuningService: TuningService,
    applicableSides: Set<Side>,
    adjustmentEnabled: Boolean,
    presetBus: PresetBus,
    handler: Handler,
    appLogger: AppLogger
) : PresetImpl(preset, presetKitService, tuningService, applicableSides, adjustmentEnabled, presetBus, handler, appLogger),
    FactoryPreset {

    init {
        require(preset.presetType == PresetType.FACTORY_PRESET)
    }

    /**
     * Only another FactoryPresetImpl can be equal, so a custom or fitted preset with matching base
     * state is not; hashCode stays the base hash, which equal objects share.
     */
    override fun equals(other: Any?) = other is FactoryPresetImpl && super.equals(other)

    override fun hashCode() = super.hashCode()
}
