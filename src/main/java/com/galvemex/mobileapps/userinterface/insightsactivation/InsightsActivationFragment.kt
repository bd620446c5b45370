/*
 * Shows the insights activation screen. onCreate resolves the view model, and onCreateView binds
 * it into the inflated data-binding layout so that the layout reads its state from it. The
 * fragment lifecycle runs onCreate before onCreateView, so viewModel is already set when it is
 * bound.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.InsightsActivationFragmentBinding

internal class InsightsActivationFragment : PermissionScreenFragment<InsightsActivationViewModel>() {
    override val manualScreenName = ManualScreenName.MY_INSIGHTS_ACTIVATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelResolver.resolve(InsightsActivationViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves it to the fragment manager to attach the root view to the
        // container.
        val binding = InsightsActivationFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        return binding.root
    }
}
