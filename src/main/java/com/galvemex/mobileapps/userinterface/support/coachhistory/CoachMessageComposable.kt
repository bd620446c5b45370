/*
 * Draws a scrollable message screen and keeps two local flags, remembered across recompositions,
 * that decide which dialog is shown: askDelete opens the confirmation and deleteFailed opens the
 * error. Delete runs in a coroutine tied to this composable, so the screen stays responsive while
 * the suspending callback works. Both dialogs are declared after the Column and appear over it.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import kotlinx.coroutines.launch

/**
 * One coach message (written from CoachMessageFragment's call; the tree had it in no file): its title
 * and body, the prompt's action button when the message has one, and delete, which asks first and
 * tells when the delete failed.
 */
@Composable
fun CoachMessage(
    message: CoachHistoryDTO,
    @StringRes actionResourceId: Int,
    onClickAction: () -> Unit,
    onClickDelete: suspend () -> Unit
) {
    // The scope follows this composable, so leaving the composition cancels a delete that is still
    // running.
    val scope = rememberCoroutineScope()
    var askDelete by remember { mutableStateOf(false) }
    var deleteFailed by remember { mutableStateOf(false) }

    // Padding sits inside the scroll, so it scrolls with the text, while the background fills the
    // whole screen behind it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(localColors.current.background)
            .verticalScroll(rememberScrollState())
            .padding(24.dp)
    ) {
        Text(message.contentTitle, style = localTextStyle.current.programTitle)
        Text(message.contentBody, Modifier.padding(top = 16.dp), style = localTextStyle.current.descriptionMedium)
        // R.string.all_empty acts as the marker for no action: passing it hides the action button.
        if (actionResourceId != R.string.all_empty) {
            Button(onClick = onClickAction, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
                Text(stringResource(actionResourceId))
            }
        }
        // Only raises the flag; nothing is deleted until the dialog is confirmed.
        TextButton(onClick = { askDelete = true }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
            Text(stringResource(R.string.coach_message_delete), color = colorResource(R.color.cancel_button))
        }
    }

    if (askDelete) {
        AlertDialog(
            onDismissRequest = { askDelete = false },
            text = {
                Text(stringResource(R.string.coach_message_delete_description), textAlign = TextAlign.Center, style = localTextStyle.current.descriptionMedium)
            },
            confirmButton = {
                TextButton(onClick = {
                    askDelete = false
                    scope.launch {
                        // The confirmation flag was cleared before launch, so the dialog closes
                        // while the delete still runs. For example, a delete that throws after one
                        // second shows the error dialog one second after the tap.
                        try {
                            onClickDelete()
                        } catch (e: Exception) {
                            // Any Exception from the callback becomes the error dialog instead of
                            // escaping the launched coroutine.
                            deleteFailed = true
                        }
                    }
                }) { Text(stringResource(R.string.coach_message_delete)) }
            },
            dismissButton = {
                TextButton(onClick = { askDelete = false }) { Text(stringResource(R.string.all_cancel)) }
            }
        )
    }
    // Tapping outside and pressing OK both only clear the flag; nothing is retried.
    if (deleteFailed) {
        AlertDialog(
            onDismissRequest = { deleteFailed = false },
            text = { Text(stringResource(R.string.generic_error), textAlign = TextAlign.Center, style = localTextStyle.current.programTitle) },
            confirmButton = {
                TextButton(onClick = { deleteFailed = false }) { Text(stringResource(R.string.all_ok), color = colorResource(R.color.cancel_button)) }
            }
        )
    }
}
