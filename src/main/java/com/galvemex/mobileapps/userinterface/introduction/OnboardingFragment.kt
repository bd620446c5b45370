/*
 * Builds the onboarding screen: onCreateView inflates the data-bound layout, resolves an
 * OnboardingViewModel, gives it this fragment's child fragment manager and marks its views
 * initialized, then binds it so the next button reaches it.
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
import com.galvemex.mobileapps.userinterface.databinding.OnboardingFragmentBinding

class OnboardingFragment : PermissionScreenFragment<OnboardingViewModel>() {
    override val manualScreenName = ManualScreenName.ONBOARDING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<OnboardingFragmentBinding>(inflater, R.layout.onboarding_fragment, container, false)
        viewModel = ViewModelResolver.resolve(OnboardingViewModel::class.java)
        // Both setup calls must come before the view model's start(), which throws if the views
        // flag is false or the fragment manager is still null.
        viewModel.initializeFragmentManager(childFragmentManager)
        viewModel.initializeViews()
        binding.viewModel = viewModel

        return binding.root
    }
}
