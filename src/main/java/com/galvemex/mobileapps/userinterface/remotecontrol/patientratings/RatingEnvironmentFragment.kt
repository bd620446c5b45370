/*
 * Shows the environment selection screen of the rating flow. It follows the same lifecycle as the
 * other rating screens: onCreate resolves the view model and then connects its navigation events,
 * and onCreateView renders a Compose screen in the themed compose view. The screen receives the
 * view model's environment list item view models and the shared environment rating data that the
 * selection writes into.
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
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components.RatingScreenEnvironment

internal class RatingEnvironmentFragment : PermissionScreenFragment<RatingEnvironmentViewModel>() {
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
        get() = ManualScreenName.RATING_ENVIRONMENT

    // endregion

    // region override Fragment methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before processNavigationEvents and before onCreateView, both of which read
        // viewModel.
        viewModel = ViewModelResolver.resolve(RatingEnvironmentViewModel::class.java)

        // Lets this fragment carry out the navigation that list item clicks request.
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = optimaThemeComposeView(inflater, container) {
        RatingScreenEnvironment(
            ratingEnvironments = viewModel.ratingEnvironmentListItemViewModels,
            environmentRating = viewModel.environmentRatingData
        )
    }

    // endregion

}
