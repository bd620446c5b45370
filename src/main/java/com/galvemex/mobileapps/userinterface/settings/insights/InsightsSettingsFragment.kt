/*
 * Hosts the Compose insights settings screen inside a fragment. The view model is resolved once in
 * onCreate. The themed ComposeView then collects its state flow and renders
 * InsightsSettingsScreen, passing a callback that opens the rating deactivation dialog.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.settings.patientratings.RatingDeactivationDialogFragment

class InsightsSettingsFragment : PermissionScreenFragment<InsightsSettingsViewModel>() {

    override val manualScreenName: ManualScreenName get() = ManualScreenName.INSIGHTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolving here, before onCreateView, ensures viewModel is set when the composable first
        // reads its state.
        viewModel = ViewModelResolver.resolve(InsightsSettingsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        optimaThemeComposeView(inflater, container) {
            // Collection pauses while the lifecycle is below started, and each new state
            // recomposes the screen.
            val state by viewModel.state.collectAsStateWithLifecycle()

            InsightsSettingsScreen(state) {
                RatingDeactivationDialogFragment().show(requireActivity().supportFragmentManager, "RatingDeactivationDialogFragment")
            }
        }
}
