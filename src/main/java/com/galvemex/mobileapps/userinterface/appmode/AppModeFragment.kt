/*
 * Shows the app-mode selection screen. onCreate reads an optional isInMoreScreen argument,
 * resolves the AppModeViewModel, passes the flag into it and starts processing its navigation
 * events. onCreateView then inflates the data-bound layout and attaches that same view model, so
 * onCreate must run before the view is created.
 */
package com.galvemex.mobileapps.userinterface.appmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.SelectAppModeFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents

class AppModeFragment : PermissionScreenFragment<AppModeViewModel>() {

    companion object {
        const val isInMoreScreen = "isInMoreScreen"
    }

    override val manualScreenName: ManualScreenName = ManualScreenName.APP_MODE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle or missing key yields false, which gives the onboarding
        // variant of the screen rather than the more-screen one.
        val isInMoreScreen = arguments?.getBoolean(AppModeFragment.isInMoreScreen) == true
        this.viewModel = ViewModelResolver.resolve(AppModeViewModel::class.java)
            .apply { initViews(isInMoreScreen) }

        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: SelectAppModeFragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.select_app_mode_fragment,
                container,
                false,
            )

        // The layout's bindings read properties from the view model and call its click handlers,
        // so it has to be assigned before the root view is returned.
        binding.viewModel = viewModel

        return binding.root
    }
}
