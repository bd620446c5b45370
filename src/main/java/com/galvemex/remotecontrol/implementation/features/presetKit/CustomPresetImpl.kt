/*
 * Represents a user-created preset by adding a customization feature to the shared preset
 * behaviour of PresetImpl. Construction fails with IllegalArgumentException unless the preset's
 * type is CUSTOM_PRESET. update first refreshes the base state, then lets the customization
 * feature copy the preset's canBeDeleted, firing that feature's propertyChanged only when the flag
 * changes.
 */
package com.galvemex.remotecontrol.implementation.features.presetKit

import android.os.Handler
import com.galvemex.remotecontrol.AppLogger
import com.galvemex.remotecontrol.Preset
import com.galvemex.remotecontrol.PresetKitService
import com.galvemex.remotecontrol.PresetType
import com.galvemex.remotecontrol.Side
import com.galvemex.remotecontrol.TuningService
import com.galvemex.remotecontrol.implementation.features.preset.PresetCustomizationFeatureImpl
import com.galvemex.remotecontrol.interfacemodel.features.presetkit.CustomPreset

internal class CustomPresetImpl(
    preset: Preset,
    presetKitService: PresetKitService,
    tuningService: TuningService,
    applicableSides: Set<Side>,
    adjustmentEnabled: Boolean,
    presetBus: PresetBus,
    handler: Handler,
    appLogger: AppLogger
) : PresetImpl(preset, presetKitService, tuningService, applicableSides, adjustmentEnabled, presetBus, handler, appLogger),
    CustomPreset {

    init {
        require(preset.presetType == PresetType.CUSTOM_PRESET)
    }

    /**
     * canDelete starts as true and holds until the first update(from) replaces it with the
     * preset's own flag.
     */
    override var presetCustomization: PresetCustomizationFeatureImpl? =
        PresetCustomizationFeatureImpl(
            presetRcPrivateKitService,
            this,
            canDelete = true,
            handler
        )

    override fun update(from: Preset) {
        super.update(from)
        presetCustomization?.update(from)
    }

    override fun equals(other: Any?) = other is CustomPresetImpl && super.equals(other)

    override fun hashCode() = super.hashCode()
}
