/*
 * Draws a centred header for a rating screen: an optional step label, a title and a description,
 * each read from string resources and stacked from the top with fixed vertical gaps.
 * RatingScreenHeader builds the column and hands the optional step to RatingScreenHeaderStep,
 * which emits nothing when given null. Colours and text styles come from the localColors and
 * localTextStyle composition locals. The preview functions render the header with and without a
 * step.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
fun RatingScreenHeader(
    stepResource: Int? = null,
    stepTitleResource: Int,
    stepDescriptionResource: Int,
    modifier: Modifier = Modifier,
) {
    // Background comes before padding in the chain, so the 24dp horizontal inset sits inside the
    // coloured area.
    Column(
        modifier = modifier
            .background(
                color = localColors.current.background,
            )
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An empty Spacer padded 6dp vertically is 12dp tall, since the padding applies above and
        // below.
        Spacer(modifier = Modifier.padding(vertical = 6.dp))
        // With a null stepResource this adds nothing, so the title follows the 12dp top gap
        // directly.
        RatingScreenHeaderStep(
            stepResource,
            modifier = Modifier.padding(vertical = 3.dp),
        )
        Text(
            text = stringResource(stepTitleResource),
            style = localTextStyle.current.ratingTitle,
        )
        // 10dp vertical padding gives a 20dp gap here and after the description.
        Spacer(modifier = Modifier.padding(vertical = 10.dp))
        Text(
            stringResource(stepDescriptionResource),
            modifier = Modifier.fillMaxWidth(),
            style = localTextStyle.current.ratingDescription,
        )

        Spacer(modifier = Modifier.padding(vertical = 10.dp))
    }
}

@Composable
@Preview(showBackground = true)
fun RatingScreenHeaderPreview() {
    RatingScreenHeader(
        stepResource = R.string.ratingsubmitteddialog_message_submitted,
        stepTitleResource = R.string.ratingdetails_title,
        stepDescriptionResource = R.string.ratingsubmitteddialog_message_description,
    )
}

@Composable
@Preview(showBackground = true)
fun RatingScreenHeaderPreviewWithoutStep() {
    RatingScreenHeader(
        stepResource = null,
        stepTitleResource = R.string.ratingdetails_title,
        stepDescriptionResource = R.string.ratingdetails_commentheader_happy,
    )
}

@Composable
private fun RatingScreenHeaderStep(stepResource: Int?, modifier: Modifier = Modifier) {
    // The step has no layout of its own, so both spacers and the text go straight into the
    // caller's Column; from the header each spacer is 3dp padded, giving 6dp above and below the
    // step text.
    stepResource?.let {
        Spacer(modifier = modifier)
        Text(
            text = stringResource(it),
            style = localTextStyle.current.ratingStep,
        )
        Spacer(modifier = modifier)
    }
}

@Composable
@Preview(showBackground = true)
fun RatingScreenHeaderStepPreview() {
    // This uses the default Modifier, so both spacers have zero height here.
    RatingScreenHeaderStep(stepResource = R.string.rating_step_three_of_three)
}
