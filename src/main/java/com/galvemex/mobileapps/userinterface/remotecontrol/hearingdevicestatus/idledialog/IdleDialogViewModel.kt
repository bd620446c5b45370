/*
 * Drives the dialog shown when the hearing device connection has gone idle. The hosting dialog
 * fragment must first hand itself over through initializeViews. After that, start and stop close
 * the dialog whenever the app is in the background. Both button handlers close it too, and the
 * reconnect handler also logs a retry event and asks the connection service to connect. The
 * fragment reference, guarded by a flag, is the only state the methods share.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.idledialog

import android.view.View
import com.galvemex.mobileapps.analytics.AnalyticsDispatcher
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.platformabstraction.ApplicationState
import com.galvemex.mobileapps.platformabstraction.ApplicationStateProvider
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class IdleDialogViewModel(
    private val connectionService: ConnectionService,
    private val applicationStateProvider: ApplicationStateProvider,
    private val analyticsDispatcher: AnalyticsDispatcher
) : ViewModelBase() {

    /**
     * Read before initializeViews, this lateinit field throws; only start checks the flag, the
     * button handlers do not.
     */
    private lateinit var dialogFragment: DialogFragmentBase<IdleDialogViewModel>
    private var areViewsInitialized = false

    override fun start() {
        super.start()
        // Runs before any dismiss, so starting an uninitialized view model fails with the explicit
        // RuntimeException rather than a lateinit access error.
        ensureViewsAreInitialized()

        //If application is in background, dismiss dialog
        if (applicationStateProvider.applicationState == ApplicationState.BACKGROUND) {
            dialogFragment.dismiss()
        }
    }

    override fun stop() {
        super.stop()

        //If application is in background, dismiss dialog without saving instance state
        if (applicationStateProvider.applicationState == ApplicationState.BACKGROUND) {
            // By stop the fragment's state may already be saved, where a plain dismiss would throw
            // IllegalStateException.
            dialogFragment.dismissAllowingStateLoss()
        }
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    fun onReconnectButtonClicked(view: View) {
        dialogFragment.dismiss()
        // The retry event is logged with no parameters before the connection attempt begins.
        analyticsDispatcher.logEventAsync(Event.connectingRetry, null)
        connectionService.connectAsync()
    }

    fun onDismissButtonClicked(view: View) {
        dialogFragment.dismiss()
    }

    fun initializeViews(dialogFragment: DialogFragmentBase<IdleDialogViewModel>) {
        this.dialogFragment = dialogFragment
        areViewsInitialized = true
    }
}
