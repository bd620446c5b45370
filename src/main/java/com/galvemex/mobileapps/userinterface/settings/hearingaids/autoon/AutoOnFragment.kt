/*
 * Shows the auto-on screen through data binding. onCreateView resolves AutoOnViewModel and
 * inflates the layout binding. It then gives the binding the view model and the view's lifecycle
 * owner, so the layout's bound expressions can read the view model.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AutoOnFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject

/**
 * The auto-on screen allows to enable or disable auto-on.
 */
class AutoOnFragment : PermissionScreenFragment<AutoOnViewModel>() {

    companion object {
        /**
         * Holds the screen's title string resource for navigation.
         */
        val navigationObject = NavigationObject(nameResourceId = R.string.autoon_title)
    }

    override val manualScreenName: ManualScreenName?
        get() = ManualScreenName.AUTO_ON

    // region lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelResolver.resolve(AutoOnViewModel::class.java)

        val binding = AutoOnFragmentBinding.inflate(inflater, container, false)
        // Binding to viewLifecycleOwner lets observable values in the layout update, and stop,
        // with the view's own lifetime rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    // endregion

}
