/*
 * Shows a three-band equalizer inside a left-to-right layout and turns edited points back into a
 * list of values. Bass, middle and treble are read from positions 0, 1 and 2. When points change,
 * the two end points are dropped and the inner values go to updateEqualizer. Preset clicks and the
 * modifier are passed through unchanged.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.equalizer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.galvemex.mobileapps.application.PresetType
import com.galvemex.mobileapps.userinterface.common.composables.LeftToRightLayout
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.ProgramPresetInformation

/**
 * This Equalizer composable is used for displaying a visual representation of the properties of audio device
 * for a given user's program.
 */
@Composable
internal fun ProgramsSettingsPreviewEqualizer(
    valueEqualizer: List<Int>,
    updateEqualizer: (List<Int>) -> Unit,
    equalizerPresets: List<ProgramPresetInformation>,
    onPresetClicked: (PresetType) -> Unit,
    modifier: Modifier = Modifier,
) {

    // An empty list shows all three bands at 0; otherwise each band is read by its index.
    val valueBass = if (valueEqualizer.isEmpty()) 0 else valueEqualizer[0]
    val valueMiddle = if (valueEqualizer.isEmpty()) 0 else valueEqualizer[1]
    val valueTreble = if (valueEqualizer.isEmpty()) 0 else valueEqualizer[2]

    LeftToRightLayout {
        // With five points, indices 0 and 4 are dropped, and the three inner values are sent in
        // order.
        Equalizer(
            bass = valueBass,
            middle = valueMiddle,
            treble = valueTreble,
            onPointsChanged = { points ->
                // Skip the first and last points, keep the values of the inner ones
                val equalizerPoints = points
                    .filterIndexed { index, _ ->
                        index != 0 && index != points.lastIndex
                    }
                    .map { it.value }
                updateEqualizer(equalizerPoints)
            },
            equalizerPresets = equalizerPresets,
            onPresetClicked = onPresetClicked,
            modifier = modifier,
        )
    }
}

@Preview
@Composable
internal fun ProgramsSettingsPreviewEqualizerPreview() {
    // Empty lists and empty lambdas, so the preview draws every band at 0 with no presets.
    ProgramsSettingsPreviewEqualizer(emptyList(), {}, emptyList(), {})
}
