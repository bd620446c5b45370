/*
 * Draws a slider thumb onto a Compose DrawScope in one of two forms: a rounded pill that shows the
 * signed current value, or a thin ring whose centre holds a dot, a short dash or a pre-measured
 * text label. TaycanThumb extends DrawScope, so callers run it inside a Canvas draw block and pass
 * the thumb centre already in pixels, while radius and textSize arrive as Dp and go through toPx.
 * The four previews cover the disabled-with-label, disabled, horizontal-value and vertical-value
 * paths, each placing the centre at (radius, 3·radius).
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables

import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.designsystem.ThemeColors
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider.toPx
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * The pill is drawn only when showValue and enabled are both true; any other combination falls
 * through to the ring, so a disabled thumb never shows its value. sideLabel must already be
 * measured, and it is only positioned here.
 */
fun DrawScope.TaycanThumb(
    value: Int,
    showValue: Boolean,
    radius: Dp,
    textSize: Dp,
    center: Offset,
    isHorizontal: Boolean,
    enabled: Boolean = true,
    sideLabel: TextLayoutResult? = null,
    textTheme: ThemeColors = ThemeColors.LightTheme,
) {
    if (showValue && enabled) {
        // With radius 44dp and a horizontal slider, the pill is 88×176dp with its top-left at
        // (cx−44, cy−132), so it reaches 132dp above the centre and 44dp below it. On a vertical
        // slider it is 176×88dp with its top-left at (cx−44, cy−44), reaching 132dp to the right.
        // A corner radius equal to the radius turns both ends into semicircles, and the thumb
        // centre sits in the lower or left cap.
        drawRoundRect(
            color = textTheme.primaryText,
            topLeft =
                if (isHorizontal) {
                    Offset(
                        center.x - radius.toPx(),
                        center.y - (radius * 3).toPx(),
                    )
                } else {
                    Offset(
                        center.x - radius.toPx(),
                        center.y - radius.toPx(),
                    )
                },
            size =
                Size(
                    (radius * if (isHorizontal) 2 else 4).toPx(),
                    (radius * if (isHorizontal) 4 else 2).toPx(),
                ),
            cornerRadius =
                CornerRadius(
                    x = radius.toPx(),
                    y = radius.toPx(),
                ),
        )
        // A dot a quarter of the radius wide marks the actual thumb position inside the pill.
        drawCircle(
            color = textTheme.secondaryText,
            center = center,
            radius = (radius / 4).toPx(),
        )
        // A framework Paint is needed because the text goes through the native canvas. CENTER
        // alignment makes xText the middle of the string, and yText is its baseline.
        val paint =
            Paint().asFrameworkPaint().apply {
                isAntiAlias = true
                this.textSize = textSize.toPx()
                color = textTheme.secondaryText.toArgb()
                typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD)
                textAlign = android.graphics.Paint.Align.CENTER
            }

        // The value is shown in the upper half of the pill on horizontal sliders and in the right half on vertical ones
        var xText = center.x
        if (!isHorizontal) {
            // With radius 44dp this shifts the text 86dp right, near the middle of the pill's
            // right half, which spans 44 to 132dp from the centre.
            xText += (2 * radius).toPx() - 2.dp.toPx()
        }

        // Positive values get an explicit plus sign. Zero prints as "0", and negative numbers keep
        // their own minus sign.
        val stringText = if (value > 0) "+$value" else value.toString()
        var yText = center.y
        if (isHorizontal) {
            // With radius 44dp the baseline lands 78dp above the centre, inside the upper half of
            // the pill, which spans 44 to 132dp above it.
            yText -= (2 * radius).toPx() - 10.dp.toPx()
        } else {
            // Dropping the baseline 8dp below the centre line lets the glyphs sit around the
            // pill's horizontal axis.
            yText += 8.dp.toPx()
        }
        drawContext.canvas.nativeCanvas.drawText(
            stringText,
            xText,
            yText,
            paint,
        )
    } else {
        // The outer circle is the border colour and the white circle is 1dp smaller, so together
        // they leave a 1dp ring. The white circle has to be drawn second, or it would be hidden.
        drawCircle(
            color = if (enabled) Color.Black else Colors.brandDarkGrey.copy(alpha = 0.38f),
            radius = radius.toPx(),
            center = center,
        )
        drawCircle(
            color = Color.White,
            radius = (radius - 1.dp).toPx(),
            center = center,
        )
        if (enabled) {
            if (sideLabel == null) {
                // An enabled thumb with no label shows a solid black centre dot.
                drawCircle(
                    color = Color.Black,
                    radius = (radius / 4).toPx(),
                    center = center,
                )
            } else {
                // sideLabel.size is in pixels, so subtracting half of it centres the label's box
                // on the thumb. The label keeps the colour from the style it was measured with.
                drawText(
                    sideLabel,
                    topLeft =
                        center.copy(
                            x = center.x - sideLabel.size.width / 2,
                            y = center.y - sideLabel.size.height / 2,
                        ),
                )
            }
        } else {
            if (sideLabel == null) {
                // A disabled thumb with no label shows a 10dp horizontal dash in the same greyed
                // colour as the border.
                drawLine(
                    color = Colors.brandDarkGrey.copy(alpha = 0.38f),
                    start =
                        Offset(
                            x = center.x - 5.dp.toPx(),
                            y = center.y,
                        ),
                    end =
                        Offset(
                            x = center.x + 5.dp.toPx(),
                            y = center.y,
                        ),
                    strokeWidth = 2.dp.toPx(),
                    cap = StrokeCap.Round,
                )
            } else {
                // The colour comes from the label's own measured style, so any greying has to be
                // done by the caller, as the first preview does with 38% black.
                drawText(
                    sideLabel.copy(layoutInput = sideLabel.layoutInput),
                    topLeft =
                        center.copy(
                            x = center.x - sideLabel.size.width / 2,
                            y = center.y - sideLabel.size.height / 2,
                        ),
                )
            }
        }
    }
}

@Preview
@Composable
fun TaycanThumbNoShowPreview() {
    val thumbSize = 44.dp
    // A centre of (r, 3r) inside a 2r×4r box puts the horizontal pill's top-left at (0, 0),
    // exactly filling the box.
    val center = Offset(thumbSize.toPx(), (thumbSize * 3).toPx())
    val textMeasurer = rememberTextMeasurer()
    val splitLabel = stringResource(R.string.advancedcontrol_mic_split_left_title)
    // The label is measured only when the string is non-empty; otherwise null makes the thumb fall
    // back to the dash.
    val splitLabelImpl =
        if (splitLabel.isNotEmpty()) {
            textMeasurer.measure(
                AnnotatedString(splitLabel),
                localTextStyle.current.brandPrimaryDark17sp.copy(
                    color = Color.Black.copy(alpha = 0.38f),
                ),
            )
        } else {
            null
        }
    Box(Modifier.height(thumbSize * 4).width(thumbSize * 2), contentAlignment = Alignment.TopStart) {
        Canvas(modifier = Modifier) {
            // Because enabled is false, this takes the ring path with the greyed label, even
            // though a value is passed.
            TaycanThumb(
                value = 5,
                showValue = false,
                radius = thumbSize,
                textSize = 22.dp,
                center = center,
                isHorizontal = true,
                enabled = false,
                sideLabel = splitLabelImpl,
            )
        }
    }
}

@Preview
@Composable
fun TaycanThumbNotEnabledPreview() {
    val thumbSize = 44.dp
    val center = Offset(thumbSize.toPx(), (thumbSize * 3).toPx())
    Box(Modifier.height(thumbSize * 4).width(thumbSize * 2), contentAlignment = Alignment.TopStart) {
        Canvas(modifier = Modifier) {
            // With no label and enabled false, this previews the greyed dash.
            TaycanThumb(
                value = 5,
                showValue = false,
                radius = thumbSize,
                textSize = 22.dp,
                center = center,
                isHorizontal = true,
                enabled = false,
                sideLabel = null,
            )
        }
    }
}

@Preview
@Composable
fun TaycanThumbShowPreview() {
    val thumbSize = 44.dp
    val center = Offset(thumbSize.toPx(), (thumbSize * 3).toPx())
    Box(Modifier.height(thumbSize * 4).width(thumbSize * 2), contentAlignment = Alignment.TopStart) {
        Canvas(modifier = Modifier) {
            // enabled defaults to true here, so showValue alone selects the horizontal value pill.
            TaycanThumb(
                value = 5,
                showValue = true,
                radius = thumbSize,
                textSize = 22.dp,
                center = center,
                isHorizontal = true,
            )
        }
    }
}

@Preview
@Composable
fun TaycanThumbVerticalSliderShowPreview() {
    val thumbSize = 44.dp
    val center = Offset(thumbSize.toPx(), (thumbSize * 3).toPx())
    Box(Modifier.height(thumbSize * 2).width(thumbSize * 4), contentAlignment = Alignment.TopStart) {
        Canvas(modifier = Modifier) {
            // With isHorizontal false, the pill extends to the right of the centre, which is why
            // the box is wider than it is tall.
            TaycanThumb(
                value = 5,
                showValue = true,
                radius = thumbSize,
                textSize = 22.dp,
                center = center,
                isHorizontal = false,
            )
        }
    }
}
