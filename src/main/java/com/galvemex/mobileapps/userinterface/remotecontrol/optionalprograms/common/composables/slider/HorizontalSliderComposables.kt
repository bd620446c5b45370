/*
 * Draws a horizontal value slider on a Canvas and turns raw touch events into value changes.
 * Touches go through a pointer interop filter: a press must land on the thumb, each move shifts
 * the value by the finger's pixel delta converted to value units, and lifting the finger reports
 * the final value. The drawing pass and the touch handler share the remembered canvas size, thumb
 * radius and local value, so both map values to pixels the same way. Optional title, side label
 * and bottom labels are placed around the bar, and the bottom labels can be forced into
 * left-to-right layout.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.LeftToRightLayout
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.TaycanThumb
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The caller supplies currentValue, but the slider keeps its own copy that it changes while
 * dragging. onValueChanged fires on every move, onValueSet fires when the finger lifts, and
 * onPressedChanged follows the pressed state.
 */
@OptIn(ExperimentalComposeUiApi::class)
@SuppressLint("FloatMath")
@Composable
fun HorizontalSlidingBar(
    currentValue: Float,
    onValueChanged: (Float) -> Unit,
    modifier: Modifier = Modifier,
    onValueSet: (Float) -> Unit = {},
    thumbRadius: Dp = 22.dp,
    @StringRes titleRes: Int? = null,
    @StringRes bottomLeftTextRes: Int? = null,
    @StringRes bottomRightTextRes: Int? = null,
    @StringRes sideLabel: Int? = null,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    defaultValue: Float = ((valueRange.endInclusive + valueRange.start) / 2),
    showValueInThumb: Boolean = true,
    colors: List<Color> = listOf(
        localColors.current.sliderGradientLeft1,
        localColors.current.sliderGradientLeft2,
    ),
    onPressedChanged: (Boolean) -> Unit = {},
    titleAlignedToStart: Boolean = true,
    leftToRight: Boolean = false
) {
    // True only from an ACTION_DOWN that hits the thumb until the next ACTION_UP. It controls
    // whether the value shows in the thumb.
    var pressed by remember { mutableStateOf(false) }
    // Holds the canvas Size, written during drawing and read by the touch handler, so it stays
    // Size.Zero until the first draw.
    var width by remember { mutableStateOf(Size.Zero) }
    // The x of the last handled touch event, so each move applies only the distance covered since
    // the previous event.
    var initialX by remember { mutableFloatStateOf(0f) }

    val textMeasurer = rememberTextMeasurer()

    val sideLabelString =
        if (sideLabel != null) stringResource(sideLabel) else ""

    // The slider's working value. It starts at 0f and takes currentValue once the effect below
    // runs. After that it changes locally during a drag and is replaced whenever currentValue
    // changes.
    var data by remember { mutableFloatStateOf(0f) }

    LaunchedEffect(currentValue) { data = currentValue }

    // The side label is measured only when a resource was given. Disabled sliders draw it in black
    // at 38% alpha.
    val sideLabelText: TextLayoutResult? =
        if (sideLabelString.isNotEmpty()) {
            textMeasurer.measure(
                AnnotatedString(sideLabelString),
                style = localTextStyle.current.brandPrimaryDark17sp
                    .copy(color = if (enabled) Color.Black else Color.Black.copy(alpha = 0.38f))
            )
        } else {
            null
        }

    val thumbRadiusPx = thumbRadius.toPx()

    val colorArray = localColors.current

    // Runs on the first composition with false and again on each change of pressed.
    LaunchedEffect(pressed) {
        onPressedChanged(pressed)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (titleAlignedToStart) Alignment.Start else Alignment.CenterHorizontally,
    ) {
        if (titleRes != null) {
            Text(
                text = stringResource(titleRes),
                color = localColors.current.primaryText
            )
        }

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Calling rta(true) asks parent layouts not to intercept touches, so a drag is not
            // taken over by a scrolling container. rta(false) releases that request.
            val rta = remember { RequestDisallowInterceptTouchEvent() }
            Canvas(
                modifier = modifier
                    .weight(1f)
                    .pointerInteropFilter(rta) { event ->
                        val step =
                            width.width / (valueRange.endInclusive - valueRange.start)
                        // step is pixels per value unit across the full canvas width. For a width
                        // of 400 px and a range of 0..10, step is 40, so an 80 px drag changes the
                        // value by 2.
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Returning false on down means no later events of this gesture
                                // are claimed, so a disabled slider ignores the whole drag.
                                if (!enabled) return@pointerInteropFilter false
                                // Uses the same value-to-pixel mapping as the drawing pass. With a
                                // range of 0..10, a width of 400, thumbRadiusPx of 50 and data of
                                // 5: 5/10 × (400 − 100) + 50 = 200.
                                val center = Offset(
                                    (data - valueRange.start) /
                                            (valueRange.endInclusive - valueRange.start) *
                                            (width.width - thumbRadiusPx * 2) + thumbRadiusPx,
                                    width.height - thumbRadiusPx
                                )
                                // The hit area is a square of side 2 × radius around the thumb
                                // center, not a circle. A press outside it returns false, so
                                // tapping the track does not move the value.
                                if ((event.x in (center.x - thumbRadiusPx)..(center.x + thumbRadiusPx))
                                    && (event.y in (center.y - thumbRadiusPx)..(center.y + thumbRadiusPx))
                                ) {
                                    pressed = true
                                    rta(true)
                                    initialX = event.x

                                    return@pointerInteropFilter true
                                } else {
                                    return@pointerInteropFilter false
                                }
                            }

                            // Reports the value where the drag ended through onValueSet and
                            // releases the intercept request.
                            MotionEvent.ACTION_UP -> {
                                initialX = 0f
                                pressed = false
                                rta(false)
                                onValueSet(data)

                                return@pointerInteropFilter true
                            }

                            MotionEvent.ACTION_MOVE -> {
                                // Both branches come to data + (event.x − initialX) / step:
                                // rightward moves raise the value and leftward moves lower it.
                                val result = if (event.x - initialX > 0f) {
                                    data + abs(event.x - initialX) / step

                                } else {
                                    data - abs(event.x - initialX) / step
                                }
                                // Clamps the result to valueRange, so dragging past either end
                                // holds the value at start or endInclusive.
                                data = if (result < valueRange.start) {
                                    valueRange.start
                                } else if (result > valueRange.endInclusive) {
                                    valueRange.endInclusive
                                } else {
                                    result
                                }
                                onValueChanged(data)
                                // Moves the reference point to this event so the next move applies
                                // only its own delta.
                                initialX = event.x

                                return@pointerInteropFilter true
                            }
                        }
                        // Any other action, such as a cancel, is not consumed and leaves pressed
                        // unchanged.
                        return@pointerInteropFilter false
                    },
            ) {
                // Stores the canvas size so the touch handler can convert between pixels and
                // values.
                width = size

                // Maps the value into [thumbRadiusPx, width − thumbRadiusPx], so the thumb never
                // extends past either canvas edge.
                val dataNormalized =
                    (data - valueRange.start) /
                            (valueRange.endInclusive - valueRange.start) *
                            (width.width - thumbRadiusPx * 2) + thumbRadiusPx

                // The track runs along a line one thumb radius above the canvas bottom.
                val thumbCenter = Offset(dataNormalized, width.height - thumbRadius.toPx())

                // The unfilled part of the track, drawn in the item background color from the
                // thumb toward the right end.
                drawLine(
                    start = Offset(
                        thumbCenter.x,
                        thumbCenter.y
                    ),
                    end = Offset(
                        x = (width.width / valueRange.endInclusive) * valueRange.endInclusive - thumbRadiusPx,
                        y = width.height - thumbRadius.toPx()
                    ),
                    strokeWidth = 10.dp.toPx(),
                    color = colorArray.itemBackground,
                    cap = StrokeCap.Round
                )

                // The filled part, drawn from the left thumb limit to the thumb center. When
                // disabled, every gradient stop becomes the same translucent grey, so the bar
                // looks flat.
                drawLine(
                    brush = Brush.horizontalGradient(
                        colors = colors.map {
                            if (enabled)
                                it
                            else
                                Colors.brandDarkGrey.copy(alpha = 0.38f)
                        }
                    ),
                    start = Offset(
                        thumbRadiusPx,
                        thumbCenter.y
                    ),
                    end = thumbCenter,
                    strokeWidth = 10.dp.toPx(),
                    cap = StrokeCap.Round
                )

                // Ticks share the thumb's travel length and offset, so their positions line up
                // with the thumb for the same values.
                TaycanSliderTicks(
                    valueRange = valueRange,
                    defaultValue = defaultValue,
                    length = width.width - thumbRadiusPx * 2,
                    track = thumbCenter.y,
                    isHorizontal = true,
                    offset = thumbRadiusPx
                )

                // The thumb shows the value rounded to a whole number, so 4.6 displays as 5. The
                // number appears only while pressed and when showValueInThumb is true.
                TaycanThumb(
                    value = data.roundToInt(),
                    showValue = pressed && showValueInThumb,
                    radius = thumbRadius,
                    textSize = 22.dp,
                    center = thumbCenter,
                    isHorizontal = true,
                    enabled = enabled,
                    sideLabel = sideLabelText,
                    textTheme = colorArray
                )
            }

        }
        SliderWithLTR(leftToRight = leftToRight) {
            if (bottomLeftTextRes != null && bottomRightTextRes != null) {
                BottomSliderTextIndicators(
                    bottomLeftTextRes = bottomLeftTextRes,
                    bottomRightTextRes = bottomRightTextRes,
                    thumbRadius = thumbRadius
                )
            }
        }
    }
}

/**
 * Left2Right adaptation for sliders
 */
@Composable
fun SliderWithLTR(leftToRight: Boolean, content: @Composable () -> Unit) {
    // Only when leftToRight is true is the content wrapped in LeftToRightLayout; otherwise it uses
    // the surrounding layout direction.
    if (leftToRight) {
        LeftToRightLayout {
            content.invoke()
        }
    } else {
        content.invoke()
    }
}

/**
 * The horizontal padding is three quarters of the thumb radius, for example 16.5 dp for a 22 dp
 * thumb. This places the two labels near the ends of the thumb's travel.
 */
@Composable
fun BottomSliderTextIndicators(
    @StringRes bottomLeftTextRes: Int,
    @StringRes bottomRightTextRes: Int,
    thumbRadius: Dp,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = thumbRadius - thumbRadius / 4),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = bottomLeftTextRes),
            style = localTextStyle.current.brandPrimaryDark13sp
        )
        Text(
            text = stringResource(id = bottomRightTextRes),
            style = localTextStyle.current.brandPrimaryDark13sp
        )
    }
}

/**
 * Preview in landscape on a Pixel 5 sized device, with a 0..10 range and 5 as the default.
 */
@Preview(
    showBackground = true,
    device = "spec:parent=pixel_5,orientation=landscape"
)
@Composable
fun HorizontalSlidingBarPreview() {
    // Feeding onValueChanged back into currentValue makes the preview slider interactive.
    var value by remember { mutableStateOf(0f) }
    HorizontalSlidingBar(
        modifier = Modifier
            .height(44.dp * 2)
            .fillMaxWidth()
            .padding(horizontal = 22.dp),
        currentValue = value,
        thumbRadius = 22.dp,
        onValueChanged = { value = it },
        titleRes = R.string.advancedcontrol_mic_focus_title,
        valueRange = 0f..10f,
        defaultValue = 5f
    )
}
