package com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage

import android.view.View
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.userinterface.asyncds.common.AdsWorkflow
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase

class MessageAvailableDialogViewModel(
        private val adsWorkflow: AdsWorkflow,
        private val sessionProvider: SessionProvider
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    // region Private Fields

    private var areViewsInitialized: Boolean = false
    private lateinit var mDialogFragment: DialogFragment

    // endregion

    // region NavigationViewModelBase

    override fun registerObservers() {
        adsWorkflow.registerObservers()
    }

    /**
     * Left empty: observers registered on adsWorkflow are never unregistered here.
     */
    override fun unregisterObservers() {
    }

    // endregion

    // region BaseLifecycleViewModel

    override fun start() {
        super.start()
        prepareUI()
    }

    // endregion

    // region Event Handler Binding Methods

    // Apply adjustment button click
    fun onApplyAdjustmentButtonClicked(view: View) {
        // Navigation events from the workflow are passed through emitEvent, which the fragment
        // relays via processNavigationEvents.
        adsWorkflow.start({ navigationEvent -> emitEvent(navigationEvent) }, true)
        // The workflow is started before dismissing, while this view model can still emit events.
        mDialogFragment.dismiss()
    }

    // Close button click
    fun onCloseButtonClicked(view: View) {
        mDialogFragment.dismiss()
    }

    // endregion

    // region Public Methods

    fun initializeViews(dialogFragment: DialogFragment) {
        mDialogFragment = dialogFragment
        areViewsInitialized = true
    }

    // endregion

    // region Private Methods

    private fun prepareUI() {
        ensureViewsAreInitialized()
        // Runs on every start after the initialization check, so session data is refreshed each
        // time the dialog becomes visible.
        sessionProvider.fetch()
    }

    // Make sure we don't attempt to prepare the UI if initializeViews has not been called yet.
    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    // endregion
}
