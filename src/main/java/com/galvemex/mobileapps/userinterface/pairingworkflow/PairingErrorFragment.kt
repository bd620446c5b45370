/*
 * Hosts the pairing error screen: onCreateView inflates pairing_error_fragment through data
 * binding, resolves PairingErrorViewModel from ViewModelResolver and binds it to the layout.
 * manualScreenName tags the screen as PAIRING_ERROR for analytics reporting through the base
 * fragment.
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
import com.galvemex.mobileapps.userinterface.databinding.PairingErrorFragmentBinding

class PairingErrorFragment:
    PermissionScreenFragment<PairingErrorViewModel>() {

    override val manualScreenName = ManualScreenName.PAIRING_ERROR

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment system adds the returned root view to
        // container itself.
        val binding: PairingErrorFragmentBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.pairing_error_fragment,
                container,
                false
            )

        // viewModel, a property of the base class, is set before the binding so the layout
        // receives the resolved instance.
        viewModel = ViewModelResolver.resolve(PairingErrorViewModel::class.java)
        binding.viewModel = viewModel

        return binding.root
    }
}
