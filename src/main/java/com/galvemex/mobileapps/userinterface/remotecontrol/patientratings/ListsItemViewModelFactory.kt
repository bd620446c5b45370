/*
 * Creates list item view models for rating environments and problem types. Each one is handed the
 * shared EnvironmentRatingData, the translation manager and its click callback, so selections from
 * every item land in the same rating.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.patientinsights.ProblemType

class ListsItemViewModelFactory(
    private val translationManager: TranslationManager,
    private val environmentRatingData: EnvironmentRatingData,
) {
    fun createEnvironmentListItemViewModel(
        environment: Environment,
        onItemClicked: (Int) -> Unit
    ): RatingEnvironmentListItemViewModel {
        return RatingEnvironmentListItemViewModel(
            environment,
            environmentRatingData,
            translationManager,
            onItemClicked
        )
    }

    /**
     * Passes the translation manager before the rating data, the reverse of the argument order
     * used for environment items.
     */
    fun createIssueListItemViewModel(
        issue: ProblemType,
        onItemClicked: (Int) -> Unit
    ): RatingIssueListItemViewModel {
        return RatingIssueListItemViewModel(
            issue,
            translationManager,
            environmentRatingData,
            onItemClicked
        )
    }
}
