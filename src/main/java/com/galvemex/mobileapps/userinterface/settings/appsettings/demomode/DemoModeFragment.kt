/*
 * Shows the demo-mode screen as a fragment. It resolves a DemoModeViewModel, stores it in the
 * inherited viewModel property, and returns a themed Compose view that renders DemoModeScreen.
 * That screen is wired to the view model's two flows and its switch handler.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.demomode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject

class DemoModeFragment : PermissionScreenFragment<DemoModeViewModel>() {

    companion object {
        /**
         * This object names the screen for navigation through the demo-mode string resource.
         */
        val navigationObject = NavigationObject(
                nameResourceId = R.string.appsettings_demomode
        )
    }

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.DEMO_MODE

    /**
     * The view model is assigned before the Compose view is built. The content lambda reads the
     * viewModel property, not the let argument, so the property must already be set when
     * composition runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ViewModelResolver.resolve(DemoModeViewModel::class.java).let {
                viewModel = it
                optimaThemeComposeView(inflater, container) {
                    DemoModeScreen(
                        viewModel.checkedDemoMode,
                        viewModel.canExecuteSetDemoIsEnabled,
                        viewModel::onDemoModeSwitchClicked
                    )
                }
            }
}
