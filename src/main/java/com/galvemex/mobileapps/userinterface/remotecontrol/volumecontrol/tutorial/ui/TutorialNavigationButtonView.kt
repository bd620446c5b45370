/*
 * Draws a flat, pill-shaped navigation button for the volume-control tutorial as a Compose
 * composable, with a preview that renders it. The fill colour is a colour resource picked by
 * isEnabled and painted as a rounded background behind a transparent Material button. The label is
 * a string resource kept to one line.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * Callers pass a string resource id, not text, and it is resolved inside the composition. The
 * modifier comes first in the chain, so caller modifiers apply before the size and background set
 * here.
 */
@Suppress("FunctionNaming")
@Composable
fun TutorialNavigationButtonView(
        modifier: Modifier = Modifier,
        @StringRes text: Int,
        isEnabled: Boolean,
        onClick: () -> Unit
) {
    // The background modifier and the button shape both use a 50.dp corner radius, so the fill
    // matches the clip. Transparent button colours and zero elevations let that fill show without
    // a shadow or Material tint.
    Button(
            onClick = onClick,
            modifier = modifier
                    .widthIn()
                    .heightIn(min = 29.dp)
                    .background(
                            color = colorResource(
                                    if (isEnabled) {
                                        R.color.btn_enabled_background
                                    } else {
                                        R.color.btn_disabled_background
                                    }
                            ), shape = RoundedCornerShape(50.dp)
                    ),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(50.dp),
            colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
            )
    ) {
        // Long labels are cut with an ellipsis after one line. The uneven 7.dp and 8.dp vertical
        // padding plus the 29.dp minimum height set the pill's size.
        Text(
                text = stringResource(id = text),
                modifier = Modifier
                        .padding(
                                start = 20.dp,
                                top = 7.dp,
                                end = 20.dp,
                                bottom = 8.dp
                        ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = localTextStyle.current.ratingBanner
        )
    }
}

@Suppress("UndocumentedPublicFunction")
@Preview(device = Devices.NEXUS_5X, showSystemUi = true)
@Composable
fun NavigationBtnViewPreview() {
    // Previews the enabled state only.
    TutorialNavigationButtonView(text = R.string.all_next, isEnabled = true, onClick = {})
}
