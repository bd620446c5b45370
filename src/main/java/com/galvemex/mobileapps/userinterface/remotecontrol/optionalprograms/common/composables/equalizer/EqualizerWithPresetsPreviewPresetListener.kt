/*
 * Defines a preset callback that ignores any preset type passed to it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.equalizer

import com.galvemex.mobileapps.application.PresetType

private object EqualizerWithPresetsPreviewPresetListener : (PresetType) -> Unit {
    override fun invoke(presetType: PresetType) {}
}
