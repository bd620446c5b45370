/*
 * Shows a full-screen prompt, centred both ways, made of an icon, a title, a message and an
 * activate button. The only logic is passing the button click on to the caller's onClickActivate
 * lambda. Colours and text styles come from the LocalColors and LocalTextStyle composition locals,
 * so the look follows whatever values the enclosing composition provides.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.OptimaTheme
import com.galvemex.mobileapps.userinterface.designsystem.ThemePreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

@Composable
fun InsightsNotActivatedScreen(onClickActivate: () -> Unit) {
    // background comes before fillMaxSize, so it is drawn at the full-screen size and fills the
    // whole area.
    Column(
        modifier = Modifier
            .background(LocalColors.current.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative, so it has a null content description, and its tint repaints the
        // drawable in the primaryText colour.
        Image(
            painter = painterResource(id = R.drawable.insights),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            colorFilter = ColorFilter.tint(LocalColors.current.primaryText),
        )
        // The 16dp top padding spaces the title below the icon, and the message below repeats it.
        Text(
            text = stringResource(id = R.string.insights_not_activated_title),
            style = LocalTextStyle.current.title,
            modifier = Modifier.padding(top = 16.dp),
        )
        Text(
            text = stringResource(id = R.string.insights_not_activated_message),
            style = LocalTextStyle.current.descriptionSmall,
            modifier = Modifier.padding(top = 16.dp),
        )

        // The fixed 300dp width makes the button independent of the label length. The padding sits
        // in the modifier passed to Button, so it appears as 48dp of space above the button's
        // coloured surface.
        Button(
            onClick = onClickActivate,
            modifier = Modifier
                .width(300.dp)
                .padding(top = 48.dp),
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = LocalColors.current.primaryText,
                ),
        ) {
            Text(
                text = stringResource(id = R.string.insights_not_activated_button_label),
                style = LocalTextStyle.current.buttonTitle,
            )
        }
    }
}

/**
 * The empty lambda makes the preview button do nothing when clicked.
 */
@ThemePreviews
@Composable
fun PreviewInsightsNotActivated() {
    OptimaTheme {
        InsightsNotActivatedScreen {}
    }
}
