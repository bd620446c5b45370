/*
 * Drives the developer menu. Most buttons start a separate diagnostic activity through the
 * activity manager. One submits e-monitoring data, one throws a RuntimeException, and one shows a
 * confirmation dialog before all wireless protocols are disabled. Whether the wireless button can
 * act comes from an observer registered with the developer service, which writes
 * canExecuteEnableFlightMode. E-monitoring support is read once from the submit service when the
 * view model is built.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import com.galvemex.mobileapps.application.DeveloperService
import com.galvemex.mobileapps.userinterface.SubmitWearingTimeService
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DisableAllWirelessProtocolsCanExecuteObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics.DeveloperAnalyticsActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem.FileSystemActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate.HIStateActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.insights.InsightsActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics.MetricsActivity
import com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings.PlayStoreRatingActivity

class DeveloperMenuViewModel(
    private val activityManager: ActivityManager,
    private val developerService: DeveloperService,
    private val submitWearingTimeService: SubmitWearingTimeService
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {

    // DisableAllWirelessProtocols Button
    private var enableFlightModeCanExecuteObserver = DisableAllWirelessProtocolsCanExecuteObserver {
        // A null report counts as false, so only an explicit true enables the button.
        canExecuteEnableFlightMode.set(it == true)
    }
    /**
     * Starts false, so the wireless button stays disabled until the service first reports.
     */
    var canExecuteEnableFlightMode = ObservableBoolean (false)

    //region -- E-monitoring --
    @get:Bindable
    val isEmonitoringSupported = submitWearingTimeService.isSupported
    //endregion

    //region Observers
    override fun registerObservers() {
        developerService.registerObserverAsync(enableFlightModeCanExecuteObserver)
    }

    override fun unregisterObservers() {
        developerService.unregisterObserverAsync(enableFlightModeCanExecuteObserver)
    }
    //endregion

    //region Events
    fun onCommunicationStatisticsButtonClicked(view: View) {
        activityManager.startActivity(MetricsActivity::class.java)
    }

    fun onHIStateButtonClicked(view: View) {
        activityManager.startActivity(HIStateActivity::class.java)
    }

    fun onDisableAllWirelessProtocolsButtonClicked(view: View) {
        // A new dialog instance is built on each click, and the action waits for the user to
        // confirm it.
        DisableAllWirelessProtocolsConfirmationDialogFragment().run {
            // The current activity must be an AppCompatActivity or the cast throws. The dialog is
            // shown only while that activity passes isValid, and the tag names it within the
            // fragment manager.
            val activity = activityManager.currentActivity as AppCompatActivity
            val fragmentManager = activity.supportFragmentManager
            if (activity.isValid()) {
                show(fragmentManager, "DisableAllWirelessProtocolsConfirmationDialogFragment")
            }
        }
    }

    fun onAnalyticsButtonClicked(view: View) {
        activityManager.startActivity(DeveloperAnalyticsActivity::class.java)
    }

    fun onSubmitEmoniteringDataButtonClicked(view: View) {
        // Fire and forget: nothing here waits for a result or reports one.
        submitWearingTimeService.submitDataAsync()
    }

    fun onCrashButtonClicked(view: View) {
        // The exception leaves the click handler uncaught, because nothing in this class handles
        // it.
        throw RuntimeException("Developer Crash")
    }

    fun onFileSystemButtonClicked(view: View) {
        activityManager.startActivity(FileSystemActivity::class.java)
    }

    fun onInsightsButtonClicked(view: View) {
        activityManager.startActivity(InsightsActivity::class.java)
    }

    fun onRatingButtonClicked(view: View) {
        activityManager.startActivity(PlayStoreRatingActivity::class.java)
    }
    //endregion
}
