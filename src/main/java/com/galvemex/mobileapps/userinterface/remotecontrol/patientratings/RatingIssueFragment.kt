/*
 * Hosts the issue selection step of the rating flow as a Compose view. The view model is resolved
 * and its navigation events are hooked up in onCreate, before onCreateView reads the issue list
 * flow. The view model therefore has to be set before the view is built. The companion's
 * NavigationObject gives the screen the rating title and hides the action button.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components.RatingScreenIssues

class RatingIssueFragment :

    PermissionScreenFragment<RatingIssueViewModel>() {
    override val manualScreenName: ManualScreenName = ManualScreenName.RATING_ISSUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateView reads viewModel, so this assignment has to happen before the view is
        // created.
        viewModel = ViewModelResolver.resolve(RatingIssueViewModel::class.java)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return optimaThemeComposeView(inflater, container) {
            // Passes the flow itself rather than its current value, so the content is not tied to
            // the list that existed when the view was built.
            RatingScreenIssues(viewModel.ratingIssueListItemViewModels)
        }
    }

    companion object {
        val navigationObject: NavigationObject = NavigationObject(
            actionButtonVisibility = false,
            nameResourceId = com.galvemex.mobileapps.userinterface.R.string.rating_title
        )
    }
}
