/*
 * Draws a bottom-sheet header row with a title on the left and a tappable close label and icon on
 * the right, styled from composition-local text styles and colors. A no-argument preview renders
 * it with a fixed string.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
fun BottomSheetHeader(
    title: String,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the title and the close group to opposite edges; the caller's modifier
    // applies only to this outer row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is capped at 75% of the available width, which leaves the rest for the close
        // group.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(0.75f),
            style = localTextStyle.current.programTitle
        )

        // The whole label-plus-icon row is one click target, so tapping either one calls
        // onCloseClicked.
        Row(
            modifier = Modifier.clickable(
                onClick = onCloseClicked
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.close),
                color = localColors.current.primaryText
            )

            // The icon has no content description; the text beside it carries the label.
            Icon(
                painter = painterResource(id = R.drawable.close_toolbar),
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = localColors.current.primaryText
            )
        }
    }
}

@Preview
@Composable
fun BottomSheetHeader() {
    // The preview passes an empty lambda, so tapping close does nothing here.
    BottomSheetHeader(stringResource(R.string.enum_programtype_comfort_in_noise), {})
}
