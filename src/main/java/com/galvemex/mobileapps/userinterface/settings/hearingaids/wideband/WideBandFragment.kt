/*
 * Builds the wideband settings screen. The layout is inflated through data binding, and a
 * WideBandViewModel is taken from ViewModelResolver. That view model is stored in the inherited
 * viewModel property and set on the binding, so the layout reads and drives wideband state through
 * it.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.WidebandFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject

class WideBandFragment : PermissionScreenFragment<WideBandViewModel>() {

    override val manualScreenName: ManualScreenName get() = ManualScreenName.WIDE_BAND

    companion object {
        /**
         * Carries only the wideband title string resource, which navigation code can use to label
         * this screen.
         */
        val navigationObject = NavigationObject(nameResourceId = R.string.wideband_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<WidebandFragmentBinding>(
            inflater, R.layout.wideband_fragment, container, false
        )
        viewModel = ViewModelResolver.resolve(WideBandViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }
}
