/*
 * Draws equalizer preset buttons as a grid of circular icons with captions under them. The list
 * composable gives each preset an x position taken from points 1 to 3 in turn and a row number of
 * index / 3. Each button then places itself inside a Box of fixed height with a custom layout.
 * That layout centres the button on its x position using its own size, which onSizeChanged stores
 * in remembered state. A tap passes the button's PresetType to onPresetClicked.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.equalizer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.application.PresetType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.Point
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.ProgramPresetInformation
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import kotlin.math.abs

@Composable
fun ProgramsSettingsPreviewEqualizerButtons(points: List<Point>, presets: List<ProgramPresetInformation>, onPresetClicked: (presetType: PresetType) -> Unit, modifier: Modifier = Modifier) {
    // An empty points list draws nothing. Otherwise indices 1 and 2 are read here, and the cycle
    // below reads index 3, so at least four points are needed.
    if (points.isNotEmpty()) {
        // A third of the horizontal gap between points 1 and 2 is the widest a caption column may
        // be. For example, x values 100 and 400 give abs(-300 / 3) = 100, so each button is
        // limited to 100.dp.
        val maxWidth = abs((points[1].offset.x - points[2].offset.x) / 3)
        // This is the point index for the next preset. It starts at 1 because point 0 is never
        // used for placement.
        var y = 1
        // Rounds the row count up, so a partial last row still gets its 100.dp.
        val height: Dp = 100.dp * ((presets.count() + 2) / 3)

        Box(modifier = modifier
            .fillMaxWidth()
            .height(height), contentAlignment = Alignment.TopStart) {
            // Presets are laid out in rows of three, cycling through the points 1..3 for the horizontal position
            presets.forEachIndexed { index, it ->
                ProgramsSettingsPreviewEqualizerButton(
                    points[y].offset.x.toInt(),
                    it.iconRes,
                    it.name,
                    index / 3,
                    onPresetClicked,
                    it.presetType,
                    modifier = Modifier.widthIn(max = maxWidth.dp),

                )
                // For example, presets 0 to 4 get points 1, 2, 3, 1, 2 and rows 0, 0, 0, 1, 1.
                y = if (y < 3) y + 1 else 1
            }
        }
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun ProgramsSettingsPreviewEqualizerButtonsPreview() {
    // With empty lists the points guard skips everything, so this preview renders nothing.
    ProgramsSettingsPreviewEqualizerButtons(
        listOf(), listOf(), { _ -> }
    )
}

@Composable
fun ProgramsSettingsPreviewEqualizerButton(xOffset: Int, iconRes: Int, iconTextRes: Int, yOffset: Int, onPresetClicked: (presetType: PresetType) -> Unit, presetType: PresetType, modifier: Modifier = Modifier) {
    // Both values start at 0 and are filled by onSizeChanged. On the first placement the button is
    // therefore not centred yet and rows are only 80 pixels apart. The values are read inside the
    // placement block, so once they change the button is placed again.
    val width: MutableState<Int> = remember { mutableStateOf(0) }
    val height: MutableState<Int> = remember { mutableStateOf(0) }

    Column(modifier.onSizeChanged { size ->
        width.value = size.width
        height.value = size.height
    }
        .layout { measurable, constraints ->
            val placeable = measurable.measure(constraints = constraints)
            // IntOffset is in pixels, so the 80 gap is in pixels and not dp. For example, xOffset
            // 200, width 60, yOffset 2 and height 70 place the button at (170, 300).
            layout(placeable.width, placeable.height) {
                // Centre horizontally on xOffset; each row is shifted down by the measured height plus a gap
                placeable.place(
                    IntOffset(
                        xOffset - width.value / 2,
                        yOffset * (height.value + 80)
                    )
                )
            }
        },
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {


        Box(
            modifier = Modifier
                .size(44.dp)
                .graphicsLayer {
                    // Clipping to the circle keeps the shadow and the click ripple inside the
                    // round outline.
                    clip = true
                    shape = CircleShape
                    shadowElevation = 20f
                }
                .border(1.dp, Color.White, CircleShape)
                .background(localColors.current.background, CircleShape)
                .clickable {
                    onPresetClicked(presetType)
                }
            , contentAlignment = Alignment.Center)
        {
            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified
            )
        }
        Spacer(modifier = Modifier.size(5.dp))
        // Captions longer than two lines end with an ellipsis. Their width comes from the widthIn
        // limit passed in through modifier.
        Text(
            modifier = Modifier,
            text = stringResource(iconTextRes),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = localTextStyle.current.brandPrimaryDark9sp
        )

    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
fun ProgramsSettingsPreviewEqualizerButtonPreview() {
    // xOffset 10 and row 1 place this sample button one row down, near the left edge.
    ProgramsSettingsPreviewEqualizerButton(10, R.drawable.equalizer_less_echo, R.string.programs_title, 1, { _ -> }, PresetType.CLARITY)
}
