/*
 * Builds preset list item view models and supplies the shared TranslationManager, so callers pass
 * only the preset, its category and the selection callback.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer

import com.galvemex.mobileapps.application.Preset
import com.galvemex.mobileapps.application.PresetCategory
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager

class AdvancedControlEqualizerPresetListItemFactory(
        private val translationManager: TranslationManager
) {

    fun createPresetListItemViewModel(
            preset: Preset,
            presetCategory: PresetCategory,
            onPresetSelected: (selectedPreset: Preset) -> Unit
    ): AdvancedControlEqualizerPresetListItemViewModel {
        return AdvancedControlEqualizerPresetListItemViewModel(
                translationManager,
                preset,
                presetCategory,
                onPresetSelected
        )
    }
}
