/*
 * Connects the dialog fragment to the error resolution workflow. initializeViews stores the dialog
 * and errors, and start checks this, then prepares and starts the workflow in the dialog's
 * container. Both workflow outcomes dismiss the dialog.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors

import androidx.fragment.app.DialogFragment

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.requiredinterface.RemoteFittingAvailabilityError

class AvailabilityErrorResolutionDialogViewModel constructor(
        private val availabilityErrorResolutionWorkflow: AvailabilityErrorResolutionWorkflow
) : ViewModelBase() {

    /**
     * Set only by initializeViews and never reset.
     */
    private var areViewsInitialized: Boolean = false
    private lateinit var dialogFragment: DialogFragment
    private lateinit var availabilityErrorsToResolve: Collection<RemoteFittingAvailabilityError>

    override fun start() {
        super.start()

        // Gives a clear error instead of an uninitialized lateinit property failure.
        ensureViewsAreInitialized()
        resolveAvailabilityErrors()
    }

    override fun stop() {
        super.stop()
        // Calls neither workflow handler, so stopping does not dismiss the dialog.
        availabilityErrorResolutionWorkflow.stop()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    private fun resolveAvailabilityErrors() {
        // Prepare is ignored unless the workflow is in its initial state; an empty error
        // collection completes at once and dismisses the dialog.
        availabilityErrorResolutionWorkflow.apply {
            prepare (
                    dialogFragment.childFragmentManager,
                    R.id.ads_availability_error_resolution_container,
                    availabilityErrorsToResolve,
                    ::onWorkflowCompleted,
                    ::onWorkflowCancelled
            )
            start()
        }
    }

    internal fun onWorkflowCompleted() {
        dialogFragment.dismiss()
    }

    internal fun onWorkflowCancelled() {
        dialogFragment.dismiss()
    }

    fun initializeViews(dialog: DialogFragment, availabilityErrors: Collection<RemoteFittingAvailabilityError>) {
        dialogFragment = dialog
        availabilityErrorsToResolve = availabilityErrors
        areViewsInitialized = true
    }


}
