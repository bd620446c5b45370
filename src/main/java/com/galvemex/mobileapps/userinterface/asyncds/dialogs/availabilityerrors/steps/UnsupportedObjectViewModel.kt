/*
 * Handles the unsupported-object step's only action, which is cancelling the availability error
 * workflow when the user taps cancel. initializeViews underlines the close button and marks the
 * view model ready. start throws a RuntimeException if that has not happened, so the owning
 * fragment must call initializeViews before the lifecycle starts the view model.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps

import android.graphics.Paint
import android.view.View
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorUnsupportedObjectFragmentBinding

class UnsupportedObjectViewModel(
    private val availabilityErrorResolutionWorkflow: AvailabilityErrorResolutionWorkflow
) : ViewModelBase() {

    // region Private Members

    private var areViewsInitialized: Boolean = false

    // endregion

    // region BaseLifecycleViewModel

    override fun start() {
        super.start()

        ensureViewsAreInitialized()
    }

    // endregion

    // region Public Methods

    fun initializeViews(binding: AdsAvailabilityErrorUnsupportedObjectFragmentBinding) {
        // Assigning replaces all existing paint flags with underline only.
        binding.adsUnsupportedObjectDialogCloseButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        areViewsInitialized = true
    }

    fun onCancelButtonClicked(view: View) {
        availabilityErrorResolutionWorkflow.cancelWorkflow()
    }

    // endregion

    // region Private Methods

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    // endregion
}
