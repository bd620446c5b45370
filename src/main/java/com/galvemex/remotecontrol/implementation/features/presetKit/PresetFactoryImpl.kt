/*
 * Creates presets by choosing the subclass from the preset's type, passing every one the same two
 * services held by this factory together with the per-call arguments.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import android.os.Handler
import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.Preset
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.PresetType
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.TuningService

internal class PresetFactoryImpl(
    private var presetKitService: PresetKitService,
    private var tuningService: TuningService
): PresetFactory {

    /**
     * The when has no else branch, so it compiles only while these three branches cover every
     * PresetType; a new type needs a branch here. Each subclass rechecks the type in its init
     * block.
     */
    override fun create(
        rcPreset: Preset,
        applicableSide: Set<Side>,
        enableAdjustment: Boolean,
        presetBus: PresetBus,
        handler: Handler,
        appLogger: AppLogger
    ): PresetImpl = when(rcPreset.presetType) {
        PresetType.FITTED_PRESET ->
            FittedPresetImpl(rcPreset, presetKitService, tuningService, applicableSide, enableAdjustment, presetBus, handler, appLogger)


        PresetType.FACTORY_PRESET ->
            FactoryPresetImpl(rcPreset,  presetKitService, tuningService, applicableSide, enableAdjustment, presetBus, handler, appLogger)

        PresetType.CUSTOM_PRESET ->
            CustomPresetImpl(rcPreset,  presetKitService, tuningService, applicableSide, enableAdjustment, presetBus, handler, appLogger)
    }

}
