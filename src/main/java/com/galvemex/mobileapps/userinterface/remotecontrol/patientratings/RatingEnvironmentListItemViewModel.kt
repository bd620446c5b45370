/*
 * Represents one selectable environment in the rating list. It exposes the translated situation
 * name and image for data binding. On a click, it stores its environment in the shared rating data
 * and chooses the next screen.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import androidx.databinding.Bindable

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.patientinsights.Rating
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class RatingEnvironmentListItemViewModel(private val environment: Environment, private val environmentRatingData: EnvironmentRatingData, private val translationManager: TranslationManager,  private val onItemClicked: (Int) -> Unit) : ViewModelBase() {
    @get:Bindable
    val environmentName: String
        get() = translationManager.translate(environment.hiEvaluationFeedbackSituation)

    @get:Bindable
    val environmentImageResourceId: Int
        get() = environment.imageResourceId

    fun onEnvironmentListItemClicked() {
        // The choice is written to the shared data before navigating, so later screens read it.
        environmentRatingData.environment = environment

        // A GOOD rating with no problem goes straight to details. Any other case, such as a BAD
        // rating or a GOOD rating with a problem set, goes to the issue screen.
        if (environmentRatingData.patientRating.rating == Rating.GOOD && environmentRatingData.patientRating.problem == null) {
            onItemClicked(R.id.navigation_rating_details)
        } else {
            onItemClicked(R.id.navigation_rating_issue)
        }
    }
}
