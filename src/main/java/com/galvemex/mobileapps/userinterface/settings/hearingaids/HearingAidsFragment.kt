/*
 * Shows the hearing aids screen in Compose. onCreate resolves the view model and starts handling
 * its navigation events. onCreateView then draws DevicesScreen from the view model's button list
 * and sends each click back to the view model's onClick.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DevicesScreen

/**
 * The Hearing Aids screen shows a list of paired devices.
 */
class HearingAidsFragment: PermissionScreenFragment<HearingAidsViewModel>() {

    override val manualScreenName: ManualScreenName?
        get() = ManualScreenName.HEARING_AIDS

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before onCreateView, which reads viewModel. processNavigationEvents on the
        // next line also needs it assigned.
        viewModel = ViewModelResolver.resolve(HearingAidsViewModel::class.java)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return optimaThemeComposeView(inflater, container) {
            // Collection runs only while the lifecycle is at least RESUMED, so the button list
            // stops updating while the screen is paused.
            val buttons by viewModel.buttonsFlow.collectAsStateWithLifecycle(minActiveState = Lifecycle.State.RESUMED)
            DevicesScreen(
                buttons = buttons,
                onClick = viewModel::onClick
            )
        }
    }

    // endregion

}
