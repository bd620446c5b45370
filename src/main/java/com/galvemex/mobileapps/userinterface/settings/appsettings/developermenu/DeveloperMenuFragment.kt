/*
 * Hosts the developer menu screen. It inflates the data-bound layout, attaches a resolved view
 * model to it, and supplies the title used for navigation and the screen name used for analytics.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.DevelopermenuFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject

class DeveloperMenuFragment : PermissionScreenFragment<DeveloperMenuViewModel>() {

    //region Navigation
    companion object {
        /**
         * A navigation entry that carries only the menu title string.
         */
        val navigationObject = NavigationObject(
            nameResourceId = R.string.developermenu_title
        )
    }
    //endregion

    //region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DevelopermenuFragmentBinding>(
            inflater, R.layout.developermenu_fragment, container, false
        )
        // The view model is resolved before binding, so the layout and the fragment's viewModel
        // refer to the same instance.
        viewModel = ViewModelResolver.resolve(DeveloperMenuViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root;
    }

    override val manualScreenName = ManualScreenName.DEVELOPER_MENU
    //endregion

}
