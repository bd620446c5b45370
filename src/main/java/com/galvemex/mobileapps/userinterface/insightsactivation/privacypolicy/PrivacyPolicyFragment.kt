/*
 * Builds the insights-activation privacy policy screen: onCreateView inflates the data-bound
 * layout, resolves a PrivacyPolicyViewModel, marks its views initialized and hands it to the
 * binding, which routes button clicks such as close back to that view model.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation.privacypolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.InsightsActivationPrivacypolicyFragmentBinding

class PrivacyPolicyFragment : PermissionScreenFragment<PrivacyPolicyViewModel>() {
    override val manualScreenName = ManualScreenName.INSIGHTS_ACTIVATION_PRIVACY_POLICY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<InsightsActivationPrivacypolicyFragmentBinding>(inflater, R.layout.insights_activation_privacypolicy_fragment, container, false)

        // initializeViews must run here, before the view model is started, because its start()
        // throws a RuntimeException while the flag is still false.
        viewModel = ViewModelResolver.resolve(PrivacyPolicyViewModel::class.java).also { (it as PrivacyPolicyViewModel).initializeViews() }
        binding.viewModel = viewModel
        return binding.root
    }
}
