/*
 * Builds the footer for the optional-program settings screen: in preview mode a row of two
 * equal-width buttons, cancel and save, and otherwise a single full-width close button. Every
 * button is drawn through RoundedCornersButtonWithText, which wraps a Material 3 Button in a
 * rounded shape whose radius comes from a dimension resource and shows a string-resource label.
 * Colors are read from LocalColors.current during composition. The parameterless composables call
 * the footer or the button with no-op callbacks.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors

@Composable
fun ProgramsSettingsPreviewFooter(
    isPreview: Boolean,
    onSaveClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier
) {

    // When isPreview is false, onSaveClicked is never wired to any button, so only closing is
    // possible.
    if (isPreview) {
        // The padding comes after fillMaxWidth, so both buttons sit inside a 24dp inset on each
        // side.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            //close
            RoundedCornersButtonWithText(
                onClick = onCloseClicked,
                textRes = R.string.all_cancel,
                modifier = Modifier.weight(1f),
                border = BorderStroke(1.dp, Colors.onBackgroundTertiary),
                textColor = LocalColors.current.brandPrimaryDark,
                buttonColors = ButtonDefaults.buttonColors(
                    containerColor = LocalColors.current.background
                )
            )
            // Both buttons have weight 1f, so they split what is left after this 20dp gap equally;
            // a 300dp inner row gives each button 140dp.
            Spacer(modifier = Modifier.size(20.dp))
            // The save button inverts the cancel colors: a brandPrimaryDark fill with text in the
            // background color.
            RoundedCornersButtonWithText(
                onClick = onSaveClicked,
                textRes = R.string.all_save,
                modifier = Modifier.weight(1f),
                border = BorderStroke(1.dp, LocalColors.current.brandPrimaryDark),
                textColor = LocalColors.current.background,
                buttonColors = ButtonDefaults.buttonColors(
                    containerColor = LocalColors.current.brandPrimaryDark
                )
            )
        }
    } else {
        //close
        RoundedCornersButtonWithText(
            onClick = { onCloseClicked.invoke() },
            textRes = R.string.close,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            border = BorderStroke(1.dp, Colors.onBackgroundTertiary),
            textColor = LocalColors.current.brandPrimaryDark,
            buttonColors = ButtonDefaults.buttonColors(
                containerColor = LocalColors.current.background
            )
        )
    }
}

/**
 * Passes no-op callbacks, so both buttons render but clicks do nothing.
 */
@Composable
fun ProgramsSettingsPreviewFooterTrue() {
    ProgramsSettingsPreviewFooter(
        isPreview = true,
        onSaveClicked = {},
        onCloseClicked = {}
    )
}

/**
 * Renders only the single close button, because isPreview is false.
 */
@Composable
fun ProgramsSettingsPreviewFooterFalse() {
    ProgramsSettingsPreviewFooter(
        isPreview = false,
        onSaveClicked = {},
        onCloseClicked = {}
    )
}

/**
 * With the defaults, the button has no border, white label text and the default Material 3 button
 * colors.
 */
@Composable
fun RoundedCornersButtonWithText(
    onClick: () -> Unit,
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    textColor: Color = Color.White,
    buttonColors: ButtonColors = ButtonDefaults.buttonColors(),
    enabled: Boolean = true
) {
    // The corner radius is resolved from a dimension resource on each composition, so every button
    // built here shares the same rounding.
    val roundedCornerShape = RoundedCornerShape(dimensionResource(id = R.dimen.oval_radius_button))

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = roundedCornerShape,
        colors = buttonColors,
        border = border
    ) {
        // The label color comes from textColor rather than from buttonColors.
        Text(text = stringResource(id = textRes), color = textColor)
    }
}
/**
 * Shows the close label with every default, so the result is white text and no border.
 */
@Composable
fun RoundedCornersButtonWithText() {
    RoundedCornersButtonWithText(onClick = {}, textRes = R.string.close)
}
