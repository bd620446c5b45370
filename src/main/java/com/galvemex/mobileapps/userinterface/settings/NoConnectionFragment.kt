/*
 * A fragment that inflates the no-connection layout and wires it to a NoConnectionsViewModel. It
 * passes the binding to the view model before that model is started, and initializeViews must run
 * first.
 */
package com.galvemex.mobileapps.userinterface.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.NoconnectionFragmentBinding

class NoConnectionFragment : FragmentBase<NoConnectionsViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<NoconnectionFragmentBinding>(
            inflater,
            R.layout.noconnection_fragment, container, false
        )
        this.viewModel = ViewModelResolver.resolve(NoConnectionsViewModel::class.java)
        // Must run before the view model's start, which throws if the spinner control has not been
        // handed over.
        viewModel.initializeViews(binding)
        binding.viewModel = viewModel
        return binding.root
    }
}
