/*
 * Builds the bottom-sheet content for customizing one program: a header titled with the program's
 * custom name, a large cropped picture of the program, a list of action rows and a close button.
 * ProgramCustomization receives all data and callbacks from its caller and passes them down
 * unchanged. SelectedProgramCard and ProgramCustomizationOptionsList hold no state; they only
 * render the CarouselItem and forward taps. Whether the remove row appears depends only on
 * showRemoveOption.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.ButtonWithOptionalLeadingAndTrailingIcons
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.BottomSheetHeader
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.RoundedCornersButtonWithText
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data.CarouselItem
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors

@Composable
fun ProgramCustomization(
    onChangeProgramNameClicked: () -> Unit,
    onRemoveFromActiveProfilesClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    program: CarouselItem,
    showRemoveOption: Boolean
) {
    // Background is applied after verticalScroll, so it is drawn inside the scrolled content and
    // not under the 24dp horizontal padding.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState())
            .background(LocalColors.current.background),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            // The title string is formatted with program.customName. The header's close action and
            // the bottom button share onCloseClicked, so both dismiss the sheet the same way.
            BottomSheetHeader(
                stringResource(R.string.program_customization_title, program.customName),
                onCloseClicked, Modifier
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.size(32.dp))
            // The card adds its own 35dp side padding, so the image sits inside 24 + 35 = 59dp on
            // each side of the sheet.
            SelectedProgramCard(program)
            Spacer(modifier = Modifier.size(33.dp))
            ProgramCustomizationOptionsList(
                onChangeProgramNameClicked,
                onRemoveFromActiveProfilesClicked,
                showRemoveOption
            )
            Spacer(modifier = Modifier.size(20.dp))
        }
        // A white fill with a tertiary outline keeps this close action visually secondary to the
        // rows above it.
        RoundedCornersButtonWithText(
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(1.dp, Colors.onBackgroundTertiary),
            textColor = Colors.brandPrimaryDark,
            buttonColors = ButtonDefaults.buttonColors(
                containerColor = Color.White
            ),
            textRes = R.string.close,
            onClick = { onCloseClicked() }
        )
    }
}

@Composable
fun SelectedProgramCard(
    program: CarouselItem,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 35.dp), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 5dp border uses the sheet background colour, so it frames the image without a
        // visible outline colour.
        Card(
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
            border = BorderStroke(5.dp, LocalColors.current.background)
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // A null contentDescription marks the image as decorative for accessibility. Crop
                // fills the fixed 300 by 300 dp square, so edges of non-square images are cut off.
                Image(
                    painter = painterResource(id = program.imageRes),
                    contentDescription = null, modifier = Modifier.size(300.dp, 300.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

/**
 * Emits its rows straight into the caller's layout with no wrapping Column, so their vertical
 * stacking comes from the parent Column. The one modifier parameter is reused for both rows.
 */
@Composable
fun ProgramCustomizationOptionsList(
    onChangeProgramNameClicked: () -> Unit,
    onRemoveFromActiveProfilesClicked: () -> Unit,
    showRemoveOption: Boolean,
    modifier: Modifier = Modifier
) {
    // The clickable is appended after heightIn, so the whole row of at least 46dp height reacts to
    // taps.
    ButtonWithOptionalLeadingAndTrailingIcons(
        leadingIconResource = R.drawable.edit,
        title = stringResource(id = R.string.change_program_name),
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 46.dp)
            .clickable { onChangeProgramNameClicked() }
    )
    // The spacer is emitted only together with the remove row, so hiding that row leaves no extra
    // 17dp gap.
    if (showRemoveOption) {
        Spacer(modifier = Modifier.size(17.dp))
        ButtonWithOptionalLeadingAndTrailingIcons(
            leadingIconResource = R.drawable.all_information,
            title = stringResource(id = R.string.remove_program),
            modifier = modifier
                .fillMaxWidth()
                .heightIn(min = 46.dp)
                .clickable { onRemoveFromActiveProfilesClicked() }
        )
    }
}
