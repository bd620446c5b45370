/*
 * Shows the lifestyle usage screen: onCreate resolves the UsageViewModel and starts processing its
 * navigation events, then onCreateView builds a themed Compose view that collects three view-model
 * flows and hands their current values to UsageView.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.presentation.UsageViewModel
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.ui.UsageView

class UsageFragment : PermissionScreenFragment<UsageViewModel>() {

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.STATISTICS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved in onCreate so viewModel is set before onCreateView reads its flows.
        viewModel = ViewModelResolver.resolve(UsageViewModel::class.java)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return optimaThemeComposeView(inflater, container) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // and each new value recomposes UsageView.
            val categoryUsage by viewModel.categoryUsageFlow.collectAsStateWithLifecycle()
            val usageInfo by viewModel.usageInfoFlow.collectAsStateWithLifecycle()
            val averageWearingTime by viewModel.averageWearingTime.collectAsStateWithLifecycle()
            // Argument order differs from collection order: average wearing time comes second and
            // usage info last.
            UsageView(categoryUsage, averageWearingTime, usageInfo)
        }
    }

}
