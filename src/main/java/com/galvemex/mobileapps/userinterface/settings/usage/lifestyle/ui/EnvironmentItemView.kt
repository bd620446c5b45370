/*
 * Draws one row of an environment usage list in Jetpack Compose. The icon and name sit on the left
 * and the usage percentage on the right. A coloured bar marker appears only when the environment
 * is supported. The row reads its colours and text styles from the localColors and localTextStyle
 * composition locals, and all of its content comes from a single Environment value. Two previews
 * render a lone row, one supported and one not, under FontScalingPreviews.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.FontScalingPreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toDrawable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toOriginalName
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data.Environment

/**
 * One row of the environment usage list. isFrist and isLast round only the outer corners, so
 * stacked rows read as one card: the first row passes isFrist, the last passes isLast, and a
 * single row passes both.
 */
@Composable
fun EnvironmentItemView(
    modifier: Modifier = Modifier,
    environment: Environment,
    isFrist: Boolean,
    isLast: Boolean
) {
    val roundingTop = if (isFrist) 8.dp else 0.dp
    val roundingBottom = if (isLast) 8.dp else 0.dp

    // The shape is only given to background, so it shapes the drawn fill. Child content is not
    // clipped to it.
    val itemShape = RoundedCornerShape(
        topStart = roundingTop,
        topEnd = roundingTop,
        bottomStart = roundingBottom,
        bottomEnd = roundingBottom
    )

    // defaultMinSize keeps the row at least 39 dp tall. The name text's 11 dp top and bottom
    // padding plus its line height can make the row taller at large font scales.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 39.dp)
            .background(
                color = localColors.current.itemBackground,
                shape = itemShape,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The weight stretches this icon and name group across the row's free width, which pushes
        // the percentage content toward the right end.
        Row(
            modifier = Modifier
                .weight(0.8f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(14.dp))
            // The tint is primaryText, so the drawable is recoloured to match the current colour
            // set.
            Icon(
                painter = painterResource(id = environment.icon),
                contentDescription = stringResource(id = environment.name),
                modifier = Modifier
                    .size(32.dp),
                tint = localColors.current.primaryText
            )
            Spacer(modifier = Modifier.width(18.dp))
            Text(
                modifier = Modifier
                    .padding(top = 11.dp, bottom = 11.dp),
                text = stringResource(id = environment.name),
                style = localTextStyle.current.primaryDark13sp,
            )
        }

        // This block and the next have opposite conditions, so only one percentage layout shows at
        // a time. Changing isSupported animates one out and the other in.
        AnimatedVisibility(visible = environment.isSupported) {
            Row(
                Modifier
                    .weight(0.2f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // usagePercentage is printed as given, with a percent sign added, so 100 becomes
                // "100%". maxLines = 1 keeps it from wrapping inside the narrow column.
                Text(
                    text = "${environment.usagePercentage}%",
                    maxLines = 1,
                    style = localTextStyle.current.primaryDark13sp
                )
                Spacer(modifier = Modifier.width(6.dp))
                // This 3 dp by 25 dp rounded bar in supported_environments_color marks the
                // environment as supported.
                Box(
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.supported_environments_color),
                            shape = RoundedCornerShape(8.dp), // Rounded corners
                        )
                        .width(3.dp)
                        .height(25.dp)
                        .padding(top = 9.dp, bottom = 9.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
        }

        AnimatedVisibility(visible = !environment.isSupported) {
            Row(
                Modifier
                    .weight(0.2f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "${environment.usagePercentage}%",
                    maxLines = 1,
                    style = localTextStyle.current.primaryDark13sp
                )
                // 13 dp equals the supported layout's 6 + 3 + 4 dp of spacer, bar and spacer. The
                // percentage text therefore ends at the same horizontal position in both variants.
                Spacer(modifier = Modifier.width(13.dp))
            }
        }
    }
}

@FontScalingPreviews
@Composable
fun EnvironmentItemViewPreviewWithFontScale() {
    // Both isFrist and isLast are true, so all four corners get the 8 dp radius. isSupported is
    // true, so the bar marker shows next to "100%".
    EnvironmentItemView(
        environment = Environment(
            icon = ProgramType.CONV_IN_LOUD_NOISE.toDrawable(),
            name = ProgramType.CONV_IN_LOUD_NOISE.toOriginalName(),
            usagePercentage = 100,
            isSupported = true
        ),
        isFrist = true,
        isLast = true,
    )
}

@FontScalingPreviews
@Composable
fun EnvironmentItemViewPreviewWithFontScaleSupportedFalse() {
    // With isSupported false, only the second block shows: "100%" followed by the 13 dp spacer and
    // no bar.
    EnvironmentItemView(
        environment = Environment(
            icon = ProgramType.CONV_IN_LOUD_NOISE.toDrawable(),
            name = ProgramType.CONV_IN_LOUD_NOISE.toOriginalName(),
            usagePercentage = 100,
            isSupported = false
        ),
        isFrist = true,
        isLast = true,
    )
}
