/*
 * Shows the screen offered in the Ads flow when insights are not activated. The fragment resolves
 * its view model, binds it to the inflated layout, and hands three things to
 * handleInsightsActivationResult: the view model's activation result flow, its clearing callback,
 * and a block that starts the Ads workflow. The view model is resolved in onCreate because both
 * the result handling and the binding in onCreateView depend on it.
 */
package com.galvemex.mobileapps.userinterface.asyncds.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.framework.PermissionScreenFragment
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsInsightsNotEnabledFragmentBinding
import com.galvemex.mobileapps.userinterface.insightsactivation.handleInsightsActivationResult
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.navigation.events.execute

/**
 * Fragment presenting a button to enable in-app patient rating from the Ads workflow.
 */
internal class AdsInsightsNotEnabledFragment : PermissionScreenFragment<AdsInsightsNotEnabledViewModel>() {

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.ADS_INSIGHTS_NOT_ACTIVATED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be assigned here, before the handler below reads its result flow and before
        // onCreateView puts it into the binding.
        viewModel = ViewModelResolver.resolve(AdsInsightsNotEnabledViewModel::class.java)

        handleInsightsActivationResult(
            viewModel.insightsActivationResult,
            viewModel::clearInsightsActivationResult,
        ) {
            // Starts the Ads workflow and executes each navigation event it emits on this
            // fragment's NavController.
            viewModel.startAdsWorkflow { navigationEvent: NavigationEvent -> findNavController().execute(navigationEvent) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentBinding = AdsInsightsNotEnabledFragmentBinding.inflate(inflater, container, false)
        fragmentBinding.viewModel = viewModel
        return fragmentBinding.root
    }
}
