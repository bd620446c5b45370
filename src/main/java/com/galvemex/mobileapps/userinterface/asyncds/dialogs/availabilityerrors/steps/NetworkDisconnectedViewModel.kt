/*
 * Drives the network-disconnected step of the availability error workflow. It waits until the
 * device reports internet access and then calls continueWorkflow, or ends the workflow through
 * cancelWorkflow when the user cancels. initializeViews must run before start, which throws
 * otherwise and then registers a connectivity observer; stop removes that observer. Connectivity
 * changes therefore only drive the workflow between start and stop, and resume checks connectivity
 * directly to cover a connection restored while nothing was observing.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps

import android.graphics.Paint
import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.platformabstraction.WebConnectivity
import com.galvemex.mobileapps.userinterface.asyncds.common.NetworkConnectivityObserver
import com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.AvailabilityErrorResolutionWorkflow
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorNetworkDisconnectedFragmentBinding

class NetworkDisconnectedViewModel(
    private val availabilityErrorResolutionWorkflow: AvailabilityErrorResolutionWorkflow,
    private val webConnectivity: WebConnectivity
) : ViewModelBase() {

    // region Bindable Properties

    @get:Bindable
    var applyingFitting: Boolean = false
        /**
         * The setter is private, so only initializeViews changes the flag, and each assignment
         * notifies data binding even when the value is unchanged.
         */
        private set(value) {
            field = value
            // data binding id of applyingFitting
            notifyPropertyChanged(12)
        }

    // endregion

    // region Private Members

    private var areViewsInitialized: Boolean = false

    /**
     * The reported connection type is ignored and isConnectedToInternet is re-read, so a change
     * that leaves the device offline does nothing.
     */
    private val networkConnectivityObserver = NetworkConnectivityObserver { connectionType ->
        if (webConnectivity.isConnectedToInternet) {
            availabilityErrorResolutionWorkflow.continueWorkflow()
        }
    }

    // endregion

    // region BaseLifecycleViewModel

    override fun start() {
        super.start()

        // Checked before registering, so a missing initializeViews call fails without leaving an
        // observer attached.
        ensureViewsAreInitialized()
        registerObservers()
    }

    override fun resume() {
        super.resume()

        if (webConnectivity.isConnectedToInternet) {
            availabilityErrorResolutionWorkflow.continueWorkflow()
        }
    }

    override fun stop() {
        super.stop()

        unregisterObservers()
    }

    // endregion

    // region Public Methods

    fun initializeViews(binding: AdsAvailabilityErrorNetworkDisconnectedFragmentBinding, isApplying: Boolean) {
        // Assigning replaces all existing paint flags with underline only.
        binding.adsNetworkDisconnectedDialogCloseButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // The value passed here is the only source for applyingFitting.
        applyingFitting = isApplying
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

    private fun registerObservers() {
        webConnectivity.registerObserver(networkConnectivityObserver)
    }

    private fun unregisterObservers() {
        webConnectivity.unregisterObserver(networkConnectivityObserver)
    }

    // endregion
}
