/*
 * Builds the privacy policy screen of the introduction flow, which is separate from the
 * insights-activation screen of the same name: onCreateView inflates the introduction layout,
 * resolves this package's PrivacyPolicyViewModel, binds it and then calls initializeViews on it
 * before returning the root view.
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
import com.galvemex.mobileapps.userinterface.databinding.IntroductionPrivacypolicyFragmentBinding

class PrivacyPolicyFragment : PermissionScreenFragment<PrivacyPolicyViewModel>() {
    override val manualScreenName = ManualScreenName.PRIVACY_POLICY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<IntroductionPrivacypolicyFragmentBinding>(inflater, R.layout.introduction_privacypolicy_fragment, container, false)
        // With no import, PrivacyPolicyViewModel here resolves to the class in this introduction
        // package, not the insights-activation one.
        viewModel = ViewModelResolver.resolve(PrivacyPolicyViewModel::class.java)
        binding.viewModel = viewModel
        viewModel.initializeViews()

        return binding.root
    }
}
