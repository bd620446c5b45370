/*
 * Extends Preset with access to customization, which may be null.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit

import com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures.PresetCustomizationFeature

interface CustomPreset: Preset {
    val presetCustomization: PresetCustomizationFeature?
}
