/*
 * Defines the equalizer presets offered for a program. Each subtype carries a label string
 * resource, an icon drawable, three band levels for bass, middle and treble, and the PresetType it
 * stands for. Most presets are singletons with fixed values. Only the flat preset is a class,
 * because its label and icon depend on the PresetCategory it is built with. The member extension
 * maps a PresetType back to its preset, and since it is declared inside the class it can only be
 * called with a ProgramPresetInformation receiver in scope.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galvemex.mobileapps.application.PresetCategory
import com.galvemex.mobileapps.application.PresetType
import com.galvemex.mobileapps.userinterface.R

/**
 * Band levels are signed offsets around 0, the flat level; Clarity, for example, lowers bass by 4
 * and middle and treble by 2.
 */
sealed class ProgramPresetInformation(@StringRes val name: Int, @DrawableRes val iconRes: Int, val bassValue: Int, val middleValue: Int, val trebleValue: Int, val presetType: PresetType) {

    object ComfortPreset : ProgramPresetInformation(R.string.enum_presettype_comfort,
        R.drawable.equalizer_more_speech,
        -2, 2, -2,
        PresetType.COMFORT)

    object ClarityPreset : ProgramPresetInformation(R.string.enum_presettype_clarity,
        R.drawable.equalizer_less_echo,
        -4, -2, -2,
        PresetType.CLARITY)

    /**
     * PROGRAM_SPECIFIC gets the flat label and icon, and any other category gets the general ones.
     * The class does not override equals, so two flat presets compare unequal with ==.
     */
    class FlatPreset(presetCategory: PresetCategory) : ProgramPresetInformation(name = if (presetCategory == PresetCategory.PROGRAM_SPECIFIC) R.string.enum_presettype_flat else R.string.enum_presettype_general,
        iconRes = if (presetCategory == PresetCategory.PROGRAM_SPECIFIC) R.drawable.equalizer_preset_type_flat else R.drawable.equalizer_more_clarity,
        bassValue = 0, middleValue = 0, trebleValue = 0,
        presetType = PresetType.FLAT)

    object RockPopPreset : ProgramPresetInformation(R.string.enum_presettype_rock_pop,
        R.drawable.equalizer_preset_type_pop_rock,
        0, 2, 1,
        PresetType.ROCK_POP)

    object ClassicalPreset : ProgramPresetInformation(R.string.enum_presettype_classical,
        R.drawable.equalizer_preset_type_classical,
        1, 2, 1,
        PresetType.CLASSICAL)

    object CountryPreset : ProgramPresetInformation(R.string.enum_presettype_country,
        R.drawable.equalizer_preset_type_country,
        2, 1, 0,
        PresetType.COUNTRY)

    object JazzBluePreset : ProgramPresetInformation(R.string.enum_presettype_jazz_blue,
        R.drawable.equalizer_preset_type_jazz,
        3, 1, 1,
        PresetType.JAZZ_BLUE)

    object FolkPreset : ProgramPresetInformation(R.string.enum_presettype_folk,
        R.drawable.equalizer_preset_type_folk,
        2, 4, 2,
        PresetType.FOLK)

    /**
     * Method to convert [PresetType] to [ProgramPresetInformation].
     */
    fun PresetType.toProgramPresetInformation(presetCategory: PresetCategory): ProgramPresetInformation =
            when (this) {
                PresetType.COMFORT -> ComfortPreset
                PresetType.CLARITY -> ClarityPreset
                PresetType.FLAT -> FlatPreset(presetCategory)
                PresetType.ROCK_POP -> RockPopPreset
                PresetType.CLASSICAL -> ClassicalPreset
                PresetType.COUNTRY -> CountryPreset
                PresetType.JAZZ_BLUE -> JazzBluePreset
                PresetType.FOLK -> FolkPreset
                else -> {
                    // Default presets are set to Clarity.
                    ClarityPreset
                }
            }
}
