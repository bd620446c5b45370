/*
 * Draws a full-width rounded button that serves as a footer, showing a text label and an optional
 * leading icon, both taken from resource IDs. Its colors and text style come from composition
 * locals. A second function renders it with fixed sample resources and a click handler that does
 * nothing.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
fun RatingScreenFooter(
    @DrawableRes iconResource: Int?,
    @StringRes stringResource: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val buttonShape = RoundedCornerShape(dimensionResource(id = R.dimen.oval_radius_button))
    // Only the container color is overridden, so content and disabled colors keep the Material3
    // defaults.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = localColors.current.brandPrimaryDark
    )

    // fillMaxWidth is appended to the caller's modifier, so the button stretches across whatever
    // width the caller's modifiers leave it; when enabled is false, taps do not reach onClick.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = buttonShape,
        colors = buttonColors
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null icon, nothing is drawn and no space is reserved, so the label is
            // centered alone.
            if (iconResource != null) {
                // The 10dp end padding sits inside the 30dp size, which leaves the painter a
                // 20dp-wide by 30dp-high area; a null contentDescription keeps the icon silent for
                // accessibility.
                Icon(
                    painter = painterResource(id = iconResource),
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .padding(end = 10.dp),
                    tint = Color.White
                )
            }
            // The parameter shares its name with the library function, but Int cannot be invoked,
            // so this call resolves to the function.
            Text(
                text = stringResource(id = stringResource),
                modifier = Modifier.padding(vertical = 5.dp),
                style = localTextStyle.current.ratingBanner
            )
        }
    }
}

@Composable
fun RatingScreenFooterPreview() {
    RatingScreenFooter(
        iconResource = R.drawable.all_information,
        stringResource = R.string.all_done,
        onClick = {}
    )
}
