/*
 * Builds the screen for the step that handles remote fitting availability errors. getInstance
 * copies the errors into an ArrayList and stores it in the arguments. onCreateView reads the
 * errors back, requires the parent fragment to act as UnavailableStepHost, and gives both to a
 * HandleAvailabilityErrorViewModel.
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
import com.galvemex.mobileapps.userinterface.databinding.AdsApplyAdjustmentUnavailableFragmentBinding
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

internal class HandleAvailabilityErrorFragment : FragmentBase<HandleAvailabilityErrorViewModel>() {
    
    companion object {
        private const val KEY_ADS_APPLY_ADJUSTMENT_UNAVAILABLE_STEP_ERRORS = "ads_apply_adjustment_unavailable_step_errors"
        fun getInstance(availabilityErrorsToResolve: Collection<RemoteFittingAvailabilityError>): HandleAvailabilityErrorFragment {
            val fragment = HandleAvailabilityErrorFragment()
            val bundle = Bundle().apply {
                // Bundle.putSerializable needs a Serializable value, which ArrayList is and a
                // plain Collection is not; copying also detaches the stored errors from the
                // caller's collection.
                putSerializable(KEY_ADS_APPLY_ADJUSTMENT_UNAVAILABLE_STEP_ERRORS, ArrayList(availabilityErrorsToResolve))
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, 
            container: ViewGroup?, 
            savedInstanceState: Bundle?): View {
       
        val binding: AdsApplyAdjustmentUnavailableFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.ads_apply_adjustment_unavailable_fragment,
            container,
            false)

        // Missing arguments or a missing entry give an empty list rather than null, so the view
        // model always receives a collection.
        val errors = arguments
                ?.getSerializable(KEY_ADS_APPLY_ADJUSTMENT_UNAVAILABLE_STEP_ERRORS)
                ?.let { it as Collection<RemoteFittingAvailabilityError> }
                ?: listOf()
        // As in the result step, the host must be the enclosing fragment; any other parent fails
        // here.
        val host = parentFragment as? HandleAvailabilityErrorViewModel.UnavailableStepHost
                ?: throw IllegalStateException("Host must implement required interface")

        // The host and errors are passed before the view is returned.
        viewModel = ViewModelResolver.resolve(HandleAvailabilityErrorViewModel::class.java)
                .apply { initializeViews(host, errors) }

         return binding.root
    }
}
