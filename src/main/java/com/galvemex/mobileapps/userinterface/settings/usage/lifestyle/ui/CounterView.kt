/*
 * Draws a rounded, shadowed card that can be tapped as a whole: a one-line label with a chevron
 * sits above a circular progress bar, which shows an icon, a unit label and the measured value.
 * Every input comes from the caller and is passed straight through. The label, icon and unit
 * arrive as resource ids and are resolved here or in the progress bar. Colors and text styles come
 * from the LocalColors and LocalTextStyle composition locals, so the card must be composed where
 * those are provided.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em

import com.galvemex.mobileapps.userinterface.designsystem.FontScalingPreviews
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

/**
 * labelRes, iconId and unitLabelRes are resource ids, not text or drawables. measuredValue is
 * shown as given, with no formatting here.
 */
@Composable
fun CounterView(
    modifier: Modifier = Modifier,
    viewCountPercentage: Float,
    labelRes: Int,
    iconId: Int,
    unitLabelRes: Int,
    progressSizeMultiplier: Float = 1f,
    progressWidth: Float,
    counterCircleColors: List<Color>,
    measuredValue: String,
    onItemClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so any size or padding it sets applies
    // outside the card's shadow and background. The shadow and background share the same 16dp
    // rounded shape, so the shadow follows the filled outline.
    Column(
        modifier = modifier
            .heightIn()
            .shadow(elevation = 2.dp, shape = RoundedCornerShape(16.dp))
            .background(LocalColors.current.darkerBackground, RoundedCornerShape(16.dp))
            .clickable { onItemClick() }
            .clip(RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spacers add a fixed 16 + 20 + 24 = 60dp of vertical space around the two content
        // blocks, whatever the content's size.
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.widthIn(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label is kept to a single line and cut with an ellipsis rather than wrapped. Its
            // line height is 2.5 times the style's font size. With includeFontPadding turned off,
            // the platform adds no extra padding, so the line height alone sets the text's height.
            Text(
                text = stringResource(id = labelRes),
                style = LocalTextStyle.current.primaryDark15sp.copy(
                    lineHeight = 2.5.em, platformStyle = PlatformTextStyle(includeFontPadding = false)
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.width(7.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_lifestyle),
                contentDescription = "",
                tint = LocalColors.current.brandPrimaryDark
            )
        }
        Spacer(modifier = Modifier.height(20.dp))

        // The percentage, stroke width and size multiplier are forwarded unchanged. This view does
        // no clamping or scaling of them.
        CircularProgressBarView(
            modifier = Modifier.padding(start = 14.dp, end = 14.dp),
            percentage = viewCountPercentage,
            progressWidth = progressWidth,
            progressSizeMultiplier = progressSizeMultiplier,
            gradientColorsList = counterCircleColors,
            icon = iconId,
            countedValueName = unitLabelRes,
            countedValue = measuredValue
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

@FontScalingPreviews
@Composable
fun CounterViewPreview() {
    // The preview leaves out progressSizeMultiplier, so it uses the default of 1f. It draws the
    // gradient from three sample colors.
    CounterView(
        viewCountPercentage = 0.12f,
        labelRes = R.string.steps_counter_title,
        iconId = R.drawable.ic_steps_counter_lifestyle,
        unitLabelRes = R.string.steps_value_name,
        progressWidth = 2f,
        counterCircleColors = listOf(Color.Black, Color.Blue, Color.Yellow),
        measuredValue = "30",
        onItemClick = {}
    )
}
