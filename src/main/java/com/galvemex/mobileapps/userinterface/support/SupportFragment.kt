/*
 * Hosts the support screen. onCreate resolves a SupportViewModel through ViewModelResolver and
 * passes it to processNavigationEvents. onCreateView then returns a themed Compose view that
 * renders SupportScreen with that same view model. onCreate must run before onCreateView, because
 * the Compose content reads viewModel, which is assigned only in onCreate.
 */
package com.galvemex.mobileapps.userinterface.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.support.component.SupportScreen

class SupportFragment : PermissionScreenFragment<SupportViewModel>() {
    override val manualScreenName = ManualScreenName.SUPPORT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before processNavigationEvents, so that call and the later view share one
        // instance.
        viewModel = ViewModelResolver.resolve(SupportViewModel::class.java)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return optimaThemeComposeView(inflater, container) {
            SupportScreen(viewModel = viewModel)
        }
    }
}
