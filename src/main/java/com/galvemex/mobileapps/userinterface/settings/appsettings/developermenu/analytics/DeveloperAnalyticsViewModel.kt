/*
 * Supplies the developer analytics screen with the logger's project id, session UUID and tracking
 * id as bindable strings, and opens the reset confirmation dialog. start copies the first two
 * directly and requests the tracking id asynchronously. The receiver writes that id back through
 * the trackingId setter. Each setter calls notifyPropertyChanged, so the layout refreshes whenever
 * a value is assigned.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.analytics

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Bindable

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.TrackingIdReceiver
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager

class DeveloperAnalyticsViewModel(
    private val analyticsLogger: AnalyticsLogger,
    private val activityManager: ActivityManager
) : PermissionViewModelBase(), BluetoothConnectRequestProvider {
    @get:Bindable
    var projectId: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.projectId)
        }

    @get:Bindable
    var sessionUuid: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.sessionUuid)
        }

    @get:Bindable
    var trackingId: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.trackingId)
        }

    /**
     * The qualified this@ assignment targets the view model's trackingId property rather than the
     * shadowing parameter, so each delivery fires the BR.trackingId notification.
     */
    private val trackingIdReceiver: TrackingIdReceiver = object : TrackingIdReceiver() {
        override fun receive(trackingId: String) {
            this@DeveloperAnalyticsViewModel.trackingId = trackingId ?: ""
        }
    }

    /**
     * Left empty because this screen reads its values in start instead of observing a service.
     */
    override fun registerObservers() {}

    override fun unregisterObservers() {}

    override fun start() {
        super.start()

        projectId = analyticsLogger.projectId
        sessionUuid = analyticsLogger.sessionUuid
        analyticsLogger.getTrackingIdAsync(trackingIdReceiver)
    }

    fun onResetButtonClicked(view: View) {
        val dialog = AnalyticsResetConfirmationDialogFragment()
        // Requires the current activity to be an AppCompatActivity, because the cast is what gives
        // access to its support fragment manager; the class name serves as the fragment tag.
        dialog.show((activityManager.currentActivity as AppCompatActivity).supportFragmentManager, "AnalyticsResetConfirmationDialogFragment")
    }
}
