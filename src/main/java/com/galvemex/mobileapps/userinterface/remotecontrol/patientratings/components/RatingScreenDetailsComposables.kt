package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.patientinsights.Situation
import com.galvemex.mobileapps.userinterface.common.composables.ButtonWithOptionalLeadingAndTrailingIcons
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.EnvironmentRatingData
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

import kotlinx.coroutines.flow.StateFlow

/**
 * Composable for showing the details overview in the RatingScreen.
 *
 * @param environmentRating The [EnvironmentRatingData] after environment and issue have been selected.
 * @param translateEnvironment Lambda called to translate [Situation] to string
 * @param translateIssue Lambda called to translate [ProblemType] to string
 * @param submitRatingCanExecute [StateFlow] indicating whether the rating of this environment can be submitted
 * @param onSubmit Lambda that should be called when the submit button has been clicked
 * @param onCommentChanged Lambda that should be called while typing in the comment input field
 */
@Composable
fun RatingScreenDetails(
    environmentRating: EnvironmentRatingData,
    translateEnvironment: (Situation?) -> String,
    translateIssue: (ProblemType) -> String,
    submitRatingCanExecute: StateFlow<Boolean>,
    onSubmit: () -> Unit,
    onCommentChanged: (String) -> Unit
) {
    // Collected as state so the submit button recomposes whenever the flow's value changes.
    val submitButtonEnabledState = submitRatingCanExecute.collectAsState()
    // Only Rating.GOOD counts as positive; every other rating takes the negative path, with the
    // extra issue button and the four-step header.
    val isPositiveRating = environmentRating.patientRating.rating == Rating.GOOD
    // Whether a problem was picked is read from patientRating.problem, but the label comes from
    // environmentRating.issue; with no problem set, the all_empty string is shown instead of
    // translating.
    val issueText = if(environmentRating.patientRating.problem != null) translateIssue(environmentRating.issue!!) else stringResource(id = R.string.all_empty)
    // SpaceBetween pushes the footer to the bottom when content is shorter than the screen;
    // verticalScroll keeps everything reachable when it is taller, for example with the keyboard
    // open.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(localColors.current.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // A positive rating skips the issue step, so the flow has three steps instead of four
            // and the tab title says so.
            RatingScreenHeader(
                stepResource = if(isPositiveRating) R.string.rating_step_three_of_three else R.string.rating_step_four_of_four,
                stepTitleResource = R.string.ratingdetails_title,
                stepDescriptionResource = R.string.ratingissue_description,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.padding(vertical = 4.dp))
            RatingScreenDetailsButtons(
                positiveRating = isPositiveRating,
                imageResource = environmentRating.environment?.imageResourceId,
                environmentName = translateEnvironment(environmentRating.environment?.hiEvaluationFeedbackSituation),
                issue = issueText
            )
            Spacer(modifier = Modifier.padding(vertical = 4.dp))
            RatingScreenDetailsComment(
                isPositiveRating,
                onCommentChanged = onCommentChanged
            )
            // Together with the 10 dp bottom padding of the comment column this gives the 20 dp
            // gap before the footer.
            Spacer(modifier = Modifier.padding(vertical = 10.dp)) // At least 20 dp height between comment input and bottom
        }
        // No back button is passed, so the footer shows only the submit action.
        RatingScreenFooter(
            iconResource = null,
            stringResource = R.string.ratingdetails_submit,
            onClick = onSubmit,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 20.dp),
            enabled = submitButtonEnabledState.value,
        )
    }
}

/**
 * Composable for showing the chosen rating, environment and, for a negative rating, issue as buttons.
 *
 * @param positiveRating Whether this rating flow has a positive or negative rating
 * @param imageResource Image resource id for the currently selected environment button
 * @param environmentName String for the currently selected environment button text
 * @param issue String for the currently selected issue button (only shown if rating is negative).
 */
@Composable
fun RatingScreenDetailsButtons(
    positiveRating: Boolean,
    imageResource: Int?,
    environmentName: String,
    issue: String,
    modifier: Modifier = Modifier,
    itemSpacing: Dp = 16.dp
) {
    // The emoticon reflects the rating polarity, and the button text is its accessibility
    // description, so the meaning is not carried by the image alone.
    val emoticonImageResourceId = when(positiveRating) {
        true -> R.drawable.feedback_positive
        false -> R.drawable.feedback_negative
    }
    val emoticonAccessibilityDescription = stringResource(if(positiveRating) R.string.ratingdetails_header_happy else R.string.ratingdetails_header_sad)
    ButtonWithOptionalLeadingAndTrailingIcons(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
        leadingIconResource = emoticonImageResourceId,
        title = emoticonAccessibilityDescription,
    )
    Spacer(modifier = Modifier.height(itemSpacing))
    // imageResource may be null when no environment is set, leaving this button without a leading
    // icon.
    ButtonWithOptionalLeadingAndTrailingIcons(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
        leadingIconResource = imageResource,
        title = environmentName,
    )
    // The issue row, and the spacer before it, appear only for negative ratings; for positive ones
    // the issue argument goes unused.
    if(!positiveRating) {
        Spacer(modifier = Modifier.height(itemSpacing))
        ButtonWithOptionalLeadingAndTrailingIcons(
            modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp),
            leadingIconResource = null,
            title = issue,
        )
    }
}

/**
 * Preview of [RatingScreenDetailsButtons] for a positive rating.
 */
@Composable
@Preview
fun RatingScreenDetailsButtonsPreview() {
    // With positiveRating true the issue string is passed but never displayed.
    RatingScreenDetailsButtons(
        positiveRating = true,
        imageResource = R.drawable.ic_360_car,
        environmentName = stringResource(id = R.string.enum_programtype_dynamic_car_v2),
        issue = stringResource(id = R.string.enum_problemtype_car_understanding_radio),
    )
}


/**
 * Composable for showing the comment in the RatingScreenDetails.
 *
 * @param positiveRating Whether this rating flow has a positive or negative rating
 * @param onCommentChanged Lambda that should be called while typing comment
 */
@Composable
fun RatingScreenDetailsComment(
    positiveRating: Boolean,
    onCommentChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts empty, which is what makes the placeholder hint visible on first display.
    val commentInputTextState = remember { mutableStateOf("") }
    Column (Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) {

        Text(
            text = stringResource(R.string.ratingdetails_commentheader),
            style = localTextStyle.current.buttonDescription,
            modifier = Modifier.padding(vertical = 6.dp)
        )

        // The field keeps its own text state and reports each edit to onCommentChanged before
        // storing it locally; the caller's copy is never read back, so the comment restarts empty
        // whenever this composable leaves the composition.
        BasicTextField(
            value = commentInputTextState.value,
            onValueChange = {
                onCommentChanged(it)
                commentInputTextState.value = it
            },
            textStyle = localTextStyle.current.titleSmall,
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                    // The hint is drawn only while the field is empty and before innerTextField,
                    // so typed text replaces it and the hint sits beneath the cursor rather than
                    // pushing the input down.
                    if (commentInputTextState.value.isEmpty()) {
                        val commentInputHint = stringResource(id = if(positiveRating) R.string.ratingdetails_commenthint_happy else R.string.ratingdetails_commenthint_sad)
                        Text(text = commentInputHint, color = localColors.current.placeholder)
                    }
                    innerTextField()
                }
            },
            modifier = modifier
                .background(localColors.current.itemBackground, RoundedCornerShape(dimensionResource(R.dimen.oval_radius_very_small)))
                .fillMaxWidth()
                .height(height = 150.dp),
        )
    }
}

/**
 * Preview of [RatingScreenDetailsComment] for a positive rating.
 */
@Composable
@Preview
fun RatingScreenDetailsCommentPreview() {
    // A no-op callback is enough here because the field keeps its own text state.
    RatingScreenDetailsComment(true, {})
}
