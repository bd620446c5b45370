/*
 * Builds the location warning screen of the introduction flow: onCreateView inflates the
 * data-bound layout, resolves a LocationFdaWarningViewModel and marks its views initialized in the
 * same expression, then binds it so the US and non-US buttons reach it.
 */
package com.galvemex.mobileapps.userinterface.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.LocationFdaWarningFragmentBinding

class LocationFdaWarningFragment : PermissionScreenFragment<LocationFdaWarningViewModel>() {
    override val manualScreenName = ManualScreenName.LOCATION_FDA_WARNING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<LocationFdaWarningFragmentBinding>(inflater, R.layout.location_fda_warning_fragment, container, false)

        // The also block sets the views flag before the view model is bound or started, so the
        // check in its start() passes.
        viewModel = ViewModelResolver.resolve(LocationFdaWarningViewModel::class.java).also { (it as LocationFdaWarningViewModel).initializeViews() }
        binding.viewModel = viewModel

        return binding.root
    }
}
