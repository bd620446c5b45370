/*
 * Hosts the notification center in a Fragment with analytics and permission handling from its base
 * class. onCreate resolves the view model. onCreateView then builds a themed Compose view that
 * collects the view model's state and redraws the screen for each new value.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView

internal class NotificationCenterFragment : PermissionScreenFragment<NotificationCenterViewModel>() {
    /**
     * Reports this screen to analytics under the app settings name.
     */
    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.APP_SETTINGS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned in onCreate because onCreateView reads viewModel.state, and the fragment
        // lifecycle runs onCreate first.
        this.viewModel = ViewModelResolver.resolve(NotificationCenterViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = optimaThemeComposeView(inflater, container) {
        // Each new state value triggers recomposition with the matching layout.
        NotificationCenterScreen(viewModel.state.collectAsStateWithLifecycle().value)
    }
}
