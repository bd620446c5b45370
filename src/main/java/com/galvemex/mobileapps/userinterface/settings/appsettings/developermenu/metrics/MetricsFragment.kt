/*
 * Builds the metrics screen by inflating the metrics data-binding layout, resolving
 * MetricsViewModel, giving it the binding and setting it as the layout's viewModel.
 * initializeViews has to run here, before the view model is started, because
 * MetricsViewModel.start throws when its views have not been set.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBinding

internal class MetricsFragment : PermissionScreenFragment<MetricsViewModel>()
{
    override val manualScreenName: ManualScreenName = ManualScreenName.METRICS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // attachToRoot is false because onCreateView returns the root, and the fragment system
        // adds it to container.
        val binding = DataBindingUtil.inflate<MetricsFragmentBinding>(inflater, R.layout.metrics_fragment, container, false)
        this.viewModel = ViewModelResolver.resolve(MetricsViewModel::class.java)
        val viewModelLocal = this.viewModel
        viewModelLocal.initializeViews(binding)
        binding.viewModel = this.viewModel
        return binding.root
    }
}
