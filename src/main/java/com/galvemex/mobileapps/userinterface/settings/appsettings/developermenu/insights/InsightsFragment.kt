/*
 * Builds the insights screen by inflating its data-binding layout and resolving InsightsViewModel
 * through ViewModelResolver. The view model receives the binding through initializeViews before it
 * is stored on the fragment and assigned as the layout's viewModel variable. This order lets the
 * view model hold its view references before the layout is bound to it.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.DeveloperInsightsFragmentBinding

internal class InsightsFragment : PermissionScreenFragment<InsightsViewModel>()
{
    override val manualScreenName: ManualScreenName = ManualScreenName.DEV_MENU_INSIGHTS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        val binding = DataBindingUtil.inflate<DeveloperInsightsFragmentBinding>(inflater, R.layout.developer_insights_fragment, container, false)
        val viewModel = ViewModelResolver.resolve(InsightsViewModel::class.java)
        viewModel.initializeViews(binding)
        this.viewModel = viewModel
        binding.viewModel = this.viewModel
        return binding.root
    }
}
