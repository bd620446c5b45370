/*
 * Shows the optional app program list as a themed Compose view. onCreate resolves the view model
 * and subscribes to its navigation events, then onCreateView passes the view model's program list
 * state and handlers to the OptionalPrograms composable. The viewModel property must be set in
 * onCreate, since both the navigation subscription and the composable read it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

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

internal class OptionalAppProgramListFragment : PermissionScreenFragment<OptionalAppProgramListViewModel>() {

    override val manualScreenName = ManualScreenName.OPTIONAL_APP_PROGRAMS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before processNavigationEvents, which receives this same instance.
        viewModel = ViewModelResolver.resolve(OptionalAppProgramListViewModel::class.java)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return optimaThemeComposeView(inflater, container) {
            // Click handlers and the display name lookup are method references bound to this view
            // model instance, so the composable calls straight into it.
            OptionalPrograms(
                programListState = viewModel.programList,
                onQuickAddRemoveProfileClicked = viewModel::onQuickAddRemoveProfileClicked,
                onProfilePreviewClicked = viewModel::onProfilePreviewClicked,
                getOapDisplayName = viewModel::getOapDisplayName,
            )
        }
    }

    companion object {
        /**
         * Navigation entry for this screen that carries only the list title resource, the same one
         * the hosting activity uses.
         */
        val navigationObject = NavigationObject(
            nameResourceId = R.string.optional_app_program_list_title
        )
    }

}
