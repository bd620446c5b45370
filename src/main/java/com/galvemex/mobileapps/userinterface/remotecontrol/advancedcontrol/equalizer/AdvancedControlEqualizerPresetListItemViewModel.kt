/*
 * Data-bound view model for one equalizer preset row. It picks the icon from the preset type and
 * shows a label only for program-specific presets. It translates the type into display text and
 * forwards clicks to the selection callback while the row is enabled.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer

import android.view.View

import androidx.annotation.DrawableRes
import androidx.databinding.Bindable

import com.galvemex.mobileapps.application.Preset
import com.galvemex.mobileapps.application.PresetCategory
import com.galvemex.mobileapps.application.PresetType
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class AdvancedControlEqualizerPresetListItemViewModel(
        private val translationManager: TranslationManager,
        private val preset: Preset,
        private val presetCategory: PresetCategory,
        private val onPresetSelected: (selectedPreset: Preset) -> Unit
) : ViewModelBase() {
    /**
     * Starts as true, and each write raises the bindable change, so views bound to it update at
     * once.
     */
    @get:Bindable
    var canExecutePreset: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.canExecutePreset)
        }

    @get:Bindable
    val shouldShowLabel: Boolean
        get() = presetCategory == PresetCategory.PROGRAM_SPECIFIC

    @get:Bindable
    @get:DrawableRes
    val presetAssetSrc: Int
        get() {
            // This when is used as a value and has no else branch, so it must cover every
            // PresetType, and a new type needs its own branch here.
            return when (preset.getType()) {
                PresetType.CLARITY -> R.drawable.equalizer_button_1
                PresetType.FLAT -> {
                    // FLAT is the only type whose icon depends on the category: program-specific
                    // presets get the general music icon, and all others get the second equalizer
                    // button.
                    if (presetCategory == PresetCategory.PROGRAM_SPECIFIC) {
                        R.drawable.programs_oap_music_v2_preset_general
                    }
                    else {
                        R.drawable.equalizer_button_2
                    }
                }
                PresetType.COMFORT -> R.drawable.equalizer_button_3
                PresetType.COUNTRY -> R.drawable.programs_oap_music_v2_preset_country
                PresetType.CLASSICAL -> R.drawable.programs_oap_music_v2_preset_classical
                PresetType.FOLK -> R.drawable.programs_oap_music_v2_preset_folk
                PresetType.JAZZ_BLUE -> R.drawable.programs_oap_music_v2_preset_jazz_blues
                PresetType.ROCK_POP -> R.drawable.programs_oap_music_v2_preset_rock_pop
            }
        }

    val presetLabel: String
        get() = translationManager.translate(preset.getType())

    fun onPresetListItemClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // A click while canExecutePreset is false is dropped silently, with no callback and no
        // feedback.
        if(canExecutePreset) { onPresetSelected(preset) }
    }
}
