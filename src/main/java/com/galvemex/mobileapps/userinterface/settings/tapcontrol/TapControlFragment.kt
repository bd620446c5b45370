/*
 * Shows the tap control settings screen through a data-bound layout. onCreate resolves a
 * TapControlViewModel and subscribes the fragment to its navigation events. onCreateView then
 * inflates the layout, lets the view model set it up, and binds it. Because onCreateView reads
 * viewModel, the view model must be assigned in onCreate, which the fragment lifecycle always runs
 * first.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.TapControlFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents

class TapControlFragment : PermissionScreenFragment<TapControlViewModel>() {

    override val manualScreenName: ManualScreenName? get() {
        return ManualScreenName.DOUBLE_TAP_CONTROL
    }

    companion object {
        /**
         * Navigation entry labelled with the tap control menu string. It sits on the companion so
         * it can be referenced without a fragment instance.
         */
        val navigationObject = NavigationObject(nameResourceId = R.string.tapcontrol_menu_label)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelResolver.resolve(TapControlViewModel::class.java)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<TapControlFragmentBinding>(inflater,
                R.layout.tap_control_fragment, container, false)
        // Initialization runs before the view model is attached to the binding.
        viewModel.initializeViews(binding)
        binding.viewModel = viewModel
        // Uses the view's lifecycle rather than the fragment's, so bindings stop observing when
        // the view is destroyed while the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
