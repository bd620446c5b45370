/*
 * Hosts the appearance settings as a Compose screen. onCreate resolves AppearanceViewModel with
 * the phone's current light or dark theme. onCreateView then hands the view model's state and
 * callbacks to AppearanceScreen inside the design-system theme wrapper, so the view model must be
 * set in onCreate before the view is built.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.appearance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.isPhoneThemeLight
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject

class AppearanceFragment : PermissionScreenFragment<AppearanceViewModel>() {
    companion object {
        val navigationObject = NavigationObject(nameResourceId = R.string.appsettings_appearance)
    }

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.APPEARANCE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The phone theme is read once here and passed to the resolver, so the view model sees the
        // theme as it was at creation time.
        viewModel = ViewModelResolver.resolve(
            AppearanceViewModel::class.java,
            if (requireContext().isPhoneThemeLight()) AppearanceViewModel.PhoneTheme.Light else AppearanceViewModel.PhoneTheme.Dark,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return optimaThemeComposeView(inflater, container) {
            // State is passed as values and flows, while user actions go back through method
            // references on the view model.
            AppearanceScreen(
                viewModel.pictureAppearance,
                viewModel::changeAppearance,
                viewModel.appThemeFlow,
                viewModel::selectAutomaticTheme,
                viewModel::selectDarkTheme,
                viewModel.appMode
            )
        }
    }
}
