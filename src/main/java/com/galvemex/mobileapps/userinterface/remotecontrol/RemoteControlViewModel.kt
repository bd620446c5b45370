/*
 * Drives the remote control fragments. Every call to start fetches from the session provider. The
 * first start since the last stop also asks FxNotificationDialogService to show its prompt. A
 * session provider observer, attached through registerObservers and detached through
 * unregisterObservers, triggers the new adjustment dialog of AdsNotificationDialogService. Both
 * dialogs are shown only when the current activity is a FragmentActivity; otherwise they are
 * skipped without notice.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import androidx.fragment.app.FragmentActivity

import com.galvemex.mobileapps.userinterface.asyncds.dialogs.AdsNotificationDialogService
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestWithMissingDialogProvider
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdsFittingSessionProviderObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.remotecontrol.fx.FxNotificationDialogService

internal class RemoteControlViewModel constructor(
        // Private properties
        private val sessionProvider: SessionProvider,
        private val activityManager: ActivityManager,
        private val adsNotificationDialogService: AdsNotificationDialogService,
        private val fxNotificationDialogService: FxNotificationDialogService
) : NavigationViewModelBase(), BluetoothConnectRequestWithMissingDialogProvider {

    /**
     * Limits the FX prompt to one per start/stop cycle. stop resets the flag, so a later start
     * shows the prompt again.
     */
    private var viewModelStarted: Boolean = false

    /**
     * The callback calls back into this view model, and it runs only while the observer is
     * registered with sessionProvider.
     */
    private val sessionProviderObserver: AdsFittingSessionProviderObserver = AdsFittingSessionProviderObserver({
        this.showAdsNewMessageNotificationDialog()
    })

    // region Lifecycle

    override fun start() {
        super.start()

        if (!viewModelStarted) {
            viewModelStarted = true
            this.handleFxNotificationResponse()
        }
        // Runs on every start, even when the flag above caused the prompt to be skipped.
        sessionProvider.fetch()
    }

    override fun stop() {
        super.stop()
        viewModelStarted = false
    }

    private fun handleFxNotificationResponse() {
        val currentActivity = activityManager.getCurrentActivity()
        // A null activity, or one that is not a FragmentActivity, fails this check, and no dialog
        // is shown.
        if (currentActivity is FragmentActivity) {
            fxNotificationDialogService.showFxPromptDialog(currentActivity)
        }
    }

    private fun showAdsNewMessageNotificationDialog() {
        val currentActivity = activityManager.getCurrentActivity()
        if (currentActivity is FragmentActivity) {
            // sessionProvider is passed along so the dialog service has access to it.
            this.adsNotificationDialogService.showNewAdjustmentAvailableDialog(currentActivity, sessionProvider)
        }
    }

    override fun registerObservers() {
        this.sessionProvider.registerObserver(this.sessionProviderObserver)
    }

    override fun unregisterObservers() {
        this.sessionProvider.unregisterObserver(this.sessionProviderObserver)
    }

    // endregion
}
