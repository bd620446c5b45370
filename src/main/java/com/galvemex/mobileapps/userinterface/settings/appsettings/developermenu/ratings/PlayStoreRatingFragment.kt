/*
 * Shows the developer-menu screen for the rating delay. It inflates its layout, resolves a
 * PlayStoreRatingViewModel and binds that view model to the layout, so the layout reads and writes
 * the view model's bindable properties.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.DeveloperRatingsFragmentBinding

class PlayStoreRatingFragment : PermissionScreenFragment<PlayStoreRatingViewModel>() {
    /**
     * Reported as this screen's name to analytics.
     */
    override val manualScreenName = ManualScreenName.DEV_MENU_RATING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DeveloperRatingsFragmentBinding.inflate(inflater, container, false)

        // The resolved instance is stored in the base class field and handed to the binding, so
        // the fragment and the layout share the same object.
        this.viewModel = ViewModelResolver.resolve(PlayStoreRatingViewModel::class.java)
        binding.viewModel = this.viewModel

        return binding.root
    }
}
