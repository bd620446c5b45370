/*
 * Shows the app mode help screen. onCreate resolves an AppModeHelpViewModel, seeds it from the
 * fragment arguments and hooks up its navigation events. onCreateView then inflates the data-bound
 * layout against that same view model. The view model must exist before the view is inflated, and
 * the fragment lifecycle guarantees this because onCreate runs before onCreateView.
 */
package com.galvemex.mobileapps.userinterface.appmode.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AppModeHelpFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents

class AppModeHelpFragment : PermissionScreenFragment<AppModeHelpViewModel>() {

    override val manualScreenName = ManualScreenName.APP_MODE_HELP

    companion object {
        /**
         * Navigation metadata for this screen, which names it with the help string resource.
         */
        val navigationObject = NavigationObject(
            nameResourceId = R.string.help,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle and a missing key both yield false, so the view model then
        // starts with isInMoreScreen false.
        val isInMoreScreen = arguments?.getBoolean("isInMoreScreen") ?: false
        // initViews runs inside apply, so the flag is set before the view model is handed to
        // processNavigationEvents or bound to the layout.
        viewModel = ViewModelResolver.resolve(AppModeHelpViewModel::class.java).apply {
            initViews(isInMoreScreen)
        }
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: AppModeHelpFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.app_mode_help_fragment, container, false)
        // Binding the view model lets layout expressions read its bindable properties and call its
        // click handler.
        binding.viewModel = viewModel
        return binding.root
    }
}
