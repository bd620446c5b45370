/*
 * Shows the pairing discovery screen. It inflates the data-bound layout, gets a
 * PairingDiscoveryViewModel from ViewModelResolver, attaches it to the binding and lets it set up
 * the views, and it reports a fixed screen name for analytics.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.PairingDiscoveryFragmentBinding

class PairingDiscoveryFragment : PermissionScreenFragment<PairingDiscoveryViewModel>() {
    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.PAIRING_DISCOVERY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so the fragment framework adds the returned root to the
        // container.
        val binding = DataBindingUtil.inflate<PairingDiscoveryFragmentBinding>(
            inflater,
            R.layout.pairing_discovery_fragment,
            container,
            false,
        )

        viewModel = ViewModelResolver.resolve(PairingDiscoveryViewModel::class.java)
        binding.viewModel = viewModel
        // initializeViews receives the binding itself, so it runs only after the view model has
        // been resolved and attached.
        viewModel.initializeViews(binding)

        return binding.root
    }
}
