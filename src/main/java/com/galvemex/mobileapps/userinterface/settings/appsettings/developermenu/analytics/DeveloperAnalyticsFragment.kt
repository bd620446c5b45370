/*
 * Displays the developer analytics screen by inflating its data-bound layout and attaching a
 * DeveloperAnalyticsViewModel obtained from ViewModelResolver. The view model is also stored in
 * the base class's viewModel property and supplies the bound values and the reset button handler.
 * The screen reports ManualScreenName.ANALYTICS as its manual screen name.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.DeveloperAnalyticsFragmentBinding

class DeveloperAnalyticsFragment :
    PermissionScreenFragment<DeveloperAnalyticsViewModel>() {
    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.ANALYTICS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container.
        val binding = DataBindingUtil.inflate<DeveloperAnalyticsFragmentBinding>(
            inflater,
            R.layout.developer_analytics_fragment,
            container,
            false
        )

        viewModel = ViewModelResolver.resolve(DeveloperAnalyticsViewModel::class.java)
        binding.viewModel = viewModel

        return binding.root
    }
}
