/*
 * Inflates the preparation step's data-bound layout and wires it to a PreparationViewModel. The
 * retry flag is read from the fragment arguments, which getInstance writes. The parent fragment is
 * required to act as the step host. The view model is initialized with the host and the flag
 * before it is attached to the binding, so its visibility values are already set when the layout
 * first binds.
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
import com.galvemex.mobileapps.userinterface.databinding.AdsApplyAdjustmentPreparationFragmentBinding

internal class PreparationFragment : FragmentBase<PreparationViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<AdsApplyAdjustmentPreparationFragmentBinding>(
            inflater,
            R.layout.ads_apply_adjustment_preparation_fragment,
            container,
            false
        )

        // A missing bundle or key yields false, which gives the fresh-step text.
        val isRetrying = arguments?.getBoolean(KEY_ADS_APPLY_ADJUSTMENT_PREPARATION_STEP_RETRY_FLAG) ?: false

        // Only the parent fragment is accepted as host; a fragment without one, or with a parent
        // that does not implement PrepareStepHost, fails here.
        val host = this.parentFragment as? PreparationViewModel.PrepareStepHost
            ?: throw IllegalStateException("Host must implement required interface")

        val viewModel = ViewModelResolver.resolve(PreparationViewModel::class.java)
        // This must run before the view model's start, which throws if initializeViews was never
        // called.
        viewModel.initializeViews(host, isRetrying)

        this.viewModel = viewModel

        binding.viewModel = this.viewModel

        return binding.root
    }

    companion object {
        /**
         * Private, so getInstance is the only writer of this argument.
         */
        private const val KEY_ADS_APPLY_ADJUSTMENT_PREPARATION_STEP_RETRY_FLAG =
            "ads_apply_adjustment_preparation_step_retry_flag"

        /**
         * Creates a new preparation step fragment.
         *
         * @param isRetrying indicates whether this is a retry.
         * @return an instance of the preparation step fragment.
         */
        fun getInstance(isRetrying: Boolean = false): PreparationFragment {
            val fragment = PreparationFragment()

            val argsBundle = Bundle()
            argsBundle.putBoolean(KEY_ADS_APPLY_ADJUSTMENT_PREPARATION_STEP_RETRY_FLAG, isRetrying)
            // Storing the flag in arguments rather than a field lets Android restore it when it
            // recreates the fragment.
            fragment.arguments = argsBundle

            return fragment
        }
    }
}
