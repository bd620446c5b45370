/*
 * Builds the manage-programs pieces of the program carousel: a title text and a block that pairs a
 * description with a full-width button. Both take their text styles and colours from the
 * localTextStyle and localColors composition locals.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

/**
 * Composable lambda that takes a RowScope but ignores it, so it fits a row content slot. It shows
 * the manage-programs title with 5 dp vertical padding in the secondary text colour.
 */
internal val ManageProgramsTitle = @Composable { _: RowScope ->
    val title = stringResource(R.string.programdetails_manage_programs_title)
    Text(
        title,
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 5.dp),
        style = localTextStyle.current.programButtonTitle,
        color = localColors.current.secondaryText,
    )
}

/**
 * Stacks the description above the button, left-aligned, with 24 dp side padding.
 * onClickOfManagePrograms goes straight to the button's onClick and is its only interaction.
 */
@Composable
fun ManageProgramsButton(
    onClickOfManagePrograms: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.programdetails_manage_programs_description),
            textAlign = TextAlign.Start,
            style = localTextStyle.current.programDescription
        )
        // This Spacer is sized only by its padding, so it leaves a 20 dp vertical gap (10 dp above
        // and 10 dp below).
        Spacer(modifier = Modifier.padding(vertical = 10.dp))
        // The button's corners are rounded by the oval_radius_button dimension, and it is filled
        // with brandPrimaryDark from the local colours.
        Button(
            onClick = onClickOfManagePrograms,
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.oval_radius_button)),
            colors = ButtonDefaults.buttonColors(containerColor = localColors.current.brandPrimaryDark)
        ) {
            Text(text = stringResource(R.string.programdetails_manage_programs))
        }
    }
}

@Preview
@Composable
fun PreviewManageProgramsButton() {
    // Previews the block with a no-op click handler.
    ManageProgramsButton({})
}
