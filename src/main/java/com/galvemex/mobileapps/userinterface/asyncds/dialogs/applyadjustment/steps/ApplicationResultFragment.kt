/*
 * Builds the screen for the result step of applying a fitting. getInstance stores the fitting
 * session id in the fragment arguments. onCreateView reads the id back, requires the parent
 * fragment to act as ResultStepHost, and hands both to an ApplicationResultViewModel before
 * binding it to the layout. markSuccess forwards to that view model, so it only works after
 * onCreateView has assigned viewModel.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsApplyAdjustmentResultFragmentBinding

class ApplicationResultFragment : FragmentBase<ApplicationResultViewModel>() {
    
    companion object {
        private const val KEY_ADS_APPLY_ADJUSTMENT_RESULT_STEP_SESSION_ID = "ads_apply_adjustment_result_step_session_id"
        /**
         * The id put here is the one onCreateView reads back under the same key.
         */
        fun getInstance(fittingSessionId: String): ApplicationResultFragment {
            val fragment = ApplicationResultFragment()
            val bundle = Bundle().apply {
                putString(KEY_ADS_APPLY_ADJUSTMENT_RESULT_STEP_SESSION_ID, fittingSessionId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        
        val binding: AdsApplyAdjustmentResultFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.ads_apply_adjustment_result_fragment,
            container,
            false)

        // This is null when the fragment was created without getInstance, and initializeViews then
        // throws.
        val sessionId = arguments?.getString(KEY_ADS_APPLY_ADJUSTMENT_RESULT_STEP_SESSION_ID)
        // The host must be the enclosing fragment, not the activity; a fragment not nested in a
        // ResultStepHost fails here.
        val host = parentFragment as? ApplicationResultViewModel.ResultStepHost
                ?: throw IllegalStateException("Host must implement required interface")
        
        // initializeViews has to run before the view model is started, because start throws until
        // it has.
        viewModel = ViewModelResolver.resolve(ApplicationResultViewModel::class.java)
                .apply { initializeViews(sessionId, host) }
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Switches the view model to its success state, which calls the host's continue handler 3
     * seconds later.
     */
    fun markSuccess() {
        viewModel.markSuccessful()
    }
}
