/*
 * Pairing screen shown while the connection is being made. It inflates pairing_connecting_fragment
 * with data binding, gets PairingConnectingViewModel from ViewModelResolver and assigns it to the
 * binding. The base fragment receives the PAIRING_CONNECTING screen name.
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
import com.galvemex.mobileapps.userinterface.databinding.PairingConnectingFragmentBinding

/**
 * Fragment shown while the app connects to the device.
 *
 */
class PairingConnectingFragment : PermissionScreenFragment<PairingConnectingViewModel>() {

    override val manualScreenName: ManualScreenName get() {
        return ManualScreenName.PAIRING_CONNECTING
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: PairingConnectingFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.pairing_connecting_fragment, container, false)
        // Resolved on every onCreateView call and assigned to the base class's viewModel before
        // the binding receives it.
        viewModel = ViewModelResolver.resolve(PairingConnectingViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }
}
