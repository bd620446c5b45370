/*
 * Shows a confirmation card centred on a transparent full-screen column. The card has a title, a
 * description and confirm/cancel buttons, and their clicks go straight to the caller's callbacks.
 * A Boolean StateFlow owned by the caller decides what is shown: while it holds false the card is
 * visible, and once it emits true the card disappears. The preview passes a fixed false flow, so
 * the card stays visible there.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.unit.sp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
public fun RemoveOAPDialog(
    onConfirmClicked: () -> Unit,
    onCancelClicked: () -> Unit,
    removedProgramState: StateFlow<Boolean>,
) {
    // collectAsState starts from the flow's current value and recomposes the dialog on each new
    // emission for as long as this composable stays in composition.
    val removedProgram by removedProgramState.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedVisibility(
            visible = removedProgram
        ) {

        }
        // With ExitTransition.None the card vanishes in the same frame the flag turns true instead
        // of fading out. Entry keeps the default animation, so the card animates back in if the
        // flag returns to false.
        AnimatedVisibility(
            visible = removedProgram.not(),
            exit = ExitTransition.None
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                shape = RoundedCornerShape(20.dp)
            ) {
                // Background comes before padding, so the 17.dp inset is filled with the theme
                // colour too. verticalScroll comes last, so long text on small screens scrolls
                // inside the card instead of being clipped.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(localColors.current.background)
                        .padding(17.dp)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.size(10.dp))
                    Text(
                        text = stringResource(R.string.remove_oap_dialog_title),
                        modifier = Modifier.fillMaxWidth(),
                        style = localTextStyle.current.brandPrimaryDark22sp
                    )
                    Spacer(modifier = Modifier.size(20.dp))
                    Text(
                        text = stringResource(R.string.remove_oap_dialog_description),
                        modifier = Modifier.fillMaxWidth(),
                        letterSpacing = 0.5.sp,
                        lineHeight = 25.5.sp,
                        style = localTextStyle.current.brandPrimaryDark17sp
                    )
                    Spacer(modifier = Modifier.size(20.dp))
                    // confirmButtonEnabled is fixed to true, so the user can confirm as soon as
                    // the card appears.
                    ActionButtons(
                        onConfirmClicked = { onConfirmClicked() },
                        onCancelClicked = { onCancelClicked() },
                        confirmButtonEnabled = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

@Composable
@Preview
fun Preview() {
    // This MutableStateFlow(false) is never updated, so the preview shows only the visible-card
    // state.
    RemoveOAPDialog(onConfirmClicked = {}, onCancelClicked = {}, removedProgramState = MutableStateFlow(false))
}
