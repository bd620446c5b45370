/*
 * Shows the rating issues as a scrolling list whose content follows a StateFlow, so a new emitted
 * list redraws it. A header row comes first, then one full-width button for each issue, and each
 * button's click is handed to that issue's own view model.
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

import com.galvemex.mobileapps.userinterface.common.composables.ButtonWithOptionalLeadingAndTrailingIcons
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.RatingIssueListItemViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors

import kotlinx.coroutines.flow.StateFlow

@Composable
fun RatingScreenIssues(
    ratingIssues: StateFlow<List<RatingIssueListItemViewModel>>
) {
    // collectAsState starts from the flow's current value and recomposes on each new emission
    // while this composable is shown.
    val issues by ratingIssues.collectAsState()
    // The local val shadows the imported composition local and reads its current colors.
    val localColors = localColors.current

    LazyColumn(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(localColors.background)
    ) {
        item(content = RatingScreenIssueListItems.header)
        // No key is given, so rows are identified by their position in the list.
        items(issues) { issue ->
            Spacer(modifier = Modifier.height(8.dp))
            ButtonWithOptionalLeadingAndTrailingIcons(
                null,
                issue.issueName,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .clickable {
                        // The list keeps no selection state of its own.
                        issue.onIssueListItemClicked()
                    }
            )
            // With a spacer above and below each button, neighbouring buttons end up 16dp apart.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
