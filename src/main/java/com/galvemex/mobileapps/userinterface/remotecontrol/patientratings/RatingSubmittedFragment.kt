/*
 * Shows the confirmation screen after a rating is submitted. onCreate resolves the view model and
 * hands it to processNavigationEvents. onCreateView then hosts Compose content whose done action
 * calls back into that same view model.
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
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components.RatingScreenCompleted

class RatingSubmittedFragment : PermissionScreenFragment<RatingSubmittedViewModel>() {
    companion object {
        /**
         * Shared navigation descriptor that carries only the rating title string resource.
         */
        val navigationObject = NavigationObject(nameResourceId = R.string.rating_title)
    }

    override val manualScreenName = ManualScreenName.RATING_SUBMITTED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModel must be assigned here, before onCreateView runs, because the Compose lambda
        // there binds viewModel::onDoneClicked.
        viewModel = ViewModelResolver.resolve(RatingSubmittedViewModel::class.java)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return optimaThemeComposeView(inflater, container) {
            // The bound reference passes the done action to the composable, so the composable
            // needs no view model of its own.
            RatingScreenCompleted(viewModel::onDoneClicked)
        }
    }
}
