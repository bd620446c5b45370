/*
 * Shows a card dialog for renaming a program, with a title, a description that names the current
 * program, a single-line text field, and confirm and cancel buttons. The dialog keeps no name
 * state of its own. It collects two StateFlows from the caller and shows their latest values. Each
 * edit goes back through setNewProgramName, so the caller decides what text appears and whether
 * confirm is enabled. ActionButtons draws the two buttons, and the preview feeds fixed flows to
 * show the layout.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.RoundedCornersButtonWithText
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import com.galvemex.mobileapps.userinterface.settings.usage.utils.clearFocusOnKeyboardDismiss

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ChangeProgramNameDialog(
    onConfirmClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    confirmButtonEnabledState: StateFlow<Boolean>,
    newProgramNameState: StateFlow<String>,
    setNewProgramName: (String) -> Unit,
    currentProgramName: String
) {
    // The field shows whatever this flow holds, not the typed characters directly, so typing only
    // appears once the caller pushes the new text into newProgramNameState.
    val newProgramName by newProgramNameState.collectAsState()
    // Enabling confirm is left to the caller's flow; nothing here checks the typed name.
    val confirmButtonEnabled by confirmButtonEnabledState.collectAsState()
    val cardShape = RoundedCornerShape(20.dp)
    Card(
        modifier = Modifier.padding(vertical = 10.dp, horizontal = 24.dp),
        shape = cardShape
    ) {
        // verticalScroll lets the content scroll when the card has less height than it needs.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .background(localColors.current.background)
                .padding(17.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                text = stringResource(id = R.string.change_program_name),
                style = localTextStyle.current.brandPrimaryDark22sp,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.size(20.dp))
            // The current name is passed as a format argument, so the description string resource
            // is expected to hold a placeholder for it.
            Text(
                text = stringResource(
                    id = R.string.change_program_name_description,
                    currentProgramName
                ),
                style = localTextStyle.current.brandPrimaryDark17sp,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.size(20.dp))
            val textFieldShape = RoundedCornerShape(15.dp)
            // All three indicator colors are transparent, so the field has no underline in any
            // state; the rounded shape and background colour alone mark it out.
            val colors = TextFieldDefaults.textFieldColors(
                textColor = localColors.current.primaryText,
                backgroundColor = localColors.current.textFieldBackground,
                unfocusedIndicatorColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                placeholderColor = Colors.cardBackground
            )
            // The placeholder shows the current name only while the entered value is empty, as a
            // hint of what is being replaced.
            TextField(
                value = newProgramName,
                onValueChange = { setNewProgramName(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .clearFocusOnKeyboardDismiss(),
                shape = textFieldShape,
                placeholder = { Text(currentProgramName) },
                singleLine = true,
                colors = colors
            )
            Spacer(modifier = Modifier.size(40.dp))
            // One fillMaxWidth modifier is handed down and applied to both buttons.
            ActionButtons(
                onConfirmClicked = onConfirmClicked,
                onCancelClicked = onCancelClicked,
                confirmButtonEnabled = confirmButtonEnabled,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Emits the two buttons with no layout container of its own, so they stack inside the caller's
 * Column, confirm above cancel. Confirm uses primaryText as its fill with secondaryText lettering,
 * while cancel has a transparent fill with primaryText lettering. Only confirm receives the
 * enabled flag.
 */
@Composable
fun ActionButtons(
    onConfirmClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    confirmButtonEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    RoundedCornersButtonWithText(
        onClick = onConfirmClicked,
        textRes = R.string.all_confirm,
        modifier = modifier,
        buttonColors = ButtonDefaults.buttonColors(containerColor = localColors.current.primaryText),
        textColor = localColors.current.secondaryText,
        enabled = confirmButtonEnabled
    )

    RoundedCornersButtonWithText(
        onClick = onCancelClicked,
        textRes = R.string.all_cancel,
        modifier = modifier,
        buttonColors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        textColor = localColors.current.primaryText
    )
}

@Preview
@Composable
fun ChangeProgramNameDialogPreview() {
    // The flows are fixed and setNewProgramName ignores its input, so typing in an interactive
    // preview leaves the text at "Test".
    ChangeProgramNameDialog(
        onConfirmClicked = {},
        onCancelClicked = {},
        confirmButtonEnabledState = MutableStateFlow(true),
        newProgramNameState = MutableStateFlow("Test"),
        setNewProgramName = {},
        currentProgramName = "Test"
    )
}
