/*
 * Shows one step of the patient rating flow as a scrolling column: a header, then one full-width
 * button for each environment read from a StateFlow. The header's step counter is picked from the
 * overall rating. Each button's tap goes to that item's own view model, and the composable keeps
 * no state beyond the collected list.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.ButtonWithOptionalLeadingAndTrailingIcons
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.EnvironmentRatingData
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingEnvironmentListItemViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors

import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun RatingScreenEnvironment(
    ratingEnvironments: StateFlow<List<RatingEnvironmentListItemViewModel>>,
    environmentRating: EnvironmentRatingData
) {
    // Recomposes whenever the flow emits a new list, starting from the flow's current value.
    val environments by ratingEnvironments.collectAsState()
    // Only Rating.GOOD counts as positive, so any other rating shows the alternate step-counter
    // string.
    val isPositiveOverallRating = environmentRating.patientRating.rating == Rating.GOOD
    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(localColors.current.background),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header is a single lazy item, so it scrolls away with the buttons instead of staying
        // pinned.
        item {
            RatingScreenHeader(
                stepResource = if (isPositiveOverallRating) R.string.rating_step_2_of_3 else R.string.rating_step_2_of_4,
                stepTitleResource = R.string.ratingenvironment_header,
                stepDescriptionResource = R.string.ratingenvironment_description,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.padding(vertical = 2.dp))
        }
        // Each button has 8dp above and below it, so two neighbouring buttons end up 16dp apart.
        items(environments) { model ->
            Spacer(Modifier.height(8.dp))
            ButtonWithOptionalLeadingAndTrailingIcons(
                leadingIconResource = model.environmentImageResourceId,
                title = model.environmentName,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .clickable {
                        // No data is passed back, because the item's model already knows which
                        // environment it stands for.
                        model.onEnvironmentListItemClicked()
                    }
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}
