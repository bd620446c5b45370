/*
 * Hosts the happy/sad choice that opens the rating flow as a Compose view. The view model is
 * resolved and its navigation events are hooked up in onCreate, so the view model exists by the
 * time onCreateView builds the content. The two button callbacks forward to the view model, which
 * records the rating and navigates to the next step. The companion's NavigationObject sets the
 * rating title and hides the action button.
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
import com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components.RatingScreenSelection

class RatingSelectionFragment :

    PermissionScreenFragment<RatingSelectionViewModel>() {
    override val manualScreenName: ManualScreenName get() {
        return ManualScreenName.RATING_SELECTION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelResolver.resolve(RatingSelectionViewModel::class.java)
        processNavigationEvents(viewModel)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return optimaThemeComposeView(inflater, container) {
            // The lambdas read viewModel when they are invoked, not when they are created, so they
            // act on whatever view model the fragment holds at click time.
            RatingScreenSelection(onHappyButtonClicked = { viewModel.onHappyButtonClicked() },
                onSadButtonClicked = { viewModel.onSadButtonClicked() })
        }
    }

    companion object {
        val navigationObject = NavigationObject(
            actionButtonVisibility = false,
            nameResourceId = com.galvemex.mobileapps.userinterface.R.string.rating_title
        )
    }
}
