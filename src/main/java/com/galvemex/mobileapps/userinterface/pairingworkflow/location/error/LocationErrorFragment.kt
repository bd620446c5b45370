/*
 * Inflates the location error layout, resolves a LocationViewModel, marks its views as
 * initialized, and binds it so the layout's handlers reach that view model.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow.location.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.LocationErrorFragmentBinding
import com.galvemex.mobileapps.userinterface.pairingworkflow.location.LocationViewModel

class LocationErrorFragment : FragmentBase<LocationViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<LocationErrorFragmentBinding>(inflater, R.layout.location_error_fragment, container, false)

        viewModel = ViewModelResolver.resolve(LocationViewModel::class.java)
        // Uses the no-argument overload because this screen supplies no permission callback.
        // Without this call, the view model's start would throw.
        viewModel.initializeViews()
        binding.viewModel = viewModel

        return binding.root
    }
}
