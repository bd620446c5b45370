/*
 * Shows the privacy policy screen. It inflates its layout, resolves a PrivacyPolicyViewModel and
 * marks the view model's views as initialized. The view model later loads the policy HTML into the
 * layout's web view when it resumes.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AppsettingsPrivacypolicyFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject

internal class PrivacyPolicyFragment : FragmentBase<PrivacyPolicyViewModel>() {

    companion object { val navigationObject = NavigationObject(nameResourceId = R.string.appsettings_privacypolicy) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AppsettingsPrivacypolicyFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.appsettings_privacypolicy_fragment, container, false)
        this.viewModel = ViewModelResolver.resolve(PrivacyPolicyViewModel::class.java)
        // This call must happen before the view model is started; otherwise the view model's start
        // throws a RuntimeException.
        viewModel.initializeViews()
        return binding.root
    }
}
