/*
 * Inflates the data-bound histate_fragment layout and resolves an HIStateViewModel through
 * ViewModelResolver. It stores that view model in the inherited viewModel property and binds it to
 * the layout, so the layout's bindable state and click handlers come from that view model.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.HistateFragmentBinding

class HIStateFragment : PermissionScreenFragment<HIStateViewModel>() {
    override val manualScreenName = ManualScreenName.HI_STATE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<HistateFragmentBinding>(inflater, R.layout.histate_fragment, container, false)

        // The view model is assigned before binding so that the layout and the permission base
        // class work with the same instance.
        viewModel = ViewModelResolver.resolve(HIStateViewModel::class.java)

        binding.viewModel = viewModel

        return binding.root
    }
}
