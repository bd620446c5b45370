/*
 * Backs one row of the issue list. It shows the translated issue name. When clicked, it stores the
 * issue in the shared EnvironmentRatingData and asks its owner to navigate to
 * navigation_rating_details.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import androidx.databinding.Bindable
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.patientinsights.ProblemType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class RatingIssueListItemViewModel(
    private val issue: ProblemType,
    private val translationManager: TranslationManager,
    private val environmentRatingData: EnvironmentRatingData,
    private val onItemClicked: (fragmentId: Int) -> Unit
) : ViewModelBase() {
    @get:Bindable
    val issueName: String
        get() = translationManager.translate(issue)

    fun onIssueListItemClicked() {
        // The issue is stored before the callback fires, so it is already set when the navigation
        // event goes out.
        environmentRatingData.issue = issue
        onItemClicked(R.id.navigation_rating_details)
    }
}
