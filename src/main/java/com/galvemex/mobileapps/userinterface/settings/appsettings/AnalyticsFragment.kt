/*
 * Shows the data sharing settings screen. It inflates the analytics layout with data binding,
 * resolves an AnalyticsViewModel and binds it into the layout. Permission handling comes from
 * PermissionScreenFragment, and the view model provides no permissions.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AnalyticsFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject

internal class AnalyticsFragment : PermissionScreenFragment<AnalyticsViewModel>() {

    /**
     * Gives navigation the title string resource for this screen.
     */
    companion object { val navigationObject = NavigationObject(nameResourceId = R.string.appsettings_analytics) }
    /**
     * Reported as the DATA_SHARING screen name rather than a name derived from the class.
     */
    override val manualScreenName: ManualScreenName get() { return ManualScreenName.DATA_SHARING }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AnalyticsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.analytics_fragment, container, false)
        // The view model must be assigned before it is handed to the binding on the next line.
        this.viewModel = ViewModelResolver.resolve(AnalyticsViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }
}
