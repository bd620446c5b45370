/*
 * Shows a dialog that walks the user through resolving a set of remote fitting availability
 * errors. getInstance stores the errors in the arguments bundle, and onCreateView reads them back
 * and hands them, with this fragment, to the view model that runs the steps. Each dismissal
 * notifies the optional listener, and each onStart sizes the window relative to the screen.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.NotificationDialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorResolutionDialogFragmentBinding
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

internal class AvailabilityErrorResolutionDialogFragment : NotificationDialogFragmentBase<AvailabilityErrorResolutionDialogViewModel>() {

    /**
     * Optional, and called only from onDismiss.
     */
    private var dialogListener: DialogListener? = null


    override fun getIsWidthMatchParent(): Boolean {
        return false
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<AdsAvailabilityErrorResolutionDialogFragmentBinding>(inflater, R.layout.ads_availability_error_resolution_dialog_fragment, container, false)
        // Missing arguments or a missing key give an empty collection instead of a failure; the
        // unchecked cast relies on getInstance having stored a list of errors.
        @Suppress("UNCHECKED_CAST")
        val availabilityErrorsFromArguments: Collection<RemoteFittingAvailabilityError> = arguments?.getSerializable(KEY_ADS_AVAILABILITY_ERRORS_TO_RESOLVE) as Collection<RemoteFittingAvailabilityError>? ?: listOf()
        // The view model must receive the fragment and errors before it is started, because its
        // start throws otherwise.
        viewModel = ViewModelResolver.resolve(AvailabilityErrorResolutionDialogViewModel::class.java).apply {
            initializeViews(this@AvailabilityErrorResolutionDialogFragment, availabilityErrorsFromArguments)
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the window does not close the dialog while the steps are shown.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including those the view model triggers when its workflow
        // completes or is cancelled.
        dialogListener?.onDialogDismissed()
    }

    override fun onStart() {
        super.onStart()
        setDialogDimensions()
    }


    /**
     * Sets the dialog width and height relative to the screen size.
     */
    private fun setDialogDimensions() {
        // For example, a 1080 by 1920 pixel screen gives 989 (1080 × 0.916 = 989.28, truncated) by
        // 1536 pixels.
        val newDialogWidth = (resources.displayMetrics.widthPixels * 0.916).toInt()
        val newDialogHeight = (resources.displayMetrics.heightPixels * 0.8).toInt()
        dialog?.window?.setLayout(newDialogWidth, newDialogHeight)
    }

    /**
     * Simple interface used by other classes to be notified when the dialog has been dismissed.
     */
    interface DialogListener {
        fun onDialogDismissed()
    }

    fun setDialogListener(dialogListener: DialogListener) {
        this.dialogListener = dialogListener
    }


    companion object {

        private const val KEY_ADS_AVAILABILITY_ERRORS_TO_RESOLVE = "ads_availability_errors_to_resolve"

        /**
         * Gets a new fragment for the specified AvailabilityErrors.
         */
        fun getInstance(availabilityErrorsToResolve: Collection<RemoteFittingAvailabilityError>): AvailabilityErrorResolutionDialogFragment {
            val fragment = AvailabilityErrorResolutionDialogFragment()

            val args = Bundle()
            // Copied into an ArrayList so the bundle holds a Serializable list whatever collection
            // type was passed in.
            args.putSerializable(KEY_ADS_AVAILABILITY_ERRORS_TO_RESOLVE, ArrayList(availabilityErrorsToResolve))
            fragment.arguments = args

            return fragment
        }

    }

}
