/*
 * Shows the screen for users who have not activated insights and reacts to the outcome of
 * activation. onCreate resolves the view model, then hands its activation result flow and its
 * clear function to handleInsightsActivationResult. The activate action on the Compose screen
 * calls the view model, which starts the activation workflow and publishes the result into that
 * flow.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.insightsactivation.components.InsightsNotActivatedScreen
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.navigation.events.execute

class InsightsNotActivatedFragment : PermissionScreenFragment<InsightsNotActivatedViewModel>() {
    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.INSIGHTS_NOT_ACTIVATED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelResolver.resolve(InsightsNotActivatedViewModel::class.java)

        // This needs viewModel resolved on the line above. Passing clearActivationResult lets the
        // stored result be reset to null once it has been handled.
        handleInsightsActivationResult(
            viewModel.activationResult,
            viewModel::clearActivationResult,
        ) {
            val controller = findNavController()
            // GoBack is issued before Navigate, so insights settings is opened after leaving this
            // screen rather than stacked on top of it.
            controller.execute(NavigationEvent.GoBack)
            controller.execute(NavigationEvent.Navigate(R.id.navigation_insights_settings))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        // A bound reference, so each tap calls the view model resolved in onCreate.
        InsightsNotActivatedScreen(viewModel::onClickActivateInsights)
    }
}
