/*
 * Shows the rating details screen of the patient rating flow. onCreate resolves the view model and
 * connects its navigation events to this fragment, and onCreateView builds a Compose screen inside
 * the themed compose view. That screen reads the shared environment rating data and the
 * submit-enabled flow from the view model, and sends comment edits and submit clicks back to it.
 * The companion navigationObject hides the action button and shows the rating title.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components.RatingScreenDetails

internal class RatingDetailsFragment : PermissionScreenFragment<RatingDetailsViewModel>() {
    companion object {
        // region companion object properties independent of ViewModel

        /**
         * NavigationObject definition for this fragment.
         */
        val navigationObject = NavigationObject(
            actionButtonVisibility = false,
            nameResourceId = R.string.rating_title)

        // endregion
    }

    // region override ScreenFragment properties

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.RATING_DETAILS

    // endregion

    // region override Fragment methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model must be assigned here, before the navigation hookup below and before
        // onCreateView reads it; Fragment calls onCreate before onCreateView.
        viewModel = ViewModelResolver.resolve(RatingDetailsViewModel::class.java)

        // Connects the view model's emitted NavigationEvents to this fragment, such as the move to
        // the submitted screen after a submit click.
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = optimaThemeComposeView(inflater, container) {
        // The situation passed to translateEnvironment is unwrapped with !! to fit its non-null
        // Situation parameter, while issue translation is passed as a plain method reference.
        RatingScreenDetails(
            environmentRating = viewModel.environmentRatingData,
            translateEnvironment = { viewModel.translateEnvironment(it!!) },
            translateIssue = viewModel::translateIssue,
            submitRatingCanExecute = viewModel.submitRatingCanExecute,
            onSubmit = viewModel::onSubmitButtonClicked,
            onCommentChanged = viewModel::onCommentChanged
        )
    }


    // endregion

}
