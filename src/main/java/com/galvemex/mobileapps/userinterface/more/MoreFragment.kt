/*
 * Hosts the More screen as a Compose view. onCreate resolves MoreViewModel and wires up its
 * navigation events. onCreateView then renders MoreScreen from the view model's button categories.
 * viewModel must be assigned in onCreate before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.more.component.MoreScreen
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents

class MoreFragment : PermissionScreenFragment<MoreViewModel>() {
    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.MORE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelResolver.resolve(MoreViewModel::class.java)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        optimaThemeComposeView(inflater, container) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // and recomposes MoreScreen whenever buttonCategories emits a new value.
            MoreScreen(
                viewModel.buttonCategories.collectAsStateWithLifecycle().value
            )
        }
}
