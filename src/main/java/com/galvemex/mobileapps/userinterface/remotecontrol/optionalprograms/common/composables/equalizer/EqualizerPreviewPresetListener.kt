/*
 * Defines a preset callback that ignores the preset type it is given and returns nothing.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.equalizer

import com.galvemex.mobileapps.application.PresetType

private object EqualizerPreviewPresetListener : (PresetType) -> Unit {

    override fun invoke(presetType: PresetType) {
    }
}
