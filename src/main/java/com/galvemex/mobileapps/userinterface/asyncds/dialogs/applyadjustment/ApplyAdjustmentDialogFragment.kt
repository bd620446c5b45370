package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.ApplicationResultViewModel
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.HandleAvailabilityErrorViewModel
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment.steps.PreparationViewModel
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsApplyAdjustmentDialogFragmentBinding

/**
 * Dialog for showing the ADS adjustment preparation, result and unavailable steps.
 */
class ApplyAdjustmentDialogFragment : DialogFragmentBase<ApplyAdjustmentDialogViewModel>(),
    PreparationViewModel.PrepareStepHost,
    ApplicationResultViewModel.ResultStepHost,
    HandleAvailabilityErrorViewModel.UnavailableStepHost {

    /**
     * Both width and height match the parent, so the dialog fills the screen.
     */
    override fun getIsWidthMatchParent(): Boolean =
         true
    override fun getIsHeightMatchParent(): Boolean =
         true
    /**
     * Nested step fragments go through the child fragment manager, which ties their lifecycle to
     * this dialog.
     */
    override val hostFragmentManager: FragmentManager
        get() = childFragmentManager

    /**
     * The empty string constant
     */
    private val emptyString: String = ""

    /**
     * Create view
     *
     * @param inflater The layout inflater
     * @param container The container
     * @param savedInstanceState The saved instance state
     * @see DialogFragmentBase.onCreateView
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Bind to view via data binding
        val binding: AdsApplyAdjustmentDialogFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.ads_apply_adjustment_dialog_fragment, container, false)

        // Get session ID from arguments
        val sessionId = arguments?.getString(KEY_ADS_APPLY_ADJUSTMENT_SESSION_ID) ?: emptyString

        // Initialize view model with session ID
        viewModel = ViewModelResolver.resolve(ApplyAdjustmentDialogViewModel::class.java).apply {
            // This fragment is the host for the preparation, result and unavailable steps. The
            // session ID is empty when no arguments were set, such as when the fragment was
            // created without getInstance.
            initializeViews(this@ApplyAdjustmentDialogFragment, sessionId)
        }
        binding.viewModel = viewModel

        // Return view
        return binding.root
    }

    /**
     * onCreateDialog
     *
     * @param savedInstanceState The saved instance state.
     * @return The Dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the dialog leaves it open.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Initializes (configures) the prepareStep property.
     *
     * @param configurator The configuration Setter given by the view model.
     */
    override fun initializePrepareStepCommands(configurator: (() -> Unit, () -> Unit) -> Unit) {
        // The step hosts pass each configurator straight to the view model and hold no command
        // logic themselves.
        viewModel.configurePrepareStepCommands(configurator)
    }

    /**
     * Initializes (configures) the resultStep property.
     *
     * @param configurator The configuration Setter given by the view model.
     */
    override fun initializeResultStepCommands(configurator: (() -> Unit, () -> Unit, () -> Unit) -> Unit) {
        viewModel.configureResultsStepCommands(configurator)
    }

    /**
     * Initializes (configures) the unavailableStep property.
     *
     * @param configurator The configuration Setter given by the view model.
     */
    override fun initializeUnavailableStepCommands(configurator: (() -> Unit, () -> Unit) -> Unit) {
        viewModel.configureUnavailableStepCommands(configurator)
    }

    companion object {
        /**
         * Key for ADS apply adjustment session ID argument
         */
        private const val KEY_ADS_APPLY_ADJUSTMENT_SESSION_ID = "ads_apply_adjustment_session_id"

        /**
         * Creates a new [ApplyAdjustmentDialogFragment] instance
         *
         * @param sessionId The session ID of the adjustment to apply
         * @return A new [ApplyAdjustmentDialogFragment] instance
         */
        fun getInstance(sessionId: String): ApplyAdjustmentDialogFragment {
            val fragment = ApplyAdjustmentDialogFragment()

            // The session ID is passed in the arguments bundle, which the framework restores when
            // the fragment is recreated. onCreateView reads it back under the same key.
            fragment.arguments = Bundle().apply {
                putString(KEY_ADS_APPLY_ADJUSTMENT_SESSION_ID, sessionId)
            }

            return fragment
        }
    }
}
