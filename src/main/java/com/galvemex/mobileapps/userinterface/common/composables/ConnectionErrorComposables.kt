/*
 * Draws a full-screen error state: an alert icon, a title, a subtitle and a full-width retry
 * button, stacked and centered. Colors and text styles come from the localColors and
 * localTextStyle composition locals, so the screen follows whatever theme values are provided
 * above it. Callers must supply only the subtitle and the retry callback, because every other
 * resource has a default. The preview function renders the component with those defaults.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * Holds no state; each tap on the button calls onRetryClicked directly. Despite its name, iconText
 * is used as the button's label, not as text for the icon.
 */
@Composable
fun ConnectionError(
    @StringRes titleRes: Int = R.string.no_internet,
    @StringRes subtitleRes: Int,
    @DrawableRes iconRes: Int = R.drawable.all_big_alert,
    @StringRes iconText: Int = R.string.noconnection_reconnect,
    onRetryClicked: () -> Unit
){
    // Background comes before padding, so the color fills the whole screen, including the 20dp
    // inset. spacedBy puts 10dp between the children and centers the group vertically.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(localColors.current.background)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint recolors the drawable with brandPrimaryDark, the same color used for the
        // button's container.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "",
            tint = localColors.current.brandPrimaryDark
        )
        Text(
            text = stringResource(titleRes),
            style = localTextStyle.current.title
        )
        Text(
            text = stringResource(subtitleRes),
            style = localTextStyle.current.description
        )
        // The top padding adds to the 10dp column spacing, leaving a 20dp gap between the subtitle
        // and the button.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            onClick = onRetryClicked,
            colors = ButtonDefaults.buttonColors(
                containerColor = localColors.current.brandPrimaryDark,
                contentColor = localColors.current.secondaryText
            )
        ) {
            Text(text = stringResource(iconText))
        }
    }
}

/**
 * Renders once in light mode and once in dark mode, showing the default title, icon and button
 * label.
 */
@PreviewLightDark
@Composable
fun PreviewConnectionError(){
    ConnectionError(
        subtitleRes = R.string.coach_history_no_internet_subtitle,
        onRetryClicked = {}
    )
}
