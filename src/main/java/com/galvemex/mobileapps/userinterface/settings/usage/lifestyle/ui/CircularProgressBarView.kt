/*
 * Draws a ring-shaped progress indicator in Compose: a full background ring, a gradient arc on top
 * whose sweep animates toward the given fraction, and a centred column with an icon, an animated
 * counted value and its label. The animated fraction is read inside the Canvas draw block, so each
 * animation frame redraws the arc. A preview renders it with sample step data.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.nonScaledSp
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
fun CircularProgressBarView(
    modifier: Modifier = Modifier,
    percentage: Float,
    progressWidth: Float,
    progressSizeMultiplier: Float,
    gradientColorsList: List<Color>,
    radius: Dp = 62.dp * progressSizeMultiplier,
    animationDuration: Int = 1000,
    icon: Int,
    countedValueName: Int,
    countedValue: String,
) {

    // The sweep multiplies this value by 360, so percentage works as a fraction from 0 to 1. When
    // percentage changes, the value eases from its current value to the new target over
    // animationDuration milliseconds.
    val percent by animateFloatAsState(
        targetValue = percentage, animationSpec = tween(
            durationMillis = animationDuration
        )
    )
    // The state survives recompositions, but countedValue overwrites it on every composition. Its
    // initial "-" is replaced before AnimatedContent reads it.
    val countedValueState = remember { mutableStateOf("-") }
    countedValueState.value = countedValue

    // The box and the canvas are both radius * 2 square. With the default 62.dp radius and a
    // multiplier of 1, that is 124.dp.
    Box(
        modifier = modifier.size(radius * 2),
        contentAlignment = Alignment.Center
    ) {

        Canvas(
            modifier = Modifier
                .size(radius * 2)
                .drawBehind {
                    // A gradient of two identical colours paints a solid track. drawBehind paints
                    // it before the Canvas content, so the progress arc lies over it.
                    val outerBrush = Brush.linearGradient(
                        colors = listOf(
                            Colors.backgroundAccentPrimary,
                            Colors.backgroundAccentPrimary
                        )
                    )
                    // With no size or offset given, the arc uses the full canvas bounds. The
                    // stroke is centred on that outline, so half its width falls outside the
                    // square.
                    drawArc(
                        brush = outerBrush,
                        startAngle = -90f,
                        sweepAngle = 360f,
                        useCenter = false,
                        style = Stroke(
                            width = progressSizeMultiplier * progressWidth,
                            cap = StrokeCap.Round
                        ),
                    )
                },

            ) {
            val brush = Brush.linearGradient(
                colors = gradientColorsList
            )
            // The arc starts at -90 degrees, which is twelve o'clock, and sweeps clockwise. For
            // example, the preview's 0.12 gives a 43.2-degree arc.
            val gradientInnerAndOuterSweepAngle = percent * 360
            drawArc(
                brush = brush,
                startAngle = -90f,
                sweepAngle = gradientInnerAndOuterSweepAngle,
                useCenter = false,
                style = Stroke(
                    width = progressSizeMultiplier * progressWidth,
                    cap = StrokeCap.Round
                ),
            )
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // These fixed spacers position the icon and value inside the ring and do not scale
            // with radius.
            Spacer(modifier = Modifier.height(11.dp))
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = localColors.current.brandPrimaryDark,
            )
            Spacer(modifier = Modifier.height(7.dp))
            // Slide the counted value vertically when it changes
            AnimatedContent(targetState = countedValueState.value,
                label = "Circular progress",
                transitionSpec = {
                    if (targetState > initialState) {
                        // The values are Strings, so the comparison is lexicographic. For example,
                        // "30" to "4" counts as an increase: the new text enters from above
                        // (offset -height) and the old text leaves downward.
                        slideInVertically { height -> -height } togetherWith slideOutVertically { height -> height }
                    } else {
                        // In any other case, including equal strings, the new text enters from
                        // below and the old text leaves upward.
                        slideInVertically { height -> height } togetherWith slideOutVertically { height -> -height }
                    }
                }) { targetCount ->
                CircularProgressBarCountText(targetCount)
            }
            Text(
                text = stringResource(countedValueName),
                fontSize = 13.nonScaledSp,
                style = localTextStyle.current.brandDarkGrey13sp,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CircularProgressBarViewPreview() {
    // The preview passes only the required parameters, so radius is 62.dp and the animation lasts
    // 1000 ms.
    CircularProgressBarView(
        progressWidth = 1f,
        progressSizeMultiplier = 1f,
        percentage = 0.12f,
        gradientColorsList = listOf(Color.Black, Color.Blue, Color.Yellow),
        icon = R.drawable.ic_steps_counter_lifestyle,
        countedValueName = R.string.steps_value_name,
        countedValue = "30"
    )
}
