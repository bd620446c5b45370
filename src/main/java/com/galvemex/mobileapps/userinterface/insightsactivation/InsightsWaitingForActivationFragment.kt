/*
 * Shows a static waiting-for-activation screen with no inputs and no actions. It reports its own
 * analytics screen name. onCreate resolves an InsightsEmptyViewModel for the permission screen
 * base, and the view renders InsightsWaitingForActivationScreen inside a themed Compose view.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.insightsactivation.components.InsightsWaitingForActivationScreen

class InsightsWaitingForActivationFragment : PermissionScreenFragment<InsightsEmptyViewModel>() {

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.INSIGHTS_WAITING_FOR_ACTIVATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is resolved after super.onCreate, so the viewModel property is set before
        // onCreateView builds the screen.
        viewModel = ViewModelResolver.resolve(InsightsEmptyViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        // The screen takes no arguments, so nothing from the view model reaches the composed
        // content.
        InsightsWaitingForActivationScreen()
    }
}
